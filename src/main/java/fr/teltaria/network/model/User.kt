/*
 * Holds a user's profile, mapped by Gson from JSON (countryCode comes from the "country" key), and
 * carries it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two methods
 * must always change together. The Android framework finds the static CREATOR field and uses it to
 * rebuild instances.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class User(var lastName: String? = null,
                var firstName: String? = null,
                var token: String? = null,
                var facebookToken: String? = null,
                var email: String,
                var game: Boolean? = null,
                var gender: String? = null,
                var birthdate: Date? = null,
                var zipcode: String? = null,
                @SerializedName("country") var countryCode: String? = null,
                var phonenumber: String? = null,
                var address: String? = null,
                var city: String? = null,
                var newsletterNRJ: Boolean = false,
                var newsletterPartners: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(lastName)
            writeString(firstName)
            writeString(token)
            writeString(facebookToken)
            writeString(email)
            // The nullable Boolean is written as a presence int (0 means null, 1 means present)
            // followed by a value int. For example, game = false writes 1 then 0, and game = null
            // writes only 0.
            if (game == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (game!!) 1 else 0)
            }
            writeString(gender)
            // Date is Serializable, so birthdate goes through Java serialization, and
            // createFromParcel casts it back with readSerializable.
            writeSerializable(birthdate)
            writeString(zipcode)
            writeString(countryCode)
            writeString(phonenumber)
            writeString(address)
            writeString(city)
            writeInt(if (newsletterNRJ) 1 else 0)
            writeInt(if (newsletterPartners) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            parcel.apply {
                // The arguments are positional, and Kotlin evaluates them left to right, so each
                // read lines up with the matching write. The email read is asserted non-null
                // because email is the only non-nullable field. Within the game expression, the
                // second readInt runs only when the flag is nonzero.
                return User(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()!!,
                        if (readInt() == 0) null else readInt() != 0,
                        readString(),
                        readSerializable() as Date?,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt() != 0,
                        readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
