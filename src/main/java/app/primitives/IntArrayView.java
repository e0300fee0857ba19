/*
 * Presents the ints of values from index from (inclusive) to to (exclusive) as a fixed-size List
 * of Integer without copying them. set writes through to the shared array, and subList returns
 * another view over the same array with shifted bounds. Callers pass indexes relative to from, and
 * search results are converted back to that base.
 */
package app.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import y3.d_2;

/**
 * A {@link List} implementation that proxies as a view on a sub-range of a {@code int[]}.
 */
public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {

    public IntArrayView(int startInc, int endExc, int[] values) {
        this.from = startInc;
        this.to = endExc;
        this.values = values;
    }

    @Override
    public int size() {
        return to - from;
    }

    @Override
    public Integer get(int index) {
        d_2.i(index, size());
        return values[from + index];
    }

    @Override
    public Integer set(int index, Integer element) {
        d_2.i(index, size());
        int finalIndex = from + index;
        final int oldValue = values[finalIndex];
        // Writes into the backing array, so anything else holding that array sees the change; a
        // null element fails when it is unboxed.
        values[finalIndex] = element;
        return oldValue;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(values[from]);
        for (int i = from + 1; i < to; ++i) {
            sb.append(", ");
            sb.append(values[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same formula as List.hashCode over Integer hashes, so the hash matches other
        // lists with the same values; for [1, 2] it gives 31 * (31 * 1 + 1) + 2 = 994.
        int hash = 1;
        for (int i = from; i < to; ++i) {
            hash = 31 * hash + values[i];
        }
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof IntArrayView o) {
            final int size = size();
            if (o.size() != size) {
                return false;
            }
            for (int i = 0; i < size; ++i) {
                if (values[from + i] != o.values[o.from + i]) {
                    return false;
                }
            }
            return true;
        } else {
            return super.equals(other);
        }
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Integer) {
            int value = (int) o;
            return indexOf(value) != -1;
        }
        return false;
    }

    @Override
    public int indexOf(Object o) {
        if (o instanceof Integer value) {
            var l = -1;
            for (int i = from; i < to; ++i) {
                if (values[i] == value) {
                    l = i;
                    break;
                }
            }
            // Converts the array index back to a view index: with from = 2 and a match at
            // values[4], the result is 2.
            if (l >= 0) return l - from;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o instanceof Integer value) {
            var l = -1;
            for (int i = to - 1; i >= from; --i) {
                if (values[i] == value) {
                    l = i;
                    break;
                }
            }
            if (l >= 0) return l - from;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
        d_2.s(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            // An empty range yields Collections.emptyList instead of a view, so the result is not
            // tied to values.
            return Collections.emptyList();
        }
        // Bounds are shifted by from: on a view with from = 3, subList(1, 4) covers values[4] to
        // values[6] of the same array.
        return new IntArrayView(fromIndex + from, toIndex + from, values);
    }

    /**
     * Inclusive.
     */
    public final int from;

    /**
     * Exclusive.
     */
    public final int to;

    public final int[] values;

}
