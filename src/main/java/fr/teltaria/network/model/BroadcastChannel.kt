/*
 * Holds a channel's id, title and optional prime-time and late-time broadcasts. Gson fills it
 * using the serialized names, and it moves between Android components as a Parcelable.
 * writeToParcel and the parcel constructor must mirror each other: id, title, then for each
 * broadcast an int flag (0 absent, 1 present) followed by the nested Broadcast data only when the
 * flag is 1.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BroadcastChannel(
  var id: Int = 0,
  var title: String,
  @SerializedName("prime_time")
  var primeTimeBroadcast: Broadcast? = null,
  @SerializedName("late_time")
  var lateTimeBroadcast: Broadcast? = null
) : Parcelable {
  /**
   * Reads in write order; any nonzero flag triggers Broadcast.CREATOR, so a stray flag value would
   * misread all following bytes.
   */
  constructor(parcel: Parcel) : this(
    id = parcel.readInt(),
    title = parcel.readString()!!,
    primeTimeBroadcast = parcel.readInt().takeIf { it != 0 }
      ?.let { Broadcast.CREATOR.createFromParcel(parcel) },
    lateTimeBroadcast = if(parcel.readInt()!=0) {
      Broadcast.CREATOR.createFromParcel(parcel)
    } else {
      null
    }
  ) {
  }

  companion object CREATOR : Parcelable.Creator<BroadcastChannel> {
    override fun createFromParcel(parcel: Parcel): BroadcastChannel {
      return BroadcastChannel(parcel)
    }

    override fun newArray(size: Int): Array<BroadcastChannel?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(this.id)
    parcel.writeString(title)
    if(primeTimeBroadcast == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The flag goes before the nested data so the reader knows whether to call
      // Broadcast.CREATOR.
      this.primeTimeBroadcast!!.writeToParcel(parcel,flags)
    }
    if(lateTimeBroadcast == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.lateTimeBroadcast!!.writeToParcel(parcel,flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

}
