package com.galvodor;

import a.a.b;
import a.a.c;

/**
 * Provider for AppConfig, built from AppModule.provideAppConfig. A null result is rejected with
 * the message below.
 */
public final class AppConfigFactory implements b {

  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    // This is checked only when assertions are enabled. Otherwise a null module fails later, on
    // first use.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideAppConfig();
  }

  public AppConfig provideAppConfig() {
    return c.a(
        module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<AppConfig> create(AppModule module) {
    return new AppConfigFactory(module);
  }
}
