/*
 * Dagger members injector for SubRoomPreviewAdapter: injectMembers takes a Gson and a
 * CommonMethods from its providers and writes them straight into the adapter's public fields, so
 * those fields must stay non-private.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubRoomPreviewAdapter_MembersInjector implements MembersInjector<SubRoomPreviewAdapter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public SubRoomPreviewAdapter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<SubRoomPreviewAdapter> create(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new SubRoomPreviewAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(SubRoomPreviewAdapter instance) {
    // Gson is set before CommonMethods; each call asks the provider again, and the provider's
    // scope decides whether the value is shared.
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(SubRoomPreviewAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(SubRoomPreviewAdapter instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
