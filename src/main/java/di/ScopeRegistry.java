/*
 * Creates a root scope from the shared default qualifier and the given g_2, and records the root
 * scope's a field in the scopes set.
 */
package di;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import k.g_2;

public final class ScopeRegistry {
    public static final r9.a_2 defaultQualifier;
    public final t9.b_2 rootScope;
    public final HashSet scopes;

    public ScopeRegistry(final g_2 _koin) {
        super();
        this.scopes = new HashSet();
        final ConcurrentHashMap scopeMap = new ConcurrentHashMap();
        final t9.b_2 rootScope = new t9.b_2(ScopeRegistry.defaultQualifier, _koin);
        this.rootScope = rootScope;
        this.scopes.add(rootScope.a);
        scopeMap.put(this.rootScope.b, this.rootScope);
    }

    static {
        // Built once when the class loads, so every registry uses the same qualifier instance.
        defaultQualifier = new r9.a_2();
    }
}
