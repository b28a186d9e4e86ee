/*
 * Fills MultipleRoomAdapter's @Inject Gson field from a provider. injectMembers fetches one Gson
 * per call and writes it through the static injectGson, which code holding its own Gson can also
 * call directly.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleRoomAdapter_MembersInjector implements MembersInjector<MultipleRoomAdapter> {
  private final Provider<Gson> gsonProvider;

  public MultipleRoomAdapter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MultipleRoomAdapter> create(Provider<Gson> gsonProvider) {
    return new MultipleRoomAdapter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(MultipleRoomAdapter instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(MultipleRoomAdapter instance, Gson gson) {
    instance.gson = gson;
  }
}
