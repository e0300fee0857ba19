package ui.dialog;

import util.ThreadLocalDateFormat;

public abstract class DateFormats {
    /**
     * Only the instance built from 2 is stored and published as airDate; the one built from 1 is
     * never assigned to a field.
     */
    public static final ThreadLocalDateFormat airDate;

    static {
        new ThreadLocalDateFormat(1);
        airDate = new ThreadLocalDateFormat(2);
    }
}
