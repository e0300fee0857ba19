/*
 * Carries an optional content type and brand name, parsed by Gson from the serialized names and
 * copied through a Parcel.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Dmp(
    @SerializedName("dmp_content_type")
    var dmpContentType:String? = "DEFAULT_CONTENT_TYPE",
    @SerializedName("dmp_brand_name")
    var dmpBrandName:String? = "default_brand_name"
  ):Parcelable {
  /**
   * The strings read here, including null, replace the defaults. The defaults apply only when a
   * caller omits these arguments.
   */
  constructor(parcel: Parcel) : this(
    dmpContentType = parcel.readString(),
    dmpBrandName = parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(dmpContentType)
    parcel.writeString(dmpBrandName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Dmp> {
    override fun createFromParcel(parcel: Parcel): Dmp {
      return Dmp(parcel)
    }

    override fun newArray(size: Int): Array<Dmp?> {
      return arrayOfNulls(size)
    }
  }
}
