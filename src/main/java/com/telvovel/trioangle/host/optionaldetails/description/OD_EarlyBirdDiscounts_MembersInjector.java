/*
 * Sets the commonMethods and gson fields of an already-built OD_EarlyBirdDiscounts through
 * Dagger's MembersInjector contract. The two Provider references are fixed at construction, and
 * each injectMembers call asks both for a value, so a Provider that hands out new objects gives
 * each instance its own.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_EarlyBirdDiscounts_MembersInjector implements MembersInjector<OD_EarlyBirdDiscounts> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public OD_EarlyBirdDiscounts_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OD_EarlyBirdDiscounts> create(
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new OD_EarlyBirdDiscounts_MembersInjector(commonMethodsProvider, gsonProvider);
  }

  /**
   * Static so a caller can set one field directly, without providers; it assigns the field itself,
   * so that field must be reachable from this package.
   */
  public static void injectCommonMethods(OD_EarlyBirdDiscounts instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(OD_EarlyBirdDiscounts instance, Gson gson) {
    instance.gson = gson;
  }

  @Override
  public void injectMembers(OD_EarlyBirdDiscounts instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }
}
