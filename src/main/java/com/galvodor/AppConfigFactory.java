/*
 * Adapts AppModule.provideAppConfig to Dagger's Factory interface. Each get() asks the module for
 * a new AppConfig and throws NullPointerException if the module returns null.
 */
package com.galvodor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<AppConfig> {

  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideAppConfig();
  }

  public AppConfig provideAppConfig() {
    return Preconditions.checkNotNull(
        module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfig> create(AppModule module) {
    return new AppConfigFactory(module);
  }
}
