/*
 * Supplies a ShopApi by taking an ApiService from its provider and wrapping it with
 * NetworkModule.createShopApi, which builds a new ShopApiImpl on each get().
 */
package com.galvodor.api;

import com.galvodor.api2.ShopApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopApiFactory implements Factory<ShopApi> {
  private final NetworkModule module;
  private final Provider<ApiService> apiServiceProvider;

  public ShopApiFactory(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShopApi get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection target.
    return Preconditions.checkNotNull(
        module.createShopApi(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopApi> create(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    return new ShopApiFactory(module, apiServiceProvider);
  }
}
