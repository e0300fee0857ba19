/*
 * Holds one replay entry, which Gson fills from JSON keys named by SerializedName, and sends it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * fields in the same order, or every later read picks up the wrong value. The nullable Int and the
 * nested objects are written after a 0/1 presence flag. Nullable strings rely on writeString and
 * readString to carry null themselves.
 */
package fr.teltaria.network.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Replay(
    var id: Int = 0,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String,

    @SerializedName("image_url")
    var imageUrl: String,

    var title: String,
    var show: ShowList,

    @SerializedName("channel_logo_url")
    var channelLogoUrl: String,

    @SerializedName("channel_name")
    var channelName: String? = null,
    var category: String,
    var csa:Int=0,
    var date: Date,
    var elapsed: Int? = null,
    var duration: Int,

    @SerializedName("share_url")
    var shareUrl: String? = null,
    var summary: String,

    @SerializedName("replay_expire")
    var expire: String,

    @SerializedName("replay_media")
    var media: Media? = null,
    var dmp: Dmp?

) : Parcelable {
    /**
     * Reads each field back in the order writeToParcel wrote it. The !! on a non-null string
     * throws if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ShowList.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Media>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Dmp.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        show.writeToParcel(parcel, flags)
        parcel.writeString(channelLogoUrl)
        parcel.writeString(channelName)
        parcel.writeString(category)
        parcel.writeInt(csa)
        parcel.writeSerializable(date)
        // The flag comes before the value. For example, elapsed 42 writes 1 then 42, while null
        // writes only 0, so the next read still lands on duration.
        parcel.writeInt(if (elapsed == null) 0 else 1)
        elapsed?.let { parcel.writeInt(it) }
        parcel.writeInt(duration)
        parcel.writeString(shareUrl)
        parcel.writeString(summary)
        parcel.writeString(expire)
        parcel.writeInt(if (media == null) 0 else 1)
        media?.writeToParcel(parcel, flags)
        parcel.writeInt(if (dmp == null) 0 else 1)
        dmp?.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up this object by the name CREATOR to rebuild instances. newArray returns
     * an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Replay> {
        override fun createFromParcel(parcel: Parcel): Replay {
            return Replay(parcel)
        }

        override fun newArray(size: Int): Array<Replay?> {
            return arrayOfNulls(size)
        }
    }
}
