package fr.teltaria.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import v7.a_2;

public final class GeolocGroup implements Parcelable {
    public static final Parcelable.Creator<GeolocGroup> CREATOR = new Creator();
    /**
     * Fields start as an empty string and an empty list rather than null.
     */
    private String name = "";
    private List<String> tags = new ArrayList<>();

    public static final class Creator implements Parcelable.Creator<GeolocGroup> {
        @Override
        public final GeolocGroup createFromParcel(Parcel parcel) {
            a_2.n(parcel, "parcel");
            // Reads what writeToParcel writes, in its order: one int, the name, the tags.
            parcel.readInt();
            GeolocGroup group = new GeolocGroup();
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
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the live list, so changes made by callers show up in this object.
     */
    public final List<String> getTags() {
        return this.tags;
    }

    public final void setName(String name) {
        a_2.n(name, "<set-?>");
        this.name = name;
    }

    public final void setTags(List<String> tags) {
        a_2.n(tags, "<set-?>");
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        a_2.n(parcel, "out");
        // Must stay in step with createFromParcel.
        parcel.writeInt(1);
        parcel.writeString(this.name);
        parcel.writeStringList(this.tags);
    }
}
