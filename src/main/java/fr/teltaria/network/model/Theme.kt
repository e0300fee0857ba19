/*
 * Groups videos under a theme with an id, type and title, and parcels the whole tree: the scalar
 * fields first, then the video count, then each Video through its own parcel methods.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class Theme(
    var id: Int = 0,
    var type: String = "",
    var title: String = "",
    var videos: List<Video> = emptyList()
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        type = parcel.readString()!!,
        title = parcel.readString()!!,
        videos = mutableListOf<Video>().let {
            // The count written by writeToParcel says how many Video records follow: three videos
            // give 3 and then three records, while an empty list gives 0 and reads back empty.
            val nElement = parcel.readInt()
            repeat(nElement) { _ ->
                it.add(Video.CREATOR.createFromParcel(parcel))
            }
            it
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {

        writeInt(id)
        writeString(type)
        writeString(title)

        videos.apply {
            writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme = Theme(parcel)
        override fun newArray(size: Int): Array<Theme?> = arrayOfNulls(size)
    }
}
