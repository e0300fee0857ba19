/*
 * Copies a filter's channel and category lists into an Android Parcel and rebuilds them from it.
 * Each list is written as a size count followed by its elements. Each element writes and reads
 * itself through its own writeToParcel and CREATOR. The reader must consume values in exactly the
 * order they were written.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Filter(var channels: ArrayList<FilterChannel>, var categories: ArrayList<FilterCategory>) :
		Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The count tells createFromParcel how many FilterChannel records follow. An empty list
		// writes only 0.
		out.writeInt(this.channels.size)
		for (fc in this.channels) {
			fc.writeToParcel(out, flags)
		}
		out.writeInt(this.categories.size)
		for (fc in this.categories) {
			fc.writeToParcel(out, flags)
		}
	}

	companion object CREATOR: Parcelable.Creator<Filter> {
		override fun createFromParcel(source: Parcel): Filter {
			// Reads mirror the write order. For example, 2 channels and 1 category give count 2,
			// two channels, count 1, then one category. Any reordering misaligns every later read.
			val position = source.readInt()
			val filterChannels = ArrayList<FilterChannel>(position)
			for (i in 0 until position) {
				filterChannels.add(FilterChannel.CREATOR.createFromParcel(source))
			}
			val position2 = source.readInt()
			val filterCategories = ArrayList<FilterCategory>(position2)
			for (i in 0 until position2) {
				filterCategories.add(FilterCategory.CREATOR.createFromParcel(source))
			}
			return Filter(filterChannels, filterCategories)
		}

		override fun newArray(size: Int): Array<Filter?> {
			return arrayOfNulls(size)
		}

	}
}
