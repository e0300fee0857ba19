package app.sorting;

import java.util.Comparator;
import java.util.Map;

import app.analytics.ParamKey;

/**
 * Kind 5 orders query entries by their key, so that a hit's query string has a fixed order; kind 6
 * orders ParamKeys by their query key.
 */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 5) {
            return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
        }
        return ((ParamKey) first).queryKey.compareTo(((ParamKey) second).queryKey);
    }
}
