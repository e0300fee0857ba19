/*
 * Int constants, each equal to the number in its own name, shared as static finals.
 */
package fr.teltaria.network.model;

public final class CSAKt {
    public static final int TYPE_0 = 0;
    public static final int TYPE_10 = 10;
    public static final int TYPE_12 = 12;
    public static final int TYPE_16 = 16;
    public static final int TYPE_18 = 18;
}
