package com.galvodor;

import a.a.b;
import a.a.c;

import android.app.Application;

/**
 * Provider for the Application held by AppModule. Returning null is rejected through c.a.
 */
public final class ApplicationFactory implements b {

  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideApplication();
  }

  public Application provideApplication() {
    return c.a(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
