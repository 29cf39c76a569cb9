/*
 * Supplies an ApkUpdateApi by taking an ApiService from its provider and wrapping it with
 * NetworkModule.createApkUpdateApi, which builds a new ApkUpdateApiImpl on each get().
 */
package com.galvodor.api;

import com.galvodor.api2.ApkUpdateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApkUpdateApiFactory implements Factory<ApkUpdateApi> {
  private final NetworkModule module;
  private final Provider<ApiService> apiServiceProvider;

  /**
   * These asserts run only when the JVM enables assertions; otherwise a null argument is stored as
   * is and fails later inside get().
   */
  public ApkUpdateApiFactory(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApkUpdateApi get() {
    return Preconditions.checkNotNull(
        module.createApkUpdateApi(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApkUpdateApi> create(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    return new ApkUpdateApiFactory(module, apiServiceProvider);
  }
}
