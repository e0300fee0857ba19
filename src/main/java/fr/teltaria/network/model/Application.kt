/*
 * Describes an app with optional per-platform store info. Gson fills it from JSON, where icon_url
 * maps to picture. It is also written to and read from a Parcel in this order: name, id, picture,
 * then android and ios, each preceded by an int presence flag.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Application(
        var name: String? = null,
        var id: Int = 0,
        @field:SerializedName("icon_url")
        var picture: String? = null,
        var android: StoreInfo? = null,
        var ios: StoreInfo? = null
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Application> = Creator()
    }

    class Creator : Parcelable.Creator<Application> {
        override fun createFromParcel(parcel: Parcel): Application {
            // Kotlin evaluates arguments left to right, so reads follow the write order: android's
            // flag and fields come before ios's.
            return Application(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        StoreInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0)
                        StoreInfo.CREATOR.createFromParcel(parcel)
                    else
                        null)
        }
        override fun newArray(size:Int): Array<Application?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents():Int {
        return  0
    }
    override fun writeToParcel(out:Parcel,
                               flags:Int) {
        out.writeString(this.name)
        out.writeInt(this.id)
        out.writeString(this.picture)
        // A null store writes only 0. Otherwise 1 is written, followed by StoreInfo's own fields,
        // so the reader knows whether to call StoreInfo.CREATOR.
        if (this.android ==null)
            out.writeInt(0)
        else
        {
            out.writeInt(1)
            out.let { it1 -> this.android?.writeToParcel(it1,flags) }
        }
        if (this.ios ==null)
            out.writeInt(0)
        else
        {
            out.writeInt(1)
            out.let { it1 -> this.ios?.writeToParcel(it1,flags) }
        }
    }
}
