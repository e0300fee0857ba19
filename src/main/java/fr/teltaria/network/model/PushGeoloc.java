/*
 * Parcelable holder of GeolocGroup entries. writeToParcel writes a leading int, then the groups as
 * a typed list; Creator reads the int, discards it, and fills the list using GeolocGroup.CREATOR.
 */
package fr.teltaria.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PushGeoloc implements Parcelable {
    public static final Parcelable.Creator<PushGeoloc> CREATOR = new Creator();
    /**
     * Final with no setter, so callers change the groups through getGroups, which returns this
     * same list.
     */
    private final List<GeolocGroup> groups = new ArrayList<>();

    public static final class Creator implements Parcelable.Creator<PushGeoloc> {
        @Override
        public final PushGeoloc createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads what writeToParcel writes, in its order: one int, the groups.
            parcel.readInt();
            PushGeoloc push = new PushGeoloc();
            // Fills the new instance's own list, because the final field cannot be reassigned.
            parcel.readTypedList(push.groups, GeolocGroup.CREATOR);
            return push;
        }

        @Override
        public final PushGeoloc[] newArray(int size) {
            return new PushGeoloc[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<GeolocGroup> getGroups() {
        return this.groups;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Must stay in step with createFromParcel.
        parcel.writeInt(1);
        // Each group is written by GeolocGroup.writeToParcel.
        parcel.writeTypedList(this.groups);
    }
}
