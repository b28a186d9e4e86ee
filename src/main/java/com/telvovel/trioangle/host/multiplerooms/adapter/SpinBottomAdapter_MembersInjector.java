/*
 * Sets a SpinBottomAdapter's gson and commonMethods from two Dagger providers. Each injectMembers
 * call takes one value from each provider and stores it through the static setters, Gson first,
 * then CommonMethods. The setters are public, so a caller can also assign either field directly.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinBottomAdapter_MembersInjector implements MembersInjector<SpinBottomAdapter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public SpinBottomAdapter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<SpinBottomAdapter> create(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new SpinBottomAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(SpinBottomAdapter instance) {
    injectGson(instance, gsonProvider.get());
    // The value stored here does not last: both SpinBottomAdapter constructors assign a new
    // CommonMethods after the component call.
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(SpinBottomAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(SpinBottomAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
