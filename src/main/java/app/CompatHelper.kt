/*
 * Groups unrelated helpers behind one class whose `mode` field, fixed at construction, decides how
 * its interface methods behave. The static side does four jobs: it rebuilds a `SavedStateHandle`
 * from a bundle, builds a quoted trigger name, deletes text around a collapsed cursor and widens
 * that range to whole spans, and attaches and drives lifecycle reporting for an activity. The
 * instance side implements `z_2`, `d_2` and `n_2`. Mode 0 turns some of those methods into no-ops
 * and makes the rest throw. Mode 22 silences the profile-installer logging. No state is shared
 * between calls except `mode` and the static `instance` slot.
 */
package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.o0_2

import h2.k_2
import h2.n_2

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import k1.d_2

import l.o_2
import l.z_2

import w0.d0_2
import w0.l_2

/**
 * With the no-argument constructor `mode` is 8, so `d`, `f` and `i` throw
 * `UnsupportedOperationException` while `k` and `g` log.
 */
class CompatHelper(@JvmField val mode: Int) : z_2, d_2, n_2 {

    constructor() : this(8)

    companion object {

        // Starts as null and nothing in this class assigns it, so any reader must handle null.
        @JvmField
        var instance: CompatHelper? = null

        @JvmStatic
        @Suppress("DEPRECATION")
        fun restoreState(inState: Bundle?, state: Bundle?): SavedStateHandle {
            if (inState == null) {
                if (state == null) {
                    return SavedStateHandle()
                }
                val map = HashMap<String, Any?>()
                for (key in state.keySet()) {
                    map[key] = state[key]
                }
                return SavedStateHandle(map)
            }

            // The class loader must be set before the lists are read so that parcelable values can
            // be unmarshalled with the classes that `SavedStateHandle`'s loader can see.
            inState.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys: ArrayList<*>? = inState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = inState.getParcelableArrayList<Parcelable>("values")
            // A missing list or a size mismatch throws `IllegalStateException`, so the index
            // pairing below never runs past either list.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // `LinkedHashMap` keeps the saved key order. A key that is not a String throws
            // `ClassCastException` on the cast below.
            val map = LinkedHashMap<String, Any?>()
            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        // Wraps the name in backticks, for example "user" and "INSERT" give
        // `room_table_modification_trigger_user_INSERT` in backticks.
        @JvmStatic
        public fun triggerName(
            tableName: String,
            triggerType: String
        ): String { return "`${"room_table_modification_trigger"}_${tableName}_$triggerType`" }

        // Returns true only when it deleted something. That needs non-null content and connection,
        // non-negative lengths, a valid collapsed selection, and at least one `d0_2` span
        // overlapping the computed range. A non-empty selection, or a range with no such span,
        // leaves the text untouched and returns false.
        @JvmStatic
        public fun deleteSurroundingText(
            connection: InputConnection?,
            content: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            @Suppress("UNUSED_VARIABLE")
            val lock = l_2.j
            var beforeLength = beforeLength
            var afterLength = afterLength
            var success = false
            if (content != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(content)
                var selectionEnd = Selection.getSelectionEnd(content)
                if (selectionStart != -1 && selectionEnd != -1) {
                    // Only a cursor, not a selection, is handled here. Any selected range falls
                    // through and returns false.
                    if (selectionStart == selectionEnd) {
                        if (inCodePoints) {
                            // Step back over whole code points; a broken surrogate pair yields -1
                            beforeLength = Math.max(beforeLength, 0)
                            val startLength = content.length
                            if (selectionStart < 0 || startLength < selectionStart || beforeLength < 0) {
                                selectionStart = -1
                            } else {
                                var waitingHighSurrogate = false
                                // This counts code points, not chars. Example: "a😀" has the emoji
                                // at indices 1 and 2 and the cursor at 3, with beforeLength 1.
                                // Index 2 is a low surrogate, so the loop waits; index 1 is a high
                                // surrogate, so the count drops to 0. The start becomes 1 and two
                                // chars will go.
                                while (beforeLength != 0) {
                                    selectionStart--
                                    if (selectionStart < 0) {
                                        // Running past index 0 mid-pair marks the range invalid.
                                        // Otherwise the start stops at 0 even if fewer code points
                                        // were available than requested.
                                        selectionStart = if (waitingHighSurrogate) -1 else 0
                                        break
                                    }
                                    val ch = content[selectionStart]
                                    if (waitingHighSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            selectionStart = -1
                                            break
                                        }
                                        beforeLength--
                                        waitingHighSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        beforeLength--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        selectionStart = -1
                                        break
                                    } else {
                                        waitingHighSurrogate = true
                                    }
                                }
                            }

                            // Step forward over whole code points; a broken surrogate pair yields -1
                            afterLength = Math.max(afterLength, 0)
                            val endLength = content.length
                            if (selectionEnd < 0 || endLength < selectionEnd || afterLength < 0) {
                                selectionEnd = -1
                            } else {
                                var waitingLowSurrogate = false
                                // This mirrors the backward walk. A high surrogate advances the
                                // end and then waits for its low half before the count drops.
                                while (afterLength != 0) {
                                    if (selectionEnd >= endLength) {
                                        // Reaching the end of the text mid-pair invalidates the
                                        // range. Otherwise the end clamps to the text length.
                                        selectionEnd = if (waitingLowSurrogate) -1 else endLength
                                        break
                                    }
                                    val ch = content[selectionEnd]
                                    if (waitingLowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            selectionEnd = -1
                                            break
                                        }
                                        afterLength--
                                        selectionEnd++
                                        waitingLowSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        afterLength--
                                        selectionEnd++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        selectionEnd = -1
                                        break
                                    } else {
                                        selectionEnd++
                                        waitingLowSurrogate = true
                                    }
                                }
                            }

                            // If either walk failed, the method returns false before any span
                            // lookup or edit.
                            if (selectionStart == -1 || selectionEnd == -1) {
                                return success
                            }
                        } else {
                            // In char mode the range is clamped, for example cursor 5 with
                            // beforeLength 10 gives a start of 0. The end is capped at
                            // `content.length`.
                            selectionStart = Math.max(selectionStart - beforeLength, 0)
                            selectionEnd = Math.min(selectionEnd + afterLength, content.length)
                        }

                        val spans = content.getSpans(
                            selectionStart, selectionEnd, d0_2::class.java
                        )
                        if (spans != null && spans.isNotEmpty()) {
                            for (span in spans) {
                                // A span may start before the range and/or end after the range.
                                val start = content.getSpanStart(span)
                                val end = content.getSpanEnd(span)
                                // The range grows to the union of all overlapping spans, so a span
                                // is never cut in half by the deletion.
                                selectionStart = Math.min(start, selectionStart)
                                selectionEnd = Math.max(end, selectionEnd)
                            }
                            selectionStart = Math.max(selectionStart, 0)
                            selectionEnd = Math.min(selectionEnd, content.length)

                            // The batch edit wraps the single delete so the connection receives it
                            // as one grouped change.
                            connection.beginBatchEdit()
                            content.delete(selectionStart, selectionEnd)
                            connection.endBatchEdit()

                            success = true
                        }
                    }
                }
            }

            return success
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun registerLifecycleDispatcher(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(o0_2())
            }
            val manager = activity.fragmentManager
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager
                    .beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // This commits the transaction at once, so a later call in the same pass already
                // finds the fragment by its tag.
                manager.executePendingTransactions()
            }
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = (activity as LifecycleOwner).lifecycle
                if (lifecycle is LifecycleRegistry) {
                    (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
                }
            }
        }
    }

    fun setBatchMode(started: Boolean) {
    }
    public fun setAllowed(allowed: Boolean): Unit {}


    override fun c(subMenu: o_2?): Boolean {
        return false
    }

    /**
     * This is a no-op in mode 0. Every other mode, including the default 8, throws.
     */
    override fun d() {
        when (mode) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun b(menu: o_2?, allMenusAreClosing: Boolean) {
    }


    /**
     * Always throws, whatever the argument.
     */
    public fun getProviderInfo(resolveInfo: ResolveInfo?): ProviderInfo {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    @Throws(PackageManager.NameNotFoundException::class)
    public fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }

    fun supportsSpannable(spannable: Spannable?): Boolean {
        return false
    }

    /**
     * These pass-throughs hand back their input unchanged, and `queryResolvers` always returns an
     * empty list.
     */
    fun filterInputs(inputs: Array<InputFilter>?): Array<InputFilter>? {
        return inputs
    }

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    fun wrapInputConnection(
        inputConnection: InputConnection?,
        editorInfo: EditorInfo?
    ): InputConnection? {
        return inputConnection
    }

    fun queryResolvers(packageManager: PackageManager?, intent: Intent?): List<ResolveInfo> {
        return Collections.emptyList()
    }

    /**
     * In mode 0 this returns a new `k_2` on each call and ignores `major` and `minor`. Any other
     * mode throws.
     */
    override fun f(major: Int, minor: Int): h2.z_2 {
        when (mode) {
            0 -> return k_2()
            else -> throw UnsupportedOperationException()
        }
    }

    override fun i(callback: h2.w_2?) {
        when (mode) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Mode 22 drops the report. Otherwise the code is mapped to a result name, and codes without a
     * name (9, or anything outside 1–11) log an empty message.
     */
    override fun k(code: Int, data: Any?) {
        when (mode) {
            22 -> return
            else -> {
                val result = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                when (code) {
                    // Codes 6, 7 and 8 are logged as errors with `data` as the throwable, so for
                    // them `data` must be a `Throwable` or null or the cast throws.
                    6, 7, 8 -> {
                        Log.e("ProfileInstaller", result, data as Throwable?)
                    }
                    else -> {
                        Log.d("ProfileInstaller", result)
                    }
                }
            }
        }
    }

    override fun g() {
        when (mode) {
            // Mode 22 suppresses this message, just as it does in `k`.
            22 -> return
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

}
