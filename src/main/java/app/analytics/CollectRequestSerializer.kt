/*
 * Turns a CollectRequest into a flat StoredHit and back, so TrackingSession.HitQueue can keep a
 * hit as text in the tag database through Json.encodeToString. serialize copies fields out of the
 * request, its streaming event and its session config, and deserialize rebuilds those three
 * objects from them. Anything not held in StoredHit comes back with the defaults its constructor
 * gives.
 */
package app.analytics

import android.net.Uri
import app.config.ConfigSource
import app.config.TrackingConfig
import app.playback.PlaybackState
import app.userinfo.UserInfo
import connectivity.TransmissionType
import java.util.EnumMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The JSON form of a hit stored while the collector was unreachable (HitRequest.serializedHit):
 * everything buildUri needs to make the same hit again.
 */
object CollectRequestSerializer : KSerializer<CollectRequest> {

    /**
     * Holds only strings, numbers, enums, maps and lists, so the generated serializer can write
     * it; Uris are kept in their string form.
     */
    @Serializable
    private class StoredHit(
        val path: String?,
        val streamName: String,
        val duration: Int,
        val consentType: Int,
        val extraParams: Map<ParamKey, String>,
        val environmentInfo: Map<ParamKey, String>,
        val multiLevels: List<String>,
        val position: Int,
        val offset: Int?,
        val eventState: PlaybackState,
        val eventType: Int,
        val collectUri: String,
        val rank: Int,
        val previousPosition: Int,
        val sessionCollectUri: String,
        val cmsVi: String,
        val source: ConfigSource,
        val formatCode: Int,
        val timestamp: Long,
        val transmissionMode: TransmissionType,
    )

    /**
     * Taking the generated descriptor makes the JSON shape exactly that of StoredHit.
     */
    override val descriptor: SerialDescriptor = StoredHit.serializer().descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CollectRequest) {
        val event = value.streamingEvent
        val session = value.session
        encoder.encodeSerializableValue(
            StoredHit.serializer(),
            StoredHit(
                value.path, value.streamName, value.duration, value.consentType,
                (value.extraParams as Map<ParamKey, String?>).filterValues { it != null } as Map<ParamKey, String>,
                (value.environmentInfo as Map<ParamKey, String?>).filterValues { it != null } as Map<ParamKey, String>,
                value.multiLevels as List<String>,
                event.position, event.offset, event.eventState, event.eventType,
                value.collectUri.toString(), value.rank, value.previousPosition,
                session.collectUri.toString(), session.cmsVi, session.source, session.formatCode, session.timestamp,
                value.transmissionMode,
            )
        )
    }

    override fun deserialize(decoder: Decoder): CollectRequest {
        val stored = decoder.decodeSerializableValue(StoredHit.serializer())
        // Only path, consent type and stream name are restored; the streaming type comes back as
        // 0, and the stored duration is put into position.
        val userInfo = UserInfo(0, stored.path, stored.consentType, 0, stored.streamName)
        userInfo.position = stored.duration
        userInfo.consents.putAll(stored.extraParams)
        userInfo.tags.addAll(stored.multiLevels)
        // A new TrackingConfig gets only the five stored values, and its other fields keep their
        // defaults.
        val session = TrackingConfig()
        session.collectUri = Uri.parse(stored.sessionCollectUri)
        session.cmsVi = stored.cmsVi
        session.source = stored.source
        session.formatCode = stored.formatCode
        session.timestamp = stored.timestamp
        // Copied into an EnumMap, the same map type as EnvironmentDataProvider.settings, which
        // TrackingSession passes as this argument.
        val environmentInfo = EnumMap<ParamKey, String>(ParamKey::class.java)
        environmentInfo.putAll(stored.environmentInfo)
        return CollectRequest(
            userInfo, environmentInfo,
            StreamingEvent(stored.position, stored.offset, stored.eventState, stored.eventType),
            Uri.parse(stored.collectUri), stored.rank, stored.previousPosition, session, stored.transmissionMode,
        )
    }
}
