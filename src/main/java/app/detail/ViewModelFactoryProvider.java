/*
 * Builds Koin-backed values on demand as a no-argument Kotlin function. Kinds 0, 1 and 2 make a
 * ViewModelProvider.Factory for the detail, home or show-all view model, and kind 3 resolves an
 * instance from the scope. The first constructor takes any kind and leaves the qualifier and
 * parameters null; the second fixes kind 3. Each call to invoke builds a new factory or asks the
 * scope again.
 */
package app.detail;

import androidx.lifecycle.ViewModelProvider;

import app.replay.ui.HomeViewModel;
import app.showall.ShowAllViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object parameters;
    public final Function0 provider;
    public final Qualifier qualifier;
    public final Scope scope;

    /**
     * The provider is read only by the kind-3 path of invoke. For kinds 0 to 2, the factory gets a
     * null qualifier and null parameters.
     */
    public ViewModelFactoryProvider(Function0 viewModelOwnerProvider, Scope scopeResolver, int kind) {
        super(0);
        this.kind = kind;
        this.provider = viewModelOwnerProvider;
        this.qualifier = null;
        this.parameters = null;
        this.scope = scopeResolver;
    }

    public ViewModelFactoryProvider(Scope scopeResolver, Qualifier qualifier, ParametersHolder parametersHolder, Function0 valueProvider) {
        super(0);
        this.kind = 3;
        this.scope = scopeResolver;
        this.qualifier = qualifier;
        this.parameters = parametersHolder;
        this.provider = valueProvider;
    }

    public final ViewModelProvider.Factory createViewModel() {
        int kind = this.kind;
        if (kind == 0) {
            return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(DetailViewModel.class), this.scope, this.qualifier, (Function0) this.parameters);
        }
        // Any kind other than 0 and 1 gets ShowAllViewModel, so kind 2 lands here.
        if (kind != 1) {
            return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ShowAllViewModel.class), this.scope, this.qualifier, (Function0) this.parameters);
        }
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.scope, this.qualifier, (Function0) this.parameters);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            default:
                // The provider yields the KClass to resolve. The scope looks it up with the stored
                // qualifier and null parameters.
                return this.scope.get((KClass) this.provider.invoke(), this.qualifier, null);
        }
    }
}
