/*
 * Holds per-user streaming settings, consent values and tags. clone copies the mutable
 * collections, and equality is by value across the properties. equals and hashCode delegate to
 * isSameAs and computeHashCode, so instances work as hash keys only while those fields are left
 * unchanged.
 */
package app.userinfo

import app.analytics.ParamKey
import java.util.ArrayList
import java.util.EnumMap

class UserInfo(var streamingType: Int, var serial: String?, var consentType: Int, var implementation: Int,
               @JvmField var streamName: String?) : Cloneable {
    @JvmField var primaryCue: (() -> Int?)? = null
    @JvmField var secondaryCue: (() -> Int?)? = null
    @JvmField var position: Int = 0
    var label: String? = null

    /**
     * Map keyed by ParamKey; as an EnumMap it iterates in ParamKey declaration order.
     */
    @JvmField var consents: EnumMap<ParamKey, String> = EnumMap<ParamKey, String>(ParamKey::class.java)
    @JvmField var tags: MutableList<String> = ArrayList<String>()

    /**
     * super.clone copies fields shallowly, so consents and tags are replaced with fresh copies.
     * Edits to the clone's map or list then leave the original untouched, while strings and the
     * cue functions stay shared.
     */
    public override fun clone(): UserInfo {
        val clone = super.clone() as UserInfo

        clone.consents = EnumMap(ParamKey::class.java)
        clone.consents.putAll(consents)

        clone.tags = ArrayList(tags)

        return clone
    }

    fun isSameAs(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals a UserInfo.
        if (other?.javaClass != UserInfo::class.java) return false

        val userInfo = other as UserInfo

        if (serial != userInfo.serial) return false
        if (consentType != userInfo.consentType) return false
        if (streamingType != userInfo.streamingType) return false
		if (primaryCue != userInfo.primaryCue) return false
        if (secondaryCue != userInfo.secondaryCue) return false
		if (implementation != userInfo.implementation) return false
		if (streamName != userInfo.streamName) return false
        if (position != userInfo.position) return false
		if (consents != userInfo.consents) return false
		if (label != userInfo.label) return false
		return tags == userInfo.tags
    }



    fun computeHashCode(): Int {
        // Mixes the same fields that isSameAs compares, with multiplier 31, so equal objects hash
        // alike.
        var result = serial?.hashCode() ?: 0
        // Example: serial null, consentType 1 and streamingType 2 give 0, then 31*0+1 = 1, then
        // 31*1+2 = 33 before the next slot.
        result = 31 * result + Integer.hashCode(consentType)
        result = 31 * result + Integer.hashCode(streamingType)
        result = 31 * result // slot of an always-null property
        result = 31 * result + (primaryCue?.hashCode() ?: 0)
        result = 31 * result + (secondaryCue?.hashCode() ?: 0)
        result = 31 * result + Integer.hashCode(implementation)
          result = 31 * result + (streamName?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + consents.hashCode()
        result = 31 * result // slot of an always-null property
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return isSameAs(other)
    }
     override fun hashCode(): Int = computeHashCode()
}
