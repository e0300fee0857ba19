/*
 * Holds one show entry parsed by Gson, with snake_case JSON keys mapped through SerializedName,
 * and passes it between Android components as a Parcelable. equals and hashCode are written by
 * hand so that only some fields count toward identity. writeToParcel and createFromParcel must
 * handle the same fields in the same order. Nullable integers and the nullable favorite flag carry
 * a leading presence marker, while strings rely on Parcel's own null handling.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * latestReplayId and latestReplayTitle have no defaults, so every caller, createFromParcel
 * included, must pass them; the hand-written equals and hashCode below replace the generated ones,
 * while copy and toString still cover all sixteen properties.
 */
data class ShowList(
    override var id: Int = 0,
    override var detail_id: Int? = null,
    override var title: String? = null,
    @SerializedName("channel_logo_url")
    override var channelLogoUrl: String? = null,
    @SerializedName("channel_name")
    override var channelName: String? = null,
    override var category: String? = null,
    override var csa: Int = 0,
    @SerializedName("image_url")
    override var imageUrl: String? = null,
    @SerializedName("thumbnail_url")
    override var thumbnailUrl: String? = null,
    override var expired: Boolean = false,
    @SerializedName("share_url")
    override var shareUrl: String? = null,
    override var summary: String? = null,
    @SerializedName("replay_count")
    override var replayCount: Int = 0,
    @SerializedName("latest_replay_id")
    override var latestReplayId: Int?,
    @SerializedName("latest_replay_title")
    override var latestReplayTitle: String?,
    override var is_favorited: Boolean? = false
) : Show, Parcelable {

    // detail_id and the latest replay fields are left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ShowList) {
            if (is_favorited != other.is_favorited) return false
            if (expired != other.expired) return false
            if (id != other.id) return false
            if (csa != other.csa) return false
            if (replayCount != other.replayCount) return false
            if (title != other.title) return false
            if (imageUrl != other.imageUrl) return false
            if (thumbnailUrl != other.thumbnailUrl) return false
            if (channelLogoUrl != other.channelLogoUrl) return false
            if (channelName != other.channelName) return false
            if (category != other.category) return false
            if (shareUrl != other.shareUrl) return false
            if (summary != other.summary) return false
            return true
        }
        return false
    }

    /**
     * Combines a subset of the fields that equals checks, using the usual 31 multiplier and
     * counting null strings as 0, so equal objects still share a hash; is_favorited does not
     * change it. For expired = false and id = 5, the first two steps give 0 and then 5 before the
     * strings are mixed in.
     */
    override fun hashCode(): Int {
        var result = if (expired) 1 else 0
        result = 31 * result + id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (channelLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + csa
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + replayCount
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A null detail_id is written as a single 0, while 42 is written as 1 followed by 42, so
        // the reader knows whether a second int follows.
        if(detail_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detail_id!!)
        }
        parcel.writeString(title)
        parcel.writeString(channelLogoUrl)
        parcel.writeString(channelName)
        parcel.writeString(category)
        parcel.writeInt(csa)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(if (expired) 1 else 0)
        parcel.writeString(shareUrl)
        parcel.writeString(summary)
        parcel.writeInt(replayCount)
        if(latestReplayId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(latestReplayId!!)
        }
        parcel.writeString(latestReplayTitle)
        // The flag plus value encodes three states: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if(is_favorited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_favorited!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowList> {
        // Nullable values are preceded by a 0/1 presence flag
        override fun createFromParcel(parcel: Parcel): ShowList {
            // Arguments are evaluated left to right, so each read lines up with its constructor
            // position and with the write order above; adding a field means changing both sides at
            // the same position.
            return ShowList(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShowList?> {
            return arrayOfNulls(size)
        }
    }
}
