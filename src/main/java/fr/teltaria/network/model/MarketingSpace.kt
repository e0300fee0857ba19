/*
 * Models a marketing placement parsed by Gson, mapping snake_case keys via SerializedName, and
 * Parcelable for passing between Android components.
 */
package fr.teltaria.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingSpace(
        var title: String,
        var picture: String,
        var capping: Int? = null,
        @SerializedName("banner_url") var bannerUrl: String,
        @SerializedName("redirect_url") var redirectUrl: String
) : Parcelable
