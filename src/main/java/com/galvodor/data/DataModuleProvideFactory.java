package com.galvodor.data;

/**
 * Factory for the data source. It checks that the module never yields null.
 */
public final class DataModuleProvideFactory implements a.a.b<DataSource> {
  private final DataModule module;

  public DataModuleProvideFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataSource b() {
    // Each call returns a new DataSourceImpl, because nothing is cached here.
    return provideDataSource();
  }

  public DataSource provideDataSource() {
    // Fails with this message if the module returns null.
    return a.a.c.<DataSource>a(
        module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<DataSource> create(DataModule module) {
    return new DataModuleProvideFactory(module);
  }
}
