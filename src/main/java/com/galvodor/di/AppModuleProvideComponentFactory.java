/*
 * Adapts AppModule's package-private provideComponent to Dagger's Factory interface and turns a
 * null component into a NullPointerException.
 */
package com.galvodor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory wrapper around AppModule.provideComponent; get() is the provider entry point and
 * provideComponent() the typed one.
 */
public final class AppModuleProvideComponentFactory implements Factory<AppComponent> {
    private final AppModule module;

    @Override
    public AppComponent get() {
        return provideComponent();
    }

    public AppModuleProvideComponentFactory(AppModule module) {
        // The assert checks only when assertions are enabled. Otherwise a null module surfaces on
        // the first get.
        assert module != null;
        this.module = module;
    }

    public AppComponent provideComponent() {
        // There is no caching: each get asks the module again.
        return Preconditions.checkNotNull(module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppComponent> create(AppModule module) {
        return new AppModuleProvideComponentFactory(module);
    }
}
