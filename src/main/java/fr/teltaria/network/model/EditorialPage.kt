package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class EditorialPage(
  var title: String,
  var url: String,
  var show: ShowDetail?,
  var replay: Replay?
):Parcelable {
  constructor(parcel: Parcel) : this(
    title = parcel.readString()!!,
    url = parcel.readString()!!,
    show = parcel.readInt().takeIf { it != 0 }
      ?.let { ShowDetail.CREATOR.createFromParcel(parcel) },
    replay = if(parcel.readInt() != 0) {
      Replay.CREATOR.createFromParcel(parcel)
    } else {
      null
    }
  ) {
  }

  /**
   * Writes title, url, then a 0/1 flag before each optional object. The parcel constructor reads
   * back in exactly this order and only reads an object after a nonzero flag, so show must stay
   * before replay on both sides.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(url)
    if(show == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      show!!.writeToParcel(parcel, flags)
    }
    if(replay == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      replay!!.writeToParcel(parcel,flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<EditorialPage> {
    override fun createFromParcel(parcel: Parcel): EditorialPage {
      return EditorialPage(parcel)
    }

    override fun newArray(size: Int): Array<EditorialPage?> {
      return arrayOfNulls(size)
    }
  }
}
