/*
 * Pairs a name with a channels string and copies both through a Parcel.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class Channel(
  var name: String,
  var channels: String
) : Parcelable {
  /**
   * Reads the strings in the order writeToParcel writes them; the assertions hold because both
   * fields are non-null when written.
   */
  constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(channels)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Channel> {
    override fun createFromParcel(parcel: Parcel): Channel {
      return Channel(parcel)
    }

    override fun newArray(size: Int): Array<Channel?> {
      return arrayOfNulls(size)
    }
  }
}
