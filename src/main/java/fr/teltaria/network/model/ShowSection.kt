/*
 * Groups a titled list of shows and flattens it into a Parcel as the title, the item count, then
 * each show written inline by its own writeToParcel, so no class name is stored. createFromParcel
 * reads the count and rebuilds that many shows through ShowList.CREATOR in the same order.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ShowSection(
    var title: String,
    var list: ArrayList<ShowList>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowSection> {
        override fun createFromParcel(parcel: Parcel): ShowSection {
            return ShowSection(
                parcel.readString()!!,
                ArrayList<ShowList>().apply {
                    val listLength = parcel.readInt()
                    repeat(listLength) {
                        add(ShowList.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ShowSection?> {
            return arrayOfNulls(size)
        }
    }
}
