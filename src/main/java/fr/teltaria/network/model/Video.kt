/*
 * Describes a video and copies it field by field into and out of an Android Parcel. writeToParcel
 * and Creator.createFromParcel must read and write the same fields in the same order, since a
 * Parcel has no field names. Each nullable nested object and the nullable duration are written
 * with a presence flag: 0 means absent, and 1 means the value follows. Adding or moving a field
 * means changing both methods together.
 */
package fr.teltaria.network.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Video(var id: Int = 0 ,
                 var title: String,
                 @SerializedName("image_url")
                 var imageUrl: String?,
                 @SerializedName("thumbnail_url")
                 var thumbnailUrl: String,
                 var media: Media,
                 var date: Date? = null,
                 @SerializedName("share_url")
                 var shareUrl: String?,
                 var summary: String?,
                 @SerializedName("source_origin")
                 var sourceOrigin: String?,
                 var theme: Theme?,
                 var application: Application?,
                 var csa: Int,
                 var duration: Int? = 0,
                 var dmp: Dmp?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(thumbnailUrl)
        // media is non-null, so it gets no flag; the reader hands it straight to Media's parcelize
        // creator at this position.
        media.writeToParcel(out, flags)
        // Date is Serializable, so the reader casts readSerializable back to Date?, and a null
        // date comes back as null.
        out.writeSerializable(date)
        out.writeString(shareUrl)
        out.writeString(summary)
        out.writeString(sourceOrigin)
        // The theme, application and dmp blocks use the same 0/1 flag scheme, and each matches an
        // `if (parcel.readInt() == 0) null` in createFromParcel.
        if (theme == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            theme!!.writeToParcel(out, flags)
        }
        if (application == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            application!!.writeToParcel(out, flags)
        }
        out.writeInt(csa)
        // A duration of 90 is written as the ints 1 and 90, and a null duration as just 0. On
        // reading, a 0 flag gives null, not the constructor's default of 0.
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(duration!!)
        }

        if (dmp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dmp!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Video> {
        /**
         * Arguments follow the constructor's order, which matches the write order. title and
         * thumbnailUrl use !! because their properties are non-null, and writeToParcel always
         * wrote a string for them.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcelableCreator<Media>().createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Theme.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Application.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Dmp.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of nulls for the framework to fill with Video objects read from a
         * Parcel.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }
}
