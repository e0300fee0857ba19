/*
 * Resolves a ViewModelStore on demand by asking a supplied function for the ViewModelStoreOwner
 * and reading that owner's store. Because of this, the owner is looked up at call time rather than
 * at construction. Every kind runs the same code.
 */
package app.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Function0 provider;

    public ViewModelStoreProvider(Function0 viewModelOwnerProvider, int kind) {
        super(0);
        this.kind = kind;
        this.provider = viewModelOwnerProvider;
    }

    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 0:
                // The producer is invoked on every call, so repeated calls may resolve different
                // owners; its result must be a ViewModelStoreOwner or the cast fails.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
                // Throws, with a message naming ownerProducer, if the owner returns a null store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            case 1:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "ownerProducer().viewModelStore");
                return viewModelStore2;
            default:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "ownerProducer().viewModelStore");
                return viewModelStore3;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
