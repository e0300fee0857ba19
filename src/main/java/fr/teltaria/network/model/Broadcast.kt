/*
 * Describes a scheduled broadcast with optional start and end dates, a title and a show. The
 * Parcel order is startDate, endDate, title, then the show's own fields with no presence flag.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Broadcast(
        @field:SerializedName("start_date")
        var startDate: Date? = null,
        @field:SerializedName("end_date")
        var endDate: Date? = null,
        var title: String,
        var show: ShowDetail
):Parcelable  {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Broadcast> = Creator()
    }

    class Creator : Parcelable.Creator<Broadcast> {
        override fun createFromParcel(parcel: Parcel): Broadcast {
            return Broadcast(
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    ShowDetail.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size:Int): Array<Broadcast?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents():Int {
        return  0
    }
    override fun writeToParcel(out:Parcel,
                               flags:Int) {
        out.writeSerializable(this.startDate)
        out.writeSerializable(this.endDate)
        out.writeString(this.title)
        out.let { it1 -> this.show.writeToParcel(it1,flags) }
    }
}
