/*
 * Fills the adapter's @Inject fields, Gson and CommonMethods, from two providers. injectMembers
 * fetches gson first, then commonMethods, and writes them straight into the public fields. The
 * static injectGson and injectCommonMethods setters let the adapter's own constructor do the same
 * without building an injector.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContacthostSpinAdapter_MembersInjector implements MembersInjector<ContacthostSpinAdapter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public ContacthostSpinAdapter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<ContacthostSpinAdapter> create(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new ContacthostSpinAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(ContacthostSpinAdapter instance) {
    // Each call asks the providers again, so whether instances are shared depends on the
    // provider's scope.
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(ContacthostSpinAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(ContacthostSpinAdapter instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
