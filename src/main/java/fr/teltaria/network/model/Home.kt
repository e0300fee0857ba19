/*
 * Bundles a ShowDetail, optional Replay and ShowList lists, a ReplaySection and a ShowSection into
 * one Parcelable. Nested objects delegate to their own writeToParcel and CREATOR. Each nullable
 * list is preceded by a presence flag, so createFromParcel can tell null apart from empty.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Home(@SerializedName("highlighted_show") var highlightedShow: ShowDetail, var resume: ArrayList<Replay>? = null, var bookmarks: ArrayList<ShowList>? = null, var replays: ReplaySection, var shows: ShowSection) :
		Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		highlightedShow.writeToParcel(out, flags)
		// The flag 0 means the list is null and nothing else is written for it. The flag 1 is
		// followed by the size and the elements, so two replays write 1, 2, replay, replay. An
		// empty list writes 1, 0 and comes back empty, not null.
		if (resume == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeInt(resume!!.size)
			for (replay in resume!!) {
				replay.writeToParcel(out, flags)
			}
		}
		if (bookmarks == null) out.writeInt(0)
		else {
			out.writeInt(1)
			out.writeInt(bookmarks!!.size)
			for (showList in bookmarks!!) {
				showList.writeToParcel(out, flags)
			}
		}
		// The two sections come after both lists, and createFromParcel reads them last in this
		// same order.
		replays.writeToParcel(out, flags)
		shows.writeToParcel(out, flags)
	}

	companion object CREATOR: Parcelable.Creator<Home> {
		override fun createFromParcel(source: Parcel): Home {
			val showDetail = ShowDetail.CREATOR.createFromParcel(source)
			var replays: ArrayList<Replay>? = null
			// Any nonzero flag means a size and elements follow. A 0 leaves replays null.
			if (source.readInt() != 0) {
				val position = source.readInt()
				replays = ArrayList(position)
				for (i in 0 until position) {
					replays.add(Replay.CREATOR.createFromParcel(source))
				}
			}
			var showLists: ArrayList<ShowList>? = null
			if (source.readInt() != 0) {
				val position = source.readInt()
				showLists = ArrayList(position)
				for (i in 0 until position) {
					showLists.add(ShowList.CREATOR.createFromParcel(source))
				}
			}
			// Kotlin evaluates arguments left to right, so ReplaySection is read before
			// ShowSection, matching the write order.
			return Home(showDetail, replays, showLists, ReplaySection.CREATOR.createFromParcel(source),
					ShowSection.CREATOR.createFromParcel(source))
		}

		override fun newArray(size: Int): Array<Home?> {
			return arrayOfNulls(size)
		}

	}
}
