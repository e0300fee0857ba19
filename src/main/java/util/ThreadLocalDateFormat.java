package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Two thread-local values: kind 2 is the app's date formatter (DateFormats.airDate: the day a
 * replay or a video was aired), kind 1 a value that no job reads.
 */
public final class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {
    public final int kind;

    public ThreadLocalDateFormat(int kind) {
        this.kind = kind;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return kind == 2 ? new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE) : null;
    }
}
