/*
 * Wraps one required token string and writes it to an Android Parcel, then reads it back with the
 * matching Creator. The Parcel holds only that one string.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class VideoToken(val token: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoToken> {
        override fun createFromParcel(parcel: Parcel): VideoToken {
            // The !! holds because the token property is non-null, so writeToParcel never writes a
            // null string.
            return VideoToken(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoToken> = Creator()
    }
}
