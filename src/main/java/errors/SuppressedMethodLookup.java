/*
 * Looks up, once at class load, Throwable's public addSuppressed method that takes exactly one
 * Throwable. The method is stored in addSuppressedMethod, or null if the runtime's Throwable has
 * no such method.
 */
package errors;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedMethodLookup {
    public static final Method addSuppressedMethod;

    static {
        final Method[] methods = Throwable.class.getMethods();
        final int length = methods.length;
        Method addSuppressed = null;
        for (int n = 0; n < length; ++n) {
            final Method candidate = methods[n];
            boolean matches = false;
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                final Class[] params = candidate.getParameterTypes();
                Object parameterType = null;
                if (params.length == 1) {
                    parameterType = params[0];
                }
                // A method with the right name is rejected if its parameter list is empty, has
                // more than one entry, or holds a type other than Throwable.
                matches = Intrinsics.areEqual(parameterType, Throwable.class);
            }
            if (matches) {
                addSuppressed = candidate;
                break;
            }
        }
        addSuppressedMethod = addSuppressed;
        // scans for getSuppressed; the position found is not kept
        for (int n = 0; n < methods.length && !Intrinsics.areEqual(methods[n].getName(), "getSuppressed"); n++) {
        }
    }
}
