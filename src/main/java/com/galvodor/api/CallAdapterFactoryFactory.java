/*
 * Supplies Retrofit's call adapter factory from NetworkModule.createCallAdapterFactory. That
 * factory is the RxJava adapter, which lets ApiService methods return Observable.
 */
package com.galvodor.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class CallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public CallAdapterFactoryFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    // The module is called again on each get(); a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(NetworkModule module) {
    return new CallAdapterFactoryFactory(module);
  }
}
