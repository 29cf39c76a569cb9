/*
 * Dagger factory for the DataSource: get delegates to provideDataSource, which calls the module's
 * provider and throws with a message if that returns null, so callers never receive null.
 */
package com.galvodor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModuleProvideFactory implements Factory<DataSource> {
  private final DataModule module;

  public DataModuleProvideFactory(DataModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later,
    // inside provideDataSource.
    assert module != null;
    this.module = module;
  }

  @Override
  public DataSource get() {
    return provideDataSource();
  }

  public DataSource provideDataSource() {
    return Preconditions.checkNotNull(
        module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataSource> create(DataModule module) {
    return new DataModuleProvideFactory(module);
  }
}
