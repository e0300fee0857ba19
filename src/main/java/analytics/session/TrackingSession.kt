package analytics.session

import android.util.Log
import app.analytics.CollectRequest
import app.analytics.CollectRequestSerializer
import app.analytics.StreamingEvent
import app.analytics.hit.HitRequest
import app.auth.AuthClient
import app.config.TrackingConfig
import app.core.EnvironmentDataProvider
import app.hits.HitSender
import app.replays.ActionLambda
import connectivity.TransmissionType
import coroutine.job.contextRef
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import kotlinx.serialization.json.Json
import receiver.HitReceiver
import dispatch.EventDispatcher

/**
 * One audience session: its config (cmsVi and collect URI) comes from the auth URL on the first
 * event; events wait for it, then each becomes a hit with the next rank.
 */
class TrackingSession(
    @JvmField val auth: AuthClient,
    @JvmField val environment: EnvironmentDataProvider,
    @JvmField val serial: String?,
    @JvmField var sessionInfo: TrackingConfig? = null,
) : Comparable<TrackingSession>, HitReceiver {

    @JvmField
    var terminated = false

    @JvmField
    val hitQueue = HitQueue()

    private val hitSender = HitSender(environment)
    private val createdAt = System.nanoTime()
    private val waitingEvents = ArrayList<StreamingEvent>()
    private var authRequested = false
    private var rank = 0
    private var previousPosition = 0

    /** The newest session comes first. */
    override fun compareTo(other: TrackingSession) = other.createdAt.compareTo(createdAt)

    suspend fun sendEvent(event: StreamingEvent) {
        val requestAuth = synchronized(this) {
            if (sessionInfo == null) {
                waitingEvents.add(event)
                !authRequested.also { authRequested = true }
            } else {
                false
            }
        }
        if (requestAuth) {
            auth.requestAuth(serial) { config -> onConfig(config) }
        } else if (sessionInfo != null) {
            buildHit(event)
        }
    }

    private fun onConfig(config: TrackingConfig) {
        Log.d(TAG, "Session config: ${config.source} - CMSVI: ${config.cmsVi}")
        val events = synchronized(this) {
            sessionInfo = config
            ArrayList(waitingEvents).also { waitingEvents.clear() }
        }
        events.forEach { buildHit(it) }
    }

    override fun buildHit(event: StreamingEvent) {
        val config = sessionInfo ?: return
        val hit = synchronized(this) {
            CollectRequest(event.userInfo, environment.settings, event, config.collectUri, ++rank, previousPosition, config, TransmissionType.STANDARD)
                .also { previousPosition = event.position }
        }
        send(hit)
    }

    fun sendBatch(hits: List<CollectRequest>) {
        hits.forEach { send(it) }
    }

    /** Sends what waits for a config that has come; a forced flush ends the session. */
    suspend fun flush(force: Boolean): TrackingConfig? {
        if (sessionInfo != null) {
            val events = synchronized(this) { ArrayList(waitingEvents).also { waitingEvents.clear() } }
            events.forEach { buildHit(it) }
        }
        if (force) {
            terminated = true
        }
        return sessionInfo
    }

    private fun send(hit: CollectRequest) {
        // a hit that fails on a timeout or no connection waits in Room for the network
        hitSender.send(hit, ActionLambda(this, 1, hit))
    }

    /** Stores hits in the tag database, with the session they belong to. */
    class HitQueue {
        fun enqueue(hit: CollectRequest, onStored: (Any?) -> Unit) {
            EventDispatcher.dispatch {
                val config = hit.session
                val dao = TagDatabase.provider.getTagDatabase(contextRef.get()!!).hitDao()
                dao.insertHit(
                    HitRequest(null, config.cmsVi, config.source.name, hit.rank,
                        Json.encodeToString(CollectRequestSerializer, hit), System.currentTimeMillis() / 1000)
                )
                onStored(Unit)
            }
        }
    }

    private companion object {
        const val TAG = "MM_SESSION"
    }
}
