package app.focus;

import component.ComponentHolder;

import di.ScopeRegistry;

import functions.ValueProvider;

import image.ImageLoader;

import reflect.KClasses;
import reflect.LambdaBase;

/**
 * Supplies the ImageLoader behind each holder's lazyDependency. Every variant resolves the same
 * type from the root scope of the holder's scope registry. The registry must be a ScopeRegistry or
 * the cast throws.
 */
public final class DependencyProvider extends LambdaBase implements ValueProvider {
    public final int variant;
    public final ComponentHolder holder;

    public DependencyProvider(ComponentHolder componentHolder, int variant) {
        super(0);
        this.variant = variant;
        this.holder = componentHolder;
    }

    @Override // functions.ValueProvider
    public final Object provide() {
        int variant = this.variant;
        ComponentHolder componentHolder = this.holder;
        switch (variant) {
            case 0:
                return ((ScopeRegistry) componentHolder.scope().registry).rootScope.resolve(null, KClasses.kotlinClass(ImageLoader.class), null);
            case 1:
                return ((ScopeRegistry) componentHolder.scope().registry).rootScope.resolve(null, KClasses.kotlinClass(ImageLoader.class), null);
            case 2:
                return ((ScopeRegistry) componentHolder.scope().registry).rootScope.resolve(null, KClasses.kotlinClass(ImageLoader.class), null);
            case 3:
                return ((ScopeRegistry) componentHolder.scope().registry).rootScope.resolve(null, KClasses.kotlinClass(ImageLoader.class), null);
            default:
                return ((ScopeRegistry) componentHolder.scope().registry).rootScope.resolve(null, KClasses.kotlinClass(ImageLoader.class), null);
        }
    }
}
