package fr.teltaria.network.model

import android.os.Parcelable

/**
 * Kotlin form of Show.java (which is its compiled shape): ShowList and ShowDetail implement it with
 * Kotlin properties, which Java getter declarations cannot be overridden by.
 */
interface Show : Parcelable {
    var id: Int
    var detail_id: Int?
    // A detail id of 0 means no detail
    val cleanDetailId: Int? get() = if (detail_id == 0) null else detail_id
    var title: String?
    var channelLogoUrl: String?
    var channelName: String?
    var category: String?
    @CSA var csa: Int
    var imageUrl: String?
    var thumbnailUrl: String?
    var expired: Boolean
    var shareUrl: String?
    var summary: String?
    var replayCount: Int
    var latestReplayId: Int?
    var latestReplayTitle: String?
    var is_favorited: Boolean?
}
