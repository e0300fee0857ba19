/*
 * Resolves a Picasso instance for a view holder's lazy property. A holder passes itself and a
 * variant number. invoke asks that holder's own getKoin for the root scope, so the container used
 * is whatever getKoin returns. It runs when the holder's lazyPicasso is first read.
 */
package app.focus;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function0;

import com.squareup.picasso.Picasso;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the Picasso behind each holder's lazyPicasso. Every variant resolves the same
 * type from the root scope of the holder's scope registry.
 */
public final class DependencyProvider extends Lambda implements Function0 {
    /**
     * CardViewHolder passes 0, LiveCardViewHolder 1, ReplayViewHolder 2 and ShowViewHolder 3.
     * VideoViewHolder passes 4, which falls to the default branch.
     */
    public final int variant;
    public final KoinComponent holder;

    public DependencyProvider(KoinComponent componentHolder, int variant) {
        // Arity 0 matches Function0, so the lazy delegate calls invoke with no arguments.
        super(0);
        this.variant = variant;
        this.holder = componentHolder;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        KoinComponent componentHolder = this.holder;
        switch (variant) {
            case 0:
                // A null qualifier and null parameters ask for the unqualified Picasso definition.
                return componentHolder.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            case 1:
                return componentHolder.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            case 2:
                return componentHolder.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            case 3:
                return componentHolder.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
            default:
                return componentHolder.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Picasso.class), null, null);
        }
    }
}
