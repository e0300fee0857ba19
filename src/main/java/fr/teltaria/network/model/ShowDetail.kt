/*
 * Holds a show's detail record, filled from JSON through Gson's serialized names and passed
 * between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order. Each nullable value is preceded by an int flag, 0 for null and 1
 * for present. equals and hashCode look at the same set of properties. Nested Radio, Application
 * and Tab objects are written and read through their own parcel code, inline in the same stream.
 */
package fr.teltaria.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for this class.
 */
data class ShowDetail(
    override var id: Int = 0,
    override var detail_id: Int? = null,
    override var title: String? = null,
    @SerializedName("channel_logo_url") override var channelLogoUrl: String? = null,
    @SerializedName("channel_name") override var channelName: String? = null,
    override var category: String? = null,
    override var csa: Int = 0,
    @SerializedName("image_url") override var imageUrl: String? = null,
    @SerializedName("thumbnail_url") override var thumbnailUrl: String? = null,
    override var expired: Boolean = false,
    @SerializedName("share_url") override var shareUrl: String? = null,
    override var summary: String? = null,
    @SerializedName("replay_count") override var replayCount: Int = 0,
    @SerializedName("latest_replay_id") override var latestReplayId: Int? = null,
    @SerializedName("latest_replay_title") override var latestReplayTitle: String? = null,
    @SerializedName("news_count") var newsCount: Int = 0,
    var radio: Radio? = null,
    var application: Application? = null,
    var tabs: ArrayList<Tab>? = null,
    override var is_favorited: Boolean? = false
) : Show, Parcelable {
    /**
     * Returning 0 means no special objects, such as file descriptors, are reported in the parcel.
     */
    override fun describeContents() = 0

    // detail_id, latestReplayId and latestReplayTitle are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDetail) return false
        // Both sides are nullable Booleans, so a null is not equal to false here.
        if (is_favorited != other.is_favorited) return false
        if (expired != other.expired) return false
        if (id != other.id) return false
        if (csa != other.csa) return false
        if (replayCount != other.replayCount) return false
        if (newsCount != other.newsCount) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (channelLogoUrl != other.channelLogoUrl) return false
        if (channelName != other.channelName) return false
        if (category != other.category) return false
        if (shareUrl != other.shareUrl) return false
        if (summary != other.summary) return false
        if (radio != other.radio) return false
        if (application != other.application) return false
        return tabs == other.tabs
    }

    /**
     * Follows the 31-multiplier pattern over the properties that equals compares, and each null
     * contributes 0. For example, is_favorited true, expired false and id 5 give 1, then 31, then
     * 31*31+5 = 966. A null is_favorited and a false one hash alike, which is allowed even though
     * equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = if (is_favorited == true) 1 else 0
        result = 31 * result + (if (expired) 1 else 0)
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
        result = 31 * result + newsCount
        result = 31 * result + (radio?.hashCode() ?: 0)
        result = 31 * result + (application?.hashCode() ?: 0)
        result = 31 * result + (tabs?.hashCode() ?: 0)
        return result
    }
    
    /**
     * The write order here is the exact read order in createFromParcel, and both must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A null writes only the 0 flag; detail_id 42 writes 1 and then 42.
        if (detail_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(detail_id!!)
        }
        out.writeString(title)
        out.writeString(channelLogoUrl)
        out.writeString(channelName)
        out.writeString(category)
        out.writeInt(csa)
        out.writeString(imageUrl)
        out.writeString(thumbnailUrl)
        out.writeInt(if (expired) 1 else 0)
        out.writeString(shareUrl)
        out.writeString(summary)
        out.writeInt(replayCount)
        if (latestReplayId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(latestReplayId!!)
        }
        out.writeString(latestReplayTitle)
        out.writeInt(newsCount)
        if (radio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Radio's own bytes follow its flag directly, so Radio.CREATOR must consume exactly
            // what Radio.writeToParcel produces.
            radio!!.writeToParcel(out, flags)
        }
        if (application == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            application!!.writeToParcel(out, flags)
        }
        if (tabs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the tab bodies so the reader knows how many to read. An empty
            // list writes 1 then 0, and it reads back as an empty list, not null.
            out.writeInt(tabs!!.size)
            for (tab in tabs!!) tab.writeToParcel(out, flags)
        }
        // Keeps three states: 0 alone for null, or 1 followed by 1 for true or 0 for false.
        if (is_favorited == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (is_favorited!!) 1 else 0)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<ShowDetail> {
        override fun createFromParcel(parcel: Parcel): ShowDetail {
            val id = parcel.readInt()
            // Kotlin evaluates the flag read first and reads the value only when the flag is
            // non-zero, which matches the writer's layout.
            val detailId = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val channelLogoUrl = parcel.readString()
            val channelName = parcel.readString()
            val category = parcel.readString()
            val csa = parcel.readInt()
            val imageUrl = parcel.readString()
            val thumbnailUrl = parcel.readString()
            // Any non-zero int reads as true.
            val expired = parcel.readInt() != 0
            val shareUrl = parcel.readString()
            val summary = parcel.readString()
            val replayCount = parcel.readInt()
            val latestReplayId = if (parcel.readInt() == 0) null else parcel.readInt()
            val latestReplayTitle = parcel.readString()
            val newsCount = parcel.readInt()
            // Radio.CREATOR is called only when the presence flag is non-zero, so a null radio
            // consumes nothing more from the stream.
            val radio = if (parcel.readInt() == 0) null else Radio.CREATOR.createFromParcel(parcel)
            val application = if (parcel.readInt() == 0) null else Application.CREATOR.createFromParcel(parcel)
            var tabs: ArrayList<Tab>? = null
            if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                // The list is created with capacity n so the loop's adds do not force it to grow.
                tabs = ArrayList(n)
                for (i in 0 until n) tabs.add(Tab.CREATOR.createFromParcel(parcel))
            }
            val isFavorited = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            return ShowDetail(id, detailId, title, channelLogoUrl, channelName, category, csa, imageUrl, thumbnailUrl, expired, shareUrl, summary, replayCount, latestReplayId, latestReplayTitle, newsCount, radio, application, tabs, isFavorited)
        }
        
        /**
         * Required by Parcelable.Creator; every slot in the returned array starts out null.
         */
        override fun newArray(size: Int): Array<ShowDetail?> = arrayOfNulls(size)
    }
}
