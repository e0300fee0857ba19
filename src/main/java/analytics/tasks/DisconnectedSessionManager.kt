/*
 * Sends hits that were stored in a local database while offline, once the network allows it.
 * launchSend starts sendDisconnectedHits on an IO coroutine guarded by sendLock. That method
 * copies activeSessions under flushLock and asks every session for its config results. It then
 * reads the stored hits, drops those that fail to decode, and sends the rest through the first
 * session's manager, grouped by cmsVersion or by session type. Sent hits are deleted, and the
 * method repeats while full batches keep coming and the network stays reachable.
 */
package analytics.tasks

import android.database.sqlite.SQLiteException
import android.util.Log
import connection.ConnectionListener
import app.analytics.CollectRequestSerializer
import app.analytics.CollectRequest
import app.analytics.hit.HitRequest
import app.config.ConfigSource
import analytics.session.SessionManager
import coroutine.job.contextRef
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Collections

object DisconnectedSessionManager : ConnectionListener {

    /**
     * Resolved on first access to the object; contextRef must hold a context by then, or the !!
     * throws and the object fails to initialize.
     */
    private val hitDao = TagDatabase.provider.getTagDatabase(contextRef.get()!!).hitDao()
    /**
     * Held for a whole send run, including any further batches it sends.
     */
    internal val sendLock = Mutex()
    /**
     * Guards the copy of activeSessions taken at the start of a send.
     */
    internal val flushLock = Mutex()
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("DiscSession"))

    fun launchSend() {
        Log.d("MM_DISC_SESS_MAN", "Trying to send disconnected hits")
        val releaseTask: suspend () -> Unit = { sendLock.unlock() }
        // Only one send runs at a time; the lock is released once it ends
        if (sendLock.tryLock()) {
            // A call arriving while the lock is held returns without queuing another send.
            scope.launch {
                try {
                    sendDisconnectedHits()
                } finally {
                    // Runs in finally, so a send that throws still frees sendLock for the next
                    // launchSend.
                    releaseTask()
                }
            }
        }
    }

    /**
     * All registered sessions are asked for config results, but only the first one's
     * environmentProvider and sendHits are used.
     */
    internal val activeSessions = Collections.synchronizedList(mutableListOf<SessionManager>())

    /**
     * Throws if the stored JSON does not parse, which the caller uses to find unusable rows.
     */
    private fun decodeHit(hitRequest: HitRequest): CollectRequest {
        val collectRequest = Json.decodeFromString(CollectRequestSerializer, hitRequest.serializedHit)
        collectRequest.lastCollectTime = hitRequest.creationTs
        return collectRequest
    }

    suspend fun sendDisconnectedHits() {
        Log.d("MM_DISC_SESS_MAN", "Starting to send disconnected hits")

        // The copy keeps sessions added or removed mid-run from affecting this pass.
        val sessionManagers =
            mutableListOf<SessionManager>().also { listManagers -> flushLock.withLock { activeSessions.toCollection(listManagers) } }
        val sessionManager = sessionManagers.getOrNull(0)

        // An empty session list is treated the same as no network.
        if (sessionManager == null || !sessionManager.environmentProvider.isReachable()) {
            Log.d(
                "MM_DISC_SESS_MAN", "Network not reachable so aborting sending disconnected hits"
            )
            return
        }

        Log.d("MM_DISC_SESS_MAN", "Flush active sessions. Might take up to ~10s if hits network calls timeout.")

        // One entry per config returned by each session; entries may be null.
        val configs = sessionManagers.flatMap { it.collectResults() }

        Log.d("MM_DISC_SESS_MAN", "Active sessions flushed: " + configs.size)

        val hitRequests = try {
            hitDao.getHits()
        } catch (e: Exception) {
            Log.e("MM_DISC_SESS_MAN", "Cannot get hits from DB", e)
            // A read failure ends the run and nothing is deleted.
            return
        }

        val successfullyParsedHitRequests = mutableListOf<HitRequest>()

        hitRequests.forEach { hitRequest ->
            try {
                decodeHit(hitRequest)
                successfullyParsedHitRequests.add(hitRequest)
            } catch (e: Exception) {
                // Undecodable hits are removed so later runs do not retry them; a failed delete
                // only logs, and the loop goes on.
                try {
                    hitDao.deleteHit(hitRequest)
                } catch (e: SQLiteException) {
                    Log.e("MM_DISC_SESS_MAN", "Cannot delete hit", e)
                }
            }
        }

        Log.d("MM_DISC_SESS_MAN", "Sending disconnected requests : " + successfullyParsedHitRequests.size)

        // Each config sends the hits whose cmsVersion equals its cmsVi, flagged as generated only
        // when the config source is GENERATED.
        configs.forEach { config ->
            val persistedHits = successfullyParsedHitRequests.filter { it.cmsVersion == config?.cmsVi }
            val parsedHits = persistedHits.map { decodeHit(it) }
            Log.d(
                "MM_DISC_SESS_MAN",
                "Persisted hits found for ${config?.cmsVi ?: "unknown"} (type: ${config?.source ?: "unknown"}): ${parsedHits.size}"
            )
            sessionManager.sendHits(
                parsedHits, config?.source == ConfigSource.GENERATED
            )
        }

        val cmsVersionsWithConfig = configs.map { it?.cmsVi }.filterNotNull()
        // Hits whose cmsVersion no config claimed are sent by their stored authResponseType
        // instead: PROVIDED with the flag false, GENERATED with true.
        val notFetchedSessionToBeSent =
            successfullyParsedHitRequests.filter { !cmsVersionsWithConfig.contains(it.cmsVersion) }

        val providedSessionInSessionDB =
            notFetchedSessionToBeSent.filter { it.authResponseType == "PROVIDED" }.map { decodeHit(it) }
        Log.d("MM_DISC_SESS_MAN", "Other persisted hits found with a provided session: " + providedSessionInSessionDB.size)
        sessionManager.sendHits(providedSessionInSessionDB, false)
        val generatedSessionInSessionDB =
            notFetchedSessionToBeSent.filter { it.authResponseType == "GENERATED" }.map { decodeHit(it) }
        Log.d("MM_DISC_SESS_MAN", "Other persisted hits found with a generated session: " + generatedSessionInSessionDB.size)
        sessionManager.sendHits(generatedSessionInSessionDB, true)
        Log.d("MM_DISC_SESS_MAN", "Delete registered hit from storage")
        try {
            // Deletes all parsed hits in one call, after every send above has returned.
            hitDao.deleteHits(successfullyParsedHitRequests)
        } catch (e: SQLiteException) {
            Log.e("MM_DISC_SESS_MAN", "Cannot delete hits", e)
            // The same hits would be fetched and sent again, so this attempt ends here
            return
        }
        // A batch of 50 hits means more may still be waiting in the database
        if (hitRequests.size == 50 && sessionManager.environmentProvider.isReachable()) {
            Log.d("MM_DISC_SESS_MAN", "Sending the disconnected hits remaining in the db...")
            // This call runs in the same coroutine, so sendLock stays held until the last batch is
            // done.
            sendDisconnectedHits()
        }
    }

}
