/*
 * Supplies the OkHttpClient from NetworkModule.createOkHttpClient, calling the module on every
 * get(). Each call therefore yields a new client with its own connection pool unless the caller
 * caches it.
 */
package com.galvodor.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }
}
