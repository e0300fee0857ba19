/*
 * Fills the detail screen from a value whose kind is fixed by the branch chosen at construction: a
 * Replay, a Video, or a list of related videos. The replay and video branches hide loadingView,
 * show contentView and set the logo, title, CSA and expiry views for their kind. They also load
 * images through the owner's lazy Picasso instance and wire the play and media buttons. The replay
 * branch also subscribes to the view model's themes LiveData, while the list branch only sets up
 * the horizontal recycler. The result is always Unit.
 */
package app.detail

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.VideoAdapter
import app.image.ImageTransform
import app.replays.ActionLambda
import util.CsaPictogram
import app.util.TextFormat
import ui.dialog.DateFormats
import fr.synonia.nrj12.R
import fr.teltaria.network.model.Replay
import fr.teltaria.network.model.Video
import kotlin.jvm.internal.Lambda

// Branch 0 shows a replay, branch 1 a video, any other fills the list of related videos.
internal class ReplayVideoBinder(
    private val owner: DetailFragment,
    private val branch: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * value is cast according to branch, so a replay, video or list passed to the wrong branch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // branch never changes after construction, so one instance handles one kind of value for
        // its whole life.
        when (branch) {
            0 -> {
                val replay = value as Replay
                with(owner.binding) {
                    loadingView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                    channelLogoContainer.visibility = View.VISIBLE
                    channelLogo.visibility = View.VISIBLE
                    videoTitle.visibility = View.GONE
                    csaVideo.visibility = View.GONE
                    expire.visibility = View.VISIBLE
                    showTitle.text = replay.show.title
                    title.text = replay.title
                    // With an empty URL no load starts, so thumbnail keeps whatever it already
                    // showed.
                    if (replay.thumbnailUrl.isNotEmpty()) {
                        owner.picasso.value.load(replay.thumbnailUrl).placeholder(R.drawable.placeholder_replay).into(thumbnail)
                    }
                    if (replay.thumbnailUrl.isNotEmpty()) {
                        // The background reuses the thumbnail URL, shrunk to 100x100 and run
                        // through ImageTransform with the owner's context, with no placeholder set
                        // while it loads.
                        owner.picasso.value.load(replay.thumbnailUrl).noPlaceholder().resize(100, 100).transform(ImageTransform(owner.context)).into(background)
                    }
                    if (replay.channelLogoUrl.isNotEmpty()) {
                        owner.picasso.value.load(replay.channelLogoUrl).into(channelLogo)
                    }
                    category.text = replay.show.category
                    // The text is set before the check, and INVISIBLE keeps the layout space; this
                    // branch never turns category back to VISIBLE, unlike the video branch.
                    if (replay.show.category.isNullOrEmpty()) {
                        category.visibility = View.INVISIBLE
                    }
                    // This needs DateFormats.airDate to yield a formatter, while the video branch
                    // falls back to empty text.
                    date.text = owner.getString(R.string.date_replay, DateFormats.airDate.get()!!.format(replay.date))
                    CsaPictogram.bindCsa(csaReplay, replay.csa)
                    summary.text = replay.summary
                    duration.text = owner.getString(R.string.time_min, replay.duration / 60)
                    expire.text = replay.expire
                    sectionHeader.text = owner.requireContext().getString(R.string.associated_replays)
                    // The two listeners take the same arguments in opposite orders, so they go
                    // through different constructors of ReplayClickListener.
                    playButton.setOnClickListener(ReplayClickListener(owner, replay))
                    // Play actions are bound only when the replay has media, whereas the video
                    // branch passes video.media unconditionally.
                    replay.media?.let { DetailFragment.bindPlayActions(owner, it) }
                    mediaButton.setOnClickListener(ReplayClickListener(replay, owner))
                    // Each pass through this branch registers a new observer, scoped to the
                    // owner's lifecycle, wrapping ActionLambda branch 3 for this replay.
                    owner.getViewModel().themes.observe(owner, LiveDataObserver(ActionLambda(owner, 3, replay), 0))
                }
            }

            1 -> {
                val video = value as Video
                with(owner.binding) {
                    loadingView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the logo's space in the layout.
                    channelLogoContainer.visibility = View.INVISIBLE
                    channelLogo.visibility = View.INVISIBLE
                    videoTitle.visibility = View.VISIBLE
                    csaVideo.visibility = View.VISIBLE
                    expire.visibility = View.GONE
                    playButton.visibility = View.GONE
                    video.theme?.let {
                        // The lowercased title has " - " collapsed to a space, then goes through
                        // normalize with " " and then with "-" before filling R.string.all_; a
                        // null theme leaves the header text unchanged.
                        val themeTitle = TextFormat.normalize(TextFormat.normalize(it.title.lowercase().replace(" - ", " "), " "), "-")
                        sectionHeader.text = owner.getString(R.string.all_, themeTitle)
                    }
                    if (video.thumbnailUrl.isNotEmpty()) {
                        // Theme ids 1 to 6 pick their own placeholder; a null or other id, such as
                        // 7, falls back to placeholder_radio.
                        val placeholder = when (video.theme?.id) {
                            1 -> R.drawable.placeholder_replay
                            2 -> R.drawable.placeholder_radio
                            3 -> R.drawable.placeholder_music
                            4 -> R.drawable.placeholder_humor
                            5 -> R.drawable.placeholder_gaming
                            6 -> R.drawable.placeholder_lifestyle
                            else -> R.drawable.placeholder_radio
                        }
                        owner.picasso.value.load(video.thumbnailUrl).placeholder(placeholder).into(thumbnail)
                    }
                    if (video.thumbnailUrl.isNotEmpty()) {
                        owner.picasso.value.load(video.thumbnailUrl).noPlaceholder().resize(100, 100).transform(ImageTransform(owner.context)).into(background)
                    }
                    // A null date leaves the previous text, and a missing formatter yields the
                    // string with an empty argument.
                    video.date?.let { videoDate ->
                        date.text = owner.getString(R.string.date_replay, DateFormats.airDate.get()?.format(videoDate) ?: "")
                    }
                    videoTitle.text = video.title
                    CsaPictogram.bindCsa(csaVideo, video.csa)
                    summary.text = video.summary
                    // The seconds are converted to Int before integer division, so 150 shows as 2
                    // minutes; a null duration leaves the old text.
                    video.duration?.let { durationSeconds ->
                        duration.text = owner.getString(R.string.time_min, durationSeconds.toInt() / 60)
                    }
                    // sourceOrigin, not the show category, fills this view, and visibility is set
                    // in both cases.
                    val categoryText = video.sourceOrigin
                    if (!categoryText.isNullOrEmpty()) {
                        category.visibility = View.VISIBLE
                        category.text = categoryText
                    } else {
                        category.visibility = View.INVISIBLE
                    }
                    DetailFragment.bindPlayActions(owner, video.media)
                    mediaButton.setOnClickListener(ClickDispatcher(owner, video, 0))
                }
            }

            else -> {
                val videos = value as ArrayList<Video>
                // An empty list changes nothing, so the recycler and progress views keep their
                // current state.
                if (videos.size > 0) {
                    with(owner.binding) {
                        // The progress view is made visible here and nothing in this class hides
                        // it again.
                        itemsProgress.visibility = View.VISIBLE
                        recyclerView.layoutManager = GridLayoutManager(owner.requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
                        // The adapter is replaced only when the first video has a theme; otherwise
                        // the existing adapter is reused with the new items.
                        videos[0].theme?.let {
                            val themeTitle = TextFormat.normalize(TextFormat.normalize(it.title.lowercase().replace(" - ", " "), " "), "-")
                            recyclerView.adapter = VideoAdapter(owner, owner.getString(R.string.all_, themeTitle))
                        }
                        // The cast throws when the recycler holds no VideoAdapter, for example on
                        // a first call whose first video has no theme.
                        val adapter = recyclerView.adapter as VideoAdapter
                        // The list is handed over as is and the whole grid is refreshed.
                        adapter.items = videos
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        return Unit
    }
}
