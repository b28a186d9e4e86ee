/*
 * Fills SubRoomAdapter's gson and commonMethods fields, either from its own two providers through
 * injectMembers or through the static inject methods. SubRoomAdapter's constructor calls those
 * static methods with values taken from the app component. Each one is a plain field assignment
 * with no check, so a null argument leaves that field null.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubRoomAdapter_MembersInjector implements MembersInjector<SubRoomAdapter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public SubRoomAdapter_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<SubRoomAdapter> create(
      Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new SubRoomAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  /**
   * Asks each provider once per call, so the adapter gets whatever instance the provider hands out
   * at that moment.
   */
  @Override
  public void injectMembers(SubRoomAdapter instance) {
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(SubRoomAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(SubRoomAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
