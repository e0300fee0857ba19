package app.focus;

import component.ComponentHolder;

import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.functions.Function0;

import com.squareup.picasso.Picasso;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the Picasso behind each holder's lazyPicasso. Every variant resolves the same
 * type from the root scope of the holder's scope registry. The registry must be a ScopeRegistry or
 * the cast throws.
 */
public final class DependencyProvider extends Lambda implements Function0 {
    public final int variant;
    public final ComponentHolder holder;

    public DependencyProvider(ComponentHolder componentHolder, int variant) {
        super(0);
        this.variant = variant;
        this.holder = componentHolder;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ComponentHolder componentHolder = this.holder;
        switch (variant) {
            case 0:
                return ((ScopeRegistry) componentHolder.scope().registry).getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            case 1:
                return ((ScopeRegistry) componentHolder.scope().registry).getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            case 2:
                return ((ScopeRegistry) componentHolder.scope().registry).getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            case 3:
                return ((ScopeRegistry) componentHolder.scope().registry).getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            default:
                return ((ScopeRegistry) componentHolder.scope().registry).getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
        }
    }
}
