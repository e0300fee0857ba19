/*
 * Groups replays under a title and parcels them as the title, then the count, then each Replay one
 * after another. The constructor reads the count first and rebuilds that many Replays through
 * Replay.CREATOR, so the two sides must keep the same order.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ReplaySection(
    var title: String,
    var list: ArrayList<Replay>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<Replay>(size).apply {
                // A count of 0 gives an empty list and reads nothing more from the parcel.
                for (i in 0 until size) {
                    add(Replay.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplaySection> {
        override fun createFromParcel(parcel: Parcel): ReplaySection {
            return ReplaySection(parcel)
        }

        override fun newArray(size: Int): Array<ReplaySection?> {
            return arrayOfNulls(size)
        }
    }
}
