/*
 * Single-method transform from one object to another; callers may ignore the result, and equals is
 * redeclared to accept null.
 */
package app.tagdb;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

public interface Function {
    @CanIgnoreReturnValue
    Object apply(Object obj);

    @Override
    public abstract boolean equals(@CheckForNull Object obj);
}
