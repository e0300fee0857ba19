/*
 * Carries a nullable scheme and store id, the id read from the JSON key store_id, and passes them
 * between Android components as a Parcelable.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreInfo(
    var scheme: String? = null,
    @SerializedName("store_id") var storeId: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; changing either side alone swaps the values.
     */
    private constructor(parcel: Parcel) : this(
        scheme = parcel.readString(),
        storeId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(scheme)
        writeString(storeId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreInfo> {
        override fun createFromParcel(parcel: Parcel): StoreInfo = StoreInfo(parcel)
        override fun newArray(size: Int): Array<StoreInfo?> = arrayOfNulls(size)
    }
}
