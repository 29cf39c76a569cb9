/*
 * Supplies a UserApi by taking an ApiService from its provider and wrapping it with
 * NetworkModule.createUserApi, which builds a new UserApiImpl on each get().
 */
package com.galvodor.api;

import com.galvodor.api2.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserApiFactory implements Factory<UserApi> {
  private final NetworkModule module;
  private final Provider<ApiService> apiServiceProvider;

  public UserApiFactory(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserApi get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection target.
    return Preconditions.checkNotNull(
        module.createUserApi(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(NetworkModule module, Provider<ApiService> apiServiceProvider) {
    return new UserApiFactory(module, apiServiceProvider);
  }
}
