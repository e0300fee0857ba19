package app.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.replay.ui.HomeViewModel;
import app.showall.ShowAllViewModel;

import extensions.Exceptions;

import fragments.ViewModelOwnerProvider;

import functions.ValueProvider;

import parameters.ParametersHolder;

import qualifiers.Qualifier;

import runtime.LambdaBase;
import runtime.Reflection;

import scopes.ScopeResolver;

public final class ViewModelLazy extends LambdaBase implements ValueProvider {
    public final int kind;
    public final Object parameters;
    public final ValueProvider provider;
    public final Qualifier qualifier;
    public final ScopeResolver scope;

    public ViewModelLazy(ViewModelOwnerProvider viewModelOwnerProvider, ScopeResolver scopeResolver, int kind) {
        super(0);
        this.kind = kind;
        this.provider = viewModelOwnerProvider;
        this.qualifier = null;
        this.parameters = null;
        this.scope = scopeResolver;
    }

    public ViewModelLazy(ScopeResolver scopeResolver, Qualifier qualifier2, ParametersHolder parametersHolder, ValueProvider valueProvider) {
        super(0);
        this.kind = 3;
        this.scope = scopeResolver;
        this.qualifier = qualifier2;
        this.parameters = parametersHolder;
        this.provider = valueProvider;
    }

    public final ViewModel createViewModel() {
        int i = this.kind;
        if (i == 0) {
            return Exceptions.getViewModel((ViewModelStoreOwner) this.provider.get(), Reflection.kotlinClass(DetailViewModel.class), this.qualifier, (ValueProvider) this.parameters, this.scope);
        }
        if (i != 1) {
            return Exceptions.getViewModel((ViewModelStoreOwner) this.provider.get(), Reflection.kotlinClass(ShowAllViewModel.class), this.qualifier, (ValueProvider) this.parameters, this.scope);
        }
        return Exceptions.getViewModel((ViewModelStoreOwner) this.provider.get(), Reflection.kotlinClass(HomeViewModel.class), this.qualifier, (ValueProvider) this.parameters, this.scope);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            default:
                return this.scope.resolve(this.provider, (ParametersHolder) this.parameters, this.qualifier);
        }
    }
}
