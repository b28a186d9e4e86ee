/*
 * Sets the adapter's gson and commonMethods fields from two providers. injectMembers takes one
 * value from each provider and assigns both. The static injectGson and injectCommonMethods do the
 * same with values already fetched, and the adapter's constructor uses them to fill itself.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalenderSubRoomAdapter_MembersInjector implements MembersInjector<CalenderSubRoomAdapter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public CalenderSubRoomAdapter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<CalenderSubRoomAdapter> create(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    // create only stores the two providers; no value is fetched until injectMembers runs.
    return new CalenderSubRoomAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(CalenderSubRoomAdapter instance) {
    // Each call asks the providers again, so whether the same Gson or CommonMethods is shared
    // depends on how the providers are bound.
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(CalenderSubRoomAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(CalenderSubRoomAdapter instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
