/*
 * Fills ContacthostBottomAdapter's gson and commonMethods fields from two providers. injectMembers
 * assigns both together, while the static methods assign one at a time from values the caller has
 * already fetched, as the adapter's constructor does.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContacthostBottomAdapter_MembersInjector implements MembersInjector<ContacthostBottomAdapter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public ContacthostBottomAdapter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<ContacthostBottomAdapter> create(Provider<Gson> gsonProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    // create only wraps the two providers; nothing is fetched until injectMembers runs.
    return new ContacthostBottomAdapter_MembersInjector(gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(ContacthostBottomAdapter instance) {
    // Each call asks the providers again, so whether instances are shared between adapters depends
    // on how the providers are bound.
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectGson(ContacthostBottomAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(ContacthostBottomAdapter instance,
      CommonMethods commonMethods) {
    // This writes the public field directly, so it depends on that field staying visible to this
    // package.
    instance.commonMethods = commonMethods;
  }
}
