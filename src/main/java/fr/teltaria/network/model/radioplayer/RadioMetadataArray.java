/*
 * Keeps a final reference to a non-null list of RadioMetadata items; the constructor rejects null,
 * and the getter returns that same list.
 */
package fr.teltaria.network.model.radioplayer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RadioMetadataArray {
    private final List<RadioMetadata> itms;

    public RadioMetadataArray(List<RadioMetadata> itms) {
        Intrinsics.checkNotNullParameter(itms, "itms");
        this.itms = itms;
    }

    public final List<RadioMetadata> getItms() {
        return this.itms;
    }
}
