/*
 * Carries a logo URL and four social network links that Gson parses from snake_case keys and that
 * travel between components as a Parcelable. equals and hashCode cover all five strings, and both
 * sides of the parcel handle them in the same fixed order.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Social(
    @SerializedName("logo_url")
    var logoUrl: String,
    @SerializedName("facebook_url")
    var facebookUrl: String,
    @SerializedName("twitter_url")
    var twitterUrl: String,
    @SerializedName("instagram_url")
    var instagramUrl: String,
    @SerializedName("youtube_url")
    var youtubeUrl: String,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Social) return false

        if (logoUrl != other.logoUrl) return false
        if (facebookUrl != other.facebookUrl) return false
        if (twitterUrl != other.twitterUrl) return false
        if (instagramUrl != other.instagramUrl) return false
        if (youtubeUrl != other.youtubeUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines all five fields with the 31 multiplier, so two instances that equals accepts
        // always hash the same.
        var result = logoUrl.hashCode()
        result = 31 * result + facebookUrl.hashCode()
        result = 31 * result + twitterUrl.hashCode()
        result = 31 * result + instagramUrl.hashCode()
        result = 31 * result + youtubeUrl.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoUrl)
        parcel.writeString(facebookUrl)
        parcel.writeString(twitterUrl)
        parcel.writeString(instagramUrl)
        parcel.writeString(youtubeUrl)
    }

    companion object CREATOR : Parcelable.Creator<Social> {
        override fun createFromParcel(parcel: Parcel): Social {
            // Every string is read with !!, so a parcel holding null for any link makes this throw
            // a NullPointerException instead of building a partial Social.
            return Social(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Social?> {
            return arrayOfNulls(size)
        }
    }
}
