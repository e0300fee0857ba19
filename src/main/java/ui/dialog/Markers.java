package ui.dialog;

import b5.d_2;

public abstract class Markers {
    /**
     * Only the instance built from 2 is stored and published as sentinel; the one built from 1 is
     * never assigned to a field.
     */
    public static final d_2 sentinel;

    static {
        new d_2(1);
        sentinel = new d_2(2);
    }
}
