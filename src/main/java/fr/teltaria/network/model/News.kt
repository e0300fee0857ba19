/*
 * Parcelable news item where only id is required; Gson turns the date key into a Date using its
 * configured date format.
 */
package fr.teltaria.network.model

import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class News(
        var id: Int,
        var title: String? = null,
        var image_url: String? = null,
        var thumbnail_url: String? = null,
        @SerializedName("date") var date: Date? = null
) : Parcelable
