/*
 * Packs a live entry's texts, csa, logo URL, elapsed and duration counters, Media and optional Dmp
 * into a Parcel, and rebuilds it in the same field order.
 */
package fr.teltaria.network.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Live(var title: String? = null, var subtitle: String? = null,  var csa: Int = 0, @SerializedName("channel_logo_url") var logoUrl: String, @SerializedName("channel_name") var channelName: String? = null, var elapsed: Int, var duration: Int, var media: Media, var dmp: Dmp?) :
		Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.title)
		out.writeString(this.subtitle)
		out.writeInt(this.csa)
		out.writeString(this.logoUrl)
		out.writeString(this.channelName)
		out.writeInt(this.elapsed)
		out.writeInt(this.duration)
		media.writeToParcel(out, flags)
		// dmp gets a presence flag: a lone 0 for null, or 1 followed by the Dmp's own fields.
		if (dmp == null) out.writeInt(0)
		else {
			out.writeInt(1)
			dmp!!.writeToParcel(out, flags)
		}
	}

	companion object CREATOR: Parcelable.Creator<Live> {
		override fun createFromParcel(source: Parcel): Live {
			// Arguments evaluate left to right, so reads follow the write order: title, subtitle,
			// csa, logoUrl, channelName, elapsed, duration, Media, then the dmp flag. The !! on
			// logoUrl throws if it reads back null. Media is rebuilt through the creator that
			// kotlinx.parcelize's parcelableCreator returns.
			return Live(source.readString(), source.readString(), source.readInt(),
					source.readString()!!, source.readString(), source.readInt(),
					source.readInt(),
					parcelableCreator<Media>().createFromParcel(source),
					if (source.readInt() == 0) null else Dmp.CREATOR.createFromParcel(source))
		}

		override fun newArray(size: Int): Array<Live?> {
			return arrayOfNulls(size)
		}

	}

}
