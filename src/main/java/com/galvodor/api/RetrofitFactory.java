/*
 * Supplies the Retrofit by pulling a converter factory, a call adapter factory and an OkHttpClient
 * from their providers and passing them to NetworkModule.createRetrofit. The providers are asked
 * in that order on each get(). As a result, each get() can build a fresh Gson and client unless
 * those providers cache their results.
 */
package com.galvodor.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<Converter.Factory> converterFactoryProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * All four arguments must be non-null, but the asserts check this only when assertions are
   * enabled. Otherwise a null provider fails only when get() dereferences it.
   */
  public RetrofitFactory(NetworkModule module, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws NullPointerException with this message instead of
    // reaching the injection target.
    return Preconditions.checkNotNull(
        module.createRetrofit(converterFactoryProvider.get(), callAdapterFactoryProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, converterFactoryProvider, callAdapterFactoryProvider, okHttpClientProvider);
  }
}
