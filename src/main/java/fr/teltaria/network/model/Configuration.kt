/*
 * Aggregates app configuration parsed by Gson and passed as a Parcelable. writeToParcel and the
 * parcel constructor share one field order: a presence flag and data for the nullable marketing
 * space, then the legal string, then each list as its size followed by that many items, then
 * account page and TV space.
 */
package fr.teltaria.network.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class Configuration(
  @SerializedName("marketing_space")
  var marketingSpace: MarketingSpace?,
  @SerializedName("legal_notice_url")
  var legals: String?,
  @SerializedName("editorial_pages")
  var editorialPages: ArrayList<EditorialPage>,
  @SerializedName("newsletters")
  var newsletters: ArrayList<Newsletter>,
  @SerializedName("terms")
  var terms: ArrayList<Term>,
  @SerializedName("account_page")
  var accountPage: AccountPage,
  @SerializedName("tv_space")
  var tvSpace: TvSpace
):Parcelable {
  /**
   * Each step consumes parcel data in sequence, so reordering any argument here or in
   * writeToParcel misaligns every later field.
   */
  constructor(parcel: Parcel) : this(
    marketingSpace = parcel.readInt().takeIf { it != 0 }
      ?.let { parcelableCreator<MarketingSpace>().createFromParcel(parcel) },
    legals = parcel.readString(),
    editorialPages = parcel.readInt().run {
      // The count must equal the size written for this list; 0 gives an empty list, while 2 reads
      // two EditorialPage entries back to back before newsletters start.
      val size = this
      arrayListOf<EditorialPage>().apply {
        for(i in 0 until size) {
          this.add(EditorialPage.CREATOR.createFromParcel(parcel))
        }
      }
    },
    newsletters = parcel.readInt().run {
      val size = this
      arrayListOf<Newsletter>().apply {
        for(i in 0 until size) {
          this.add(Newsletter.CREATOR.createFromParcel(parcel))
        }
      }
    },
    terms = parcel.readInt().run {
      val size = this
      arrayListOf<Term>().apply {
        for(i in 0 until size) {
          this.add(Term.CREATOR.createFromParcel(parcel))
        }
      }
    },
    accountPage = AccountPage.CREATOR.createFromParcel(parcel),
    tvSpace = TvSpace.CREATOR.createFromParcel(parcel)
  ) {
  }

  companion object CREATOR : Parcelable.Creator<Configuration> {
    override fun createFromParcel(parcel: Parcel): Configuration {
      return Configuration(parcel)
    }

    override fun newArray(size: Int): Array<Configuration?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if(marketingSpace == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      marketingSpace!!.writeToParcel(parcel,flags)
    }
    parcel.writeString(legals)
    parcel.writeInt(editorialPages.size)
    editorialPages.forEach {
      it.writeToParcel(parcel,flags)
    }
    parcel.writeInt(newsletters.size)
    newsletters.forEach {
      it.writeToParcel(parcel, flags)
    }
    parcel.writeInt(terms.size)
    terms.forEach {
      it.writeToParcel(parcel, flags)
    }
    // No presence flag here, because accountPage and tvSpace are non-null and the constructor
    // reads them unconditionally.
    accountPage.writeToParcel(parcel, flags)
    tvSpace.writeToParcel(parcel,flags)
  }

  override fun describeContents(): Int {
    return 0
  }

}
