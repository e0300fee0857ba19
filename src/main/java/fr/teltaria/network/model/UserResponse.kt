/*
 * Carries an optional user account and a token, and flattens them into an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must keep the same order: a flag int, then the
 * account's fields only when the flag is 1, then the token string.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable

data class UserResponse(
        var account: UserAccount? = null,
        var token : String? = null ): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null account is written as a single 0 flag, so the reader knows to skip the account's
        // reader and go straight to the token.
        if (account == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            account!!.writeToParcel(out, flags)
        }
        out.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(
                    if (parcel.readInt() == 0) null else UserAccount.CREATOR.createFromParcel(parcel),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserResponse> = Creator()
    }

}
