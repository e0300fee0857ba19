/*
 * Builds one Room TagDatabase lazily under a lock and keeps it in the companion, so every provider
 * returns the same database. It also serves as a Gson ObjectConstructor that returns a new empty
 * collection or map picked by kind, and generateId makes a generated TrackingConfig with a random
 * decimal cmsVi.
 */
package app.tagdb

import android.content.Context
import androidx.room.Room
import app.config.ConfigSource
import app.config.TrackingConfig
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.random.Random
import kotlin.random.nextULong

class TagDatabaseProvider(@JvmField var kind: Int) : ObjectConstructor<Any> {

    constructor() : this(10)

    // the second argument is not used
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) : this(
        when (kind) {
            // Kinds 13, 14 and 16 to 29 are kept; any other, such as 5 or 15, becomes 12, which
            // construct turns into a LinkedTreeMap.
            13, 14, in 16..29 -> kind
            else -> 12
        }
    )

    fun getTagDatabase(context: Context): TagDatabase {
        synchronized(this)  {
            // The check and the build run under one lock, so concurrent calls on this provider see
            // a single build.
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    TagDatabase::class.java,
                    "tag-database"

                ).build()

            }
            return instance as TagDatabase
        }
    }

    override fun construct(): Any {
        // Kinds 1 to 8 choose a concrete type; any other value, including the default 10, falls to
        // LinkedTreeMap.
        return when (kind) {
            1 -> TreeSet<Any>()
            2 -> LinkedHashSet<Any>()
            3 -> ArrayDeque<Any>()
            4 -> ArrayList<Any>()
            5 -> ConcurrentSkipListMap<Any, Any>()
            6 -> ConcurrentHashMap<Any, Any>()
            7 -> TreeMap<Any, Any>()
            8 -> LinkedHashMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    companion object {
        @JvmField
        var shared: TagDatabaseProvider? = null
        var instance: TagDatabase? = null

        @JvmStatic
        fun generateId(): TrackingConfig {
            val config = TrackingConfig()
            config.source = ConfigSource.GENERATED
            config.formatCode = 1
            // The upper bound is below 2^63, so toLong keeps the drawn value unchanged.
            val randomValue = Random.nextULong(1UL, 638111881101312000UL)
            var value = randomValue.toLong()
            var digits = ""
            if (value == 0L) digits = "0"
            else if (value > 0) {
                digits = value.toString(10)
            } else {
                // unsigned decimal form of a value whose top bit is set
                val chars = CharArray(64)
                var i = 63
                val radix: Long = 10
                // Shifting right once and then dividing by 5 is unsigned division by 10: for -1,
                // read as 18446744073709551615, the quotient is 1844674407370955161 and the
                // wrapped subtraction gives digit 5.
                var quotient = ((value ushr 1) / 5)
                val digit: Long = value - (quotient * radix)
                chars[i] = Character.forDigit(digit.toInt(), 10)
                while (quotient > 0) {
                    i--
                    chars[i] = Character.forDigit((quotient % radix).toInt(), 10)
                    quotient /= radix
                }
                // Digits were written right to left, ending at index 63, so the string spans index
                // i to the end.
                digits = chars.concatToString(i, 64)
            }
            config.cmsVi = digits
            return config
        }
    }

}
