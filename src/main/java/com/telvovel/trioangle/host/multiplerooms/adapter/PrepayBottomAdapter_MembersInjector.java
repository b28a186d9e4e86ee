/*
 * Fills a PrepayBottomAdapter's gson and commonMethods fields from two Dagger providers. create
 * wraps the providers. Each injectMembers call asks both providers for a value and hands it to the
 * matching static setter. The static setters can also be called on their own to assign a single
 * field directly.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepayBottomAdapter_MembersInjector implements MembersInjector<PrepayBottomAdapter> {
  /**
   * Queried again on every injectMembers call, so whether adapters share one Gson depends on how
   * the provider is scoped.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public PrepayBottomAdapter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<PrepayBottomAdapter> create(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new PrepayBottomAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(PrepayBottomAdapter instance) {
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(PrepayBottomAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(PrepayBottomAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
