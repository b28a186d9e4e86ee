/*
 * Fills the commonMethods and gson fields of an existing OD_LastMin using Dagger's
 * MembersInjector. The providers come in through the constructor or create, and each injection
 * pulls a value from both rather than caching one.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_LastMin_MembersInjector implements MembersInjector<OD_LastMin> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public OD_LastMin_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OD_LastMin> create(Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new OD_LastMin_MembersInjector(commonMethodsProvider, gsonProvider);
  }

  public static void injectCommonMethods(OD_LastMin instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(OD_LastMin instance, Gson gson) {
    instance.gson = gson;
  }

  @Override
  public void injectMembers(OD_LastMin instance) {
    // Each get() call happens here, per injected instance, so calling injectMembers twice on one
    // object can overwrite both fields with new values.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }
}
