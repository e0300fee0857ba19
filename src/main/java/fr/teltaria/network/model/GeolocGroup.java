/*
 * Parcelable value pairing a name with a list of tag strings, so it can travel in a Bundle or
 * Intent. writeToParcel writes a leading int, then the name, then the tags, and
 * Creator.createFromParcel reads them back in that same order. Both fields start non-null ("" and
 * an empty list), and their setters reject null.
 */
package fr.teltaria.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeolocGroup implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<GeolocGroup> CREATOR = new Creator();
    private String name = "";
    private List<String> tags = new ArrayList<>();

    public static final class Creator implements Parcelable.Creator<GeolocGroup> {
        @Override
        public final GeolocGroup createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads what writeToParcel writes, in its order: one int, the name, the tags.
            parcel.readInt();
            GeolocGroup group = new GeolocGroup();
            // setName rejects null, so a null string read here throws rather than being stored.
            group.setName(parcel.readString());
            group.setTags(parcel.createStringArrayList());
            return group;
        }

        @Override
        public final GeolocGroup[] newArray(int size) {
            return new GeolocGroup[size];
        }
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setTags(List<String> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Must stay in step with createFromParcel.
        parcel.writeInt(1);
        parcel.writeString(this.name);
        parcel.writeStringList(this.tags);
    }
}
