/*
 * Supplies the Retrofit converter factory by taking a Gson from its provider and handing it to
 * NetworkModule.createConverterFactory. Response bodies are then read with that Gson's date
 * pattern and Void handling.
 */
package com.galvodor.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;

  public ConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // The Gson provider is asked once per get(), before the module call; a null factory throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }
}
