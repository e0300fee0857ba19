/*
 * Describes one radio station, with Gson names mapping JSON keys such as id_media onto Kotlin
 * properties. writeToParcel writes three ints, nine strings, then an optional Dmp, and CREATOR
 * reads them back in exactly that order. Adding or reordering a field means changing both sides
 * together.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Radio (
    var id:Int=0,
    @SerializedName("id_media")
    var mediaId:Int=0,
    @SerializedName("id_pplay")
    var pplayId:Int=0,
    var name:String,
    var claim:String,
    var color:String,
    var logo_url:String,
    var song_pics:String,
    @SerializedName("url_64k_aac")
    var lowAACUrl:String,
    @SerializedName("url_128k_mp3")
    var mp3Url:String,
    @SerializedName("url_hd_aac")
    var highAACUrl:String,
    var xiti:String,
    var dmp: Dmp?
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(mediaId)
        parcel.writeInt(pplayId)
        parcel.writeString(name)
        parcel.writeString(claim)
        parcel.writeString(color)
        parcel.writeString(logo_url)
        parcel.writeString(song_pics)
        parcel.writeString(lowAACUrl)
        parcel.writeString(mp3Url)
        parcel.writeString(highAACUrl)
        parcel.writeString(xiti)
        // a leading 0/1 flag tells whether a Dmp follows
        if(dmp==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Dmp's own fields follow the flag directly in this same parcel, so Dmp.CREATOR
            // must consume exactly what this writes or the read goes out of step.
            dmp!!.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Radio> {
        override fun createFromParcel(parcel: Parcel): Radio {
            // Every string is asserted with !!, so a null string in the parcel throws
            // NullPointerException rather than building a Radio. In the last argument, a flag of 0
            // gives a null dmp, and any other value hands the parcel to Dmp.CREATOR.
            return Radio(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt()==0){null}else{Dmp.CREATOR.createFromParcel(parcel)}
            )
        }

        override fun newArray(size: Int): Array<Radio?> {
            return arrayOfNulls(size)
        }
    }

}
