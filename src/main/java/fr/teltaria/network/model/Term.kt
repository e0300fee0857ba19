/*
 * Pairs a label with a URL, both defaulting to empty strings, and writes them to a Parcel as two
 * strings in a fixed order.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class Term(
    var label: String = "",
    var url: String = ""
) : Parcelable {

    /**
     * The read order must match writeToParcel, and a null read fails the not-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        label = parcel.readString()!!,
        url = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Term> {
        override fun createFromParcel(parcel: Parcel): Term = Term(parcel)
        override fun newArray(size: Int): Array<Term?> = arrayOfNulls(size)
    }
}
