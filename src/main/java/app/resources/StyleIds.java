/*
 * Holds fixed arrays of attribute resource IDs grouped by styled element. The class is abstract
 * and has no instance members, so the arrays are reached only through the class itself.
 */
package app.resources;

// Styleable attribute ID arrays.
public abstract class StyleIds {
    public static final int[] themeAttrs = {0x7F040053, 0x7F040054, 0x7F040056, 0x7F040057};
    public static final int[] bannerAttrs = {0x7F040052};
    public static final int[] bottomSheetAttrs = {0x01010109, 0x01010200, 0x7F040176};
    public static final int[] carouselAttrs = {0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x7F040049, 0x7F04004A, 0x7F0400F0, 0x7F0401C4, 0x7F0401C6, 0x7F0401C7, 0x7F0401C8, 0x7F0401CA, 0x7F0401CB, 0x7F0402F2, 0x7F040345, 0x7F040346};
    public static final int[] chipAttrs = {0x7F040055};
    public static final int[] tabAttrs = {0x0101011F, 0x7F040134, 0x7F04025B};
    public static final int[] toolbarAttrs = {0x01010034, 0x7F040136, 0x7F040137};
}
