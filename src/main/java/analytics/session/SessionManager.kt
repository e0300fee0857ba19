package analytics.session

import android.util.Log
import analytics.tasks.DisconnectedSessionManager
import app.analytics.CollectRequest
import app.analytics.StreamingEvent
import app.auth.AuthClient
import app.replays.ActionLambda
import app.core.EnvironmentDataProvider
import app.userinfo.UserInfo
import app.playback.PlaybackState
import java.util.Collections
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dispatch.EventDispatcher

internal class SessionManager(
    private val auth: AuthClient,
    @JvmField val environmentProvider: EnvironmentDataProvider,
    private val userInfo: UserInfo,
) {

    private var currentSession: TrackingSession? = null
    /**
     * Sorted and iterated under sessionLock; the synchronized list also covers the add in
     * sendHits, which takes no lock.
     */
    private val sessions = Collections.synchronizedList(ArrayList<TrackingSession>())

    // Set before init runs: its coroutine may reach collectResults while the constructor goes on
    private val eventLock = Mutex()
    private val sessionLock = Mutex()

    init {
        // Adds this manager to activeSessions under flushLock, then triggers a send.
        EventDispatcher.dispatch {
            DisconnectedSessionManager.flushLock.withLock {
                DisconnectedSessionManager.activeSessions.add(this@SessionManager)
            }
            DisconnectedSessionManager.launchSend()
        }
    }

    private suspend fun startSession() {
        Log.d(TAG, "Creating a new session.")
        currentSession = TrackingSession(auth, environmentProvider, userInfo.serial)
        sessionLock.withLock {
            // sort() needs TrackingSession to be Comparable; it runs under sessionLock so
            // collectResults never iterates mid-sort.
            sessions.add(0, currentSession!!)
            sessions.sort()
        }
        Log.d(TAG, "Active sessions count: ${sessions.size}")
    }

    suspend fun collectResults() = sessionLock.withLock {
        // Only the current session is flushed with false; every other session gets true, which ends
        // it, and leaves the list.
        sessions.map { session ->
            session.flush(if (session == currentSession) false else true)
        }.also { synchronized(sessions) { sessions.removeAll { it.terminated } } }
    }

    fun dispatchEvent(event: StreamingEvent) {
        // A consent type of 1 means the user opted out
        if (userInfo.consentType == 1) {
            Log.d(TAG, "OptOut event: not sent")
            return
        }

        EventDispatcher.dispatch {

            // Serializes events, so two events cannot both see no session and start two.
            eventLock.withLock {
                // Handles an incoming event and passes it to the current session.
                Log.i(TAG, "Handle event $event")

                event.userInfo = userInfo.clone()

                if (currentSession == null) {
                    startSession()
                }
                currentSession!!.sendEvent(event)

                // Close the session once a stream event reports STOP
                if (event.eventType == 2 && event.eventState == PlaybackState.STOP) {
                    // The next event then starts a new session.
                    currentSession = null
                }
            }
        }
    }

    fun sendHits(hits: List<CollectRequest>, needsAuth: Boolean) {
        // One TrackingSession per cmsVi, built from the group's first hit; groupBy never yields an
        // empty group, so index 0 always exists.
        hits.groupBy {
            it.session.cmsVi
        }.forEach { group ->
            group.value[0].session.let {
                Log.d(TAG, "Sending ${group.value.size} hits for ${it.cmsVi} (${it.source}).")
            }

            TrackingSession(
                auth,
                environmentProvider,
                group.value[0].path,
                group.value[0].session,
            ).let { session ->
                sessions.add(session)

                // The session stays in sessions until the next collectResults, but its hits are dropped.
                if (session.terminated) {
                    Log.d("MM_SESSION", "Trying to send hit in terminated session.")
                    return@let
                }

                // A generated session asks the auth URL first, and its hits go out from the callback;
                // the hits of a provided session are sent at once.
                if (needsAuth) {
                    session.auth.requestAuth(session.serial, ActionLambda(session, 2, group.value))
                } else {
                    session.sendBatch(group.value)
                }
            }
        }
    }

    private companion object {
        const val TAG = "MM_SESSION_MANAGER"
    }

}
