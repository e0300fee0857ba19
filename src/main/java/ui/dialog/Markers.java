package ui.dialog;

import util.ThreadLocalDateFormat;

public abstract class Markers {
    /**
     * Only the instance built from 2 is stored and published as sentinel; the one built from 1 is
     * never assigned to a field.
     */
    public static final ThreadLocalDateFormat sentinel;

    static {
        new ThreadLocalDateFormat(1);
        sentinel = new ThreadLocalDateFormat(2);
    }
}
