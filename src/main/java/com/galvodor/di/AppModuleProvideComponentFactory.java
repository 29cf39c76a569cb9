package com.galvodor.di;

/**
 * Factory wrapper around AppModule.provideComponent; b() is the untyped entry point and
 * provideComponent() the typed one.
 */
public final class AppModuleProvideComponentFactory implements a.a.b {
    private final AppModule module;

    @Override
    public Object b() {
        return provideComponent();
    }

    public AppModuleProvideComponentFactory(AppModule module) {
        // The assert only runs with assertions enabled, so a null module otherwise fails later on
        // first use.
        assert module != null;
        this.module = module;
    }

    public AppComponent provideComponent() {
        // Rejects a null result from the module with the given message instead of passing it on.
        return a.a.c.a(module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b<AppComponent> create(AppModule module) {
        return new AppModuleProvideComponentFactory(module);
    }
}
