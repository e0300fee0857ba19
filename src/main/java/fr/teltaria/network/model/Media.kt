package fr.teltaria.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

/**
 * Length and content id default to 0, genre and sticky config to null; every other field must be
 * given.
 */
@Parcelize
data class Media(
        @JsonName("media_url") var mediaUrl: String,
        @JsonName("media_name") var mediaName: String,
        @JsonName("media_length") var mediaLength: Int = 0,
        @JsonName("media_content_id") var mediaContentId: Int = 0,
        @JsonName("media_diff_mode") var mediaDiffMode: String,
        @JsonName("media_channel") var mediaChannel: String,
        @JsonName("media_genre") var mediaGenre: String? = null,
        @JsonName("streaming_type") var streamingType: String,
        @JsonName("sticky_config") var stickyConfig: String? = null
) : Parcelable
