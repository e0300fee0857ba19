/*
 * Carries one news item with Gson field mapping and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back by position, not by name.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class NewsList(
    var id:Int,
    var title:String? =null,
    var image_url: String? =null,
    var thumbnail_url: String? =null,
    @SerializedName("date")
    var date: Date? =null,
    var detail_availability:Boolean=false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(image_url)
        parcel.writeString(thumbnail_url)
        // The Date goes through Java serialization, so a null date is written as null and comes
        // back as null through the nullable cast on read.
        parcel.writeSerializable(date)
        // The flag is written as an int, true as 1 and false as 0; on read, any nonzero value
        // becomes true.
        parcel.writeInt(if (detail_availability) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsList> {
        override fun createFromParcel(parcel: Parcel): NewsList {
            return NewsList(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewsList?> {
            return arrayOfNulls(size)
        }
    }


}
