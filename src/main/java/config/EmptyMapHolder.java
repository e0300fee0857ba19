/*
 * Exposes one map, read once from p_2.q at construction, under five fields that all refer to that
 * same instance.
 */
package config;

import java.util.Map;

import m7.p_2;

public final class EmptyMapHolder {
    public final Map primary;
    public final Map secondary;
    public final Map tertiary;
    public final Map quaternary;
    public final Map quinary;

    public EmptyMapHolder() {
        this.primary = p_2.q;
        this.secondary = this.primary;
        this.tertiary = this.secondary;
        this.quaternary = this.tertiary;
        this.quinary = this.quaternary;
    }
}
