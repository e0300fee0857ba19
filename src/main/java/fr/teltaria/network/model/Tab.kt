/*
 * Pairs a tab title with its URL and flattens both into a Parcel so the pair can cross Android
 * component boundaries.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class Tab(
    var title: String,
    var url: String
) : Parcelable {
    /**
     * The fields are non-null, so a null string read from the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        url = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tab> {
        override fun createFromParcel(parcel: Parcel): Tab = Tab(parcel)
        override fun newArray(size: Int): Array<Tab?> = arrayOfNulls(size)
    }
}
