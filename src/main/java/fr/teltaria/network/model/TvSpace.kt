/*
 * Holds two home section titles, each mapped by Gson from its own JSON key, and parcels them as
 * two strings in declaration order.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TvSpace(
    @SerializedName("home_section_categories_title")
    var sectionCategoryTitle: String,
    @SerializedName("home_section_live_title")
    var sectionLiveTitle: String
) : Parcelable {

    /**
     * Both properties are non-null, so a parcel holding a null string makes the assertion throw
     * instead of building the object.
     */
    private constructor(parcel: Parcel) : this(
        sectionCategoryTitle = parcel.readString()!!,
        sectionLiveTitle = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sectionCategoryTitle)
        writeString(sectionLiveTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TvSpace> {
        override fun createFromParcel(parcel: Parcel): TvSpace = TvSpace(parcel)
        override fun newArray(size: Int): Array<TvSpace?> = arrayOfNulls(size)
    }
}
