/*
 * Carries account credentials, identifiers and newsletter choices, with Gson names mapping the
 * snake_case JSON keys to these properties. It also parcels itself for Android. writeToParcel and
 * Creator.createFromParcel share one fixed field order, so adding, removing or reordering a field
 * in one method without the other shifts every later read. The three nullable non-String fields
 * use a presence int before their value.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a request or response can fill only the
 * fields it needs.
 */
data class UserAccount(var token: String? = null,
                       var email: String? = null,
                       var password: String? = null,
                       @SerializedName("old_password")    var oldPassword: String? = null,
                       @SerializedName("new_password")    var newPassword: String? = null,
                       @SerializedName("last_name")       var lastName: String? = null,
                       @SerializedName("first_name")      var firstName: String? = null,
                       @SerializedName("device_id")       var deviceId: String? = null,
                       var digest: String? = null,
                       var origin: String? = null,
                       var status: Int? = null,
                       var uid: String? = null,
                       @SerializedName("nrj_newsletter")      var newsletterNRJ: Boolean? = null,
                       @SerializedName("partners_newsletter") var newsletterPartners: Boolean? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(token)
            writeString(email)
            writeString(password)
            writeString(oldPassword)
            writeString(newPassword)
            writeString(lastName)
            writeString(firstName)
            writeString(deviceId)
            writeString(digest)
            writeString(origin)
            // The status is stored as a flag followed by the raw Int. For example, status = 3
            // writes 1 then 3, and null writes only 0.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status!!)
            }
            writeString(uid)

            // Both newsletter flags use the same scheme: newsletterNRJ = true writes 1 then 1,
            // false writes 1 then 0, and null writes 0.
            if (newsletterNRJ == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (newsletterNRJ!!) 1 else 0)
            }

            if (newsletterPartners == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (newsletterPartners!!) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<UserAccount> {
        override fun createFromParcel(parcel: Parcel): UserAccount {
            parcel.apply {
                // In each conditional argument, the second readInt is consumed only when the
                // presence flag is nonzero. This mirrors the writer exactly and keeps the reads
                // for uid and the later fields aligned; reading a value int unconditionally would
                // misplace everything after it.
                return UserAccount(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<UserAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserAccount> = Creator()
    }
}
