package globals;

import org.koin.core.context.GlobalContext;

import scope.ComponentScope;

/**
 * The Koin container that the application started (Koin's global context).
 */
public final class GlobalScopes {

    private GlobalScopes() {}

    public static ComponentScope globalScope() {
        return new ComponentScope(GlobalContext.INSTANCE.get());
    }
}
