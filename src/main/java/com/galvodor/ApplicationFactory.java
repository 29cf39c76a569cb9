/*
 * Exposes an AppModule's Application through Dagger's Factory interface: get() goes through
 * provideApplication to module.getApplication, so every call returns the object the module was
 * built with.
 */
package com.galvodor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

/**
 * Provider for the Application held by AppModule. Returning null is rejected through Preconditions.checkNotNull.
 */
public final class ApplicationFactory implements Factory<Application> {

  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication();
  }

  public Application provideApplication() {
    return Preconditions.checkNotNull(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
