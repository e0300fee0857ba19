/*
 * Describes a playable media item read from JSON through Gson's SerializedName keys, and
 * Parcelable so it can travel between Android components.
 */
package fr.teltaria.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only genre and sticky config may be null; length and content id default to zero when the object
 * is built in Kotlin without them.
 */
@Parcelize
data class Media(
        @SerializedName("media_url") var mediaUrl: String,
        @SerializedName("media_name") var mediaName: String,
        @SerializedName("media_length") var mediaLength: Int = 0,
        @SerializedName("media_content_id") var mediaContentId: Int = 0,
        @SerializedName("media_diff_mode") var mediaDiffMode: String,
        @SerializedName("media_channel") var mediaChannel: String,
        @SerializedName("media_genre") var mediaGenre: String? = null,
        @SerializedName("streaming_type") var streamingType: String,
        @SerializedName("sticky_config") var stickyConfig: String? = null
) : Parcelable
