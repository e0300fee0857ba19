/*
 * Holds a newsletter's id and title and parcels them as an int followed by a string, which CREATOR
 * reads back in that same order.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class Newsletter(
    var id:Int=0,
    var title:String
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Newsletter> {
        override fun createFromParcel(parcel: Parcel): Newsletter {
            return Newsletter(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Newsletter?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Newsletter(id=$id, title=$title)"
    }


}
