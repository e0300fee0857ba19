/*
 * Carries two enabled flags and two webview URLs and implements Parcelable by hand. writeToParcel
 * and createFromParcel must use the same order: backup flag, primary flag, backup URL, primary
 * URL.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class AccountPage(
        var backup_enabled: Boolean,
        var primary_enabled: Boolean,
        var backup_webview_url: String,
        var primary_webview_url: String?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountPage> = Creator()
    }

    class Creator : Parcelable.Creator<AccountPage> {
        override fun createFromParcel(parcel: Parcel): AccountPage {
            return AccountPage(
                    parcel.readInt() !=0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString())
        }
        override fun newArray(size:Int): Array<AccountPage?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents():Int {
        return  0
    }
    override fun writeToParcel(out:Parcel,
                               flags:Int) {
        // Booleans travel as 1 or 0 and are read back as != 0, so any nonzero int means true.
        out.writeInt(if(this.backup_enabled)1 else 0)
        out.writeInt(if(this.primary_enabled)1 else 0)
        out.writeString(this.backup_webview_url)
        out.writeString(this.primary_webview_url)
    }
}
