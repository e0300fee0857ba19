/*
 * Holds one category's id, title and optional image URL (JSON key image_url), and parcels them as
 * an int followed by two strings.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterCategory(var id: Int = 0, var title: String, @SerializedName("image_url") var imageUrl: String?) :
		Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(this.id)
		out.writeString(this.title)
		out.writeString(this.imageUrl)
	}

	companion object CREATOR: Parcelable.Creator<FilterCategory> {
		override fun createFromParcel(source: Parcel): FilterCategory {
			// Values are read in the order they were written. The !! on title throws if that slot
			// reads back null, while imageUrl may stay null.
			return FilterCategory(source.readInt(), source.readString()!!,
					source.readString())
		}

		override fun newArray(size: Int): Array<FilterCategory?> {
			return arrayOfNulls(size)
		}

	}
}
