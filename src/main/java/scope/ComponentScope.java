package scope;

import org.koin.core.Koin;

/**
 * A Koin container as the card holders see it: registry is its scope registry (whose root scope
 * holds the app's singles).
 */
public final class ComponentScope {
    public final Object registry;

    public ComponentScope(Koin koin) {
        this.registry = koin.getScopeRegistry();
    }
}
