/*
 * Wraps several one-argument callbacks in a single class, and the kind code picks which one invoke
 * runs. The target and extra fields are cast to a different type for each kind. Kinds 1 and 2
 * handle tracking hits: one handles a failed send and the other a received config. Kinds 3 to 5
 * take a list result and pass it to a detail screen or its view model. Kind 6 releases a Mutex.
 */
package app.replays

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import analytics.session.TrackingSession
import app.analytics.CollectRequest
import app.config.ConfigSource
import app.config.TrackingConfig
import app.detail.DetailFragment
import app.detail.DetailViewModel
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import app.views.ModuleLambda
import connectivity.ReachabilityType
import connectivity.TransmissionType
import fr.synonia.nrj12.R
import app.adapters.ReplayAdapter
import fr.teltaria.network.model.Replay
import fr.teltaria.network.model.Video
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Mutex

/**
 * A cast that does not fit the chosen kind throws ClassCastException at call time.
 */
class ActionLambda(private val target: Any, private val kind: Int, private val extra: Any?) : Lambda<Unit>(1), (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            // 0, 6 and the rest: library lambdas grouped here; nothing builds them
            0 -> throw NullPointerException()
            1 -> {
                val e = input as Exception
                // Only a timeout or a lost connection switches the session to disconnected mode
                // and queues the hit for a later send. Any other exception drops the hit with just
                // a warning.
                if (e is TimeoutError || e is NoConnectionError) {
                    Log.d("MM_SESSION", "Hit timeout or connection error ==> Switch to disconnected mode")
                    with(target as TrackingSession) {
                        environment.setTransmissionType(TransmissionType.DISCONNECTED)
                        environment.setReachability(ReachabilityType.NOT_REACHABLE)
                        hitQueue.enqueue(extra as CollectRequest, ModuleLambda.ignoreResult)
                    }
                } else {
                    Log.w("MM_SESSION", "Unable to send hit. Hit won't be registered as a disconnected hit.", e)
                }
            }
            // Input is the config that the auth response returned, and extra is the pending batch
            // of requests.
            2 -> {
                val trackingConfig = input as TrackingConfig
                Log.d("MM_SESSION", "Received auth response to send hits. Type: ${trackingConfig.source} - CMSVI: ${trackingConfig.cmsVi} (old: ${(target as TrackingSession).sessionInfo?.cmsVi})")
                // Only a PROVIDED config replaces the session info and restamps every request in
                // the batch. Other sources send the batch with the session each request already
                // holds.
                if (trackingConfig.source == ConfigSource.PROVIDED) {
                    target.sessionInfo = trackingConfig
                    (extra as List<CollectRequest>).forEach { it.session = trackingConfig }
                }
                target.sendBatch(extra as List<CollectRequest>)
            }
            3 -> (input as ArrayList<*>).showAssociatedReplays()
            4 -> (input as ArrayList<*>).showRelatedReplays()
            5 -> (input as ArrayList<*>).showRelatedVideos()
            // Casting the input to Throwable throws for any other input before the unlock runs.
            // Extra is passed as the lock owner.
            6 -> {
                input as Throwable
                (target as Mutex).unlock(extra)
            }
            else -> throw UnsupportedOperationException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun ArrayList<*>.showAssociatedReplays() {
        // An empty list leaves the label and the list views untouched.
        if (size > 0) {
            val detailFragment = target as DetailFragment
            detailFragment.binding.associatedReplaysLabel.visibility = View.VISIBLE
            val grid = GridLayoutManager(detailFragment.requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
            detailFragment.binding.associatedReplaysList.layoutManager = grid
            // A new adapter is built on every call, keyed by the current replay id, and the next
            // line reads it back from the view.
            detailFragment.binding.associatedReplaysList.adapter = ReplayAdapter(detailFragment, (extra as Replay).id, detailFragment.resources.getString(R.string.associated_replays), true)
            val adapter = detailFragment.binding.associatedReplaysList.adapter as ReplayAdapter
            adapter.items = this as ArrayList<Any?>
            adapter.notifyDataSetChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun ArrayList<*>.showRelatedReplays() {
        val themes = ArrayList<Any?>()
        themes.addAll(this as ArrayList<Any?>)
        // The cap is 11 rather than 10, so that after the current replay is removed, 10 can still
        // remain.
        if (size > 11) {
            themes.clear()
            themes.addAll(this.subList(0, 11))
        }

        (themes.find { (it as Replay).id == (extra as Replay).id })?.let { themes.remove(it) }
        // Example: 15 items trimmed to 11, current absent, last dropped, leaves 10.
        if (themes.size > 10) themes.removeAt(themes.size - 1)
        (target as DetailViewModel).themes.value = themes
    }

    @Suppress("UNCHECKED_CAST")
    fun ArrayList<*>.showRelatedVideos() {
        (find { (it as Video).id == (extra as Video).id })?.let { remove(it) }
        // Edits the received list in place and drops only one trailing item. For example, 11
        // videos without the current one end at 10.
        if (size > 10) (this as ArrayList<Any?>).removeAt(size - 1)
        (target as DetailViewModel).events.value = this as ArrayList<Any?>
    }
}
