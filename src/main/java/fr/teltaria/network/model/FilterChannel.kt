/*
 * Holds one channel's id and logo URL (JSON key logo_url), and parcels them as an int followed by
 * a string.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterChannel(var id: Int = 0, @SerializedName("logo_url") var logoUrl: String) :
		Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(this.id)
		out.writeString(this.logoUrl)
	}

	companion object CREATOR: Parcelable.Creator<FilterChannel> {
		override fun createFromParcel(source: Parcel): FilterChannel {
			// Reads id, then logoUrl. The !! throws NullPointerException if the logo string reads
			// back null.
			return FilterChannel(source.readInt(), source.readString()!!)
		}

		override fun newArray(size: Int): Array<FilterChannel?> {
			return arrayOfNulls(size)
		}

	}
}
