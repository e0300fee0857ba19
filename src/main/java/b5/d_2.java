package b5;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The name that the optimized build gave to two thread-local values: kind 2 is the app's date
 * formatter (Markers.sentinel: the day a replay or a video was aired), kind 1 a value that no job
 * reads.
 */
public final class d_2 extends ThreadLocal<SimpleDateFormat> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return kind == 2 ? new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE) : null;
    }
}
