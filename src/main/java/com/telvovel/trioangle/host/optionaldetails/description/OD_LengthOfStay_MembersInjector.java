/*
 * Sets the commonMethods and gson fields of an OD_LengthOfStay from two Dagger providers. create
 * or the constructor stores the providers, and injectMembers takes one value from each and passes
 * it to the matching static setter. The setters can also be called directly with values that are
 * already built.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_LengthOfStay_MembersInjector implements MembersInjector<OD_LengthOfStay> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public OD_LengthOfStay_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OD_LengthOfStay> create(
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new OD_LengthOfStay_MembersInjector(commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OD_LengthOfStay instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared between
    // targets depends on how the providers are scoped.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectCommonMethods(OD_LengthOfStay instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(OD_LengthOfStay instance, Gson gson) {
    instance.gson = gson;
  }
}
