/*
 * Presents one key of an IndexedHashMap as a Map.Entry, caching the key's slot index and
 * re-finding it by key equality before use. When table.backingMap() returns a map, both accessors
 * go to that map by key instead of the arrays.
 */
package app.collections;

import base.ObjectEquality;

import java.util.Map;

public final class TableEntry extends MapEntryBase {
    public final IndexedHashMap table;
    public final Object key;
    public int index;

    public TableEntry(IndexedHashMap table, int index) {
        super();
        this.table = table;
        this.key = table.keyAt(index);
        this.index = index;
    }

    // Looks the key up again when the cached index no longer points at it
    public final void refreshIndex() {
        // Index -1 means the key was missing at the last lookup; the size test stops keyAt reading
        // past a shrunken table.
        if (index == -1
                || index >= table.size()
                || !ObjectEquality.equal(key, table.keyAt(index))) {
            index = table.indexOf(key);
        }
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        Map delegate = table.backingMap();
        if (delegate != null) {
            return delegate.get(key);
        }
        refreshIndex();
        return (index == -1) ? null : table.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        Map delegate = table.backingMap();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        // A removed key is put back, so setValue then returns null, as for a new mapping.
        if (index == -1) {
            table.put(key, value);
            return null;
        }
        Object oldValue = table.valueAt(index);
        // Writes straight into the value array, leaving keys and positions untouched.
        table.valueArray()[index] = value;
        return oldValue;
    }
}
