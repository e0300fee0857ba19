@file:JvmName("AppContextHolder")

package coroutine.job

import android.content.Context
import app.network2.ApiErrorResult
import app.network2.ApiValueResult
import app.network2.VideoTokenApi
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fr.teltaria.network.model.VideoToken
import result.ApiResult
import retrofit2.Call
import retrofit2.await

/** The application context, set when Koin starts; the audience tag and its offline mode read it. */
@JvmField
var contextRef: Reference<Context> = WeakReference(null)

/** The player's new token after an HTTP error; its onError takes nothing. */
fun requestToken(context: Context, api: VideoTokenApi, onToken: (Any?) -> Any?, onError: () -> Any?) =
    fetchToken(context, api, onToken) { onError() }

/**
 * Asks the token API for a token, then opens the player through onToken, or reports to onError.
 * The token (or the failure) is handed to the callbacks on the main thread.
 */
fun fetchToken(context: Context, api: VideoTokenApi, onToken: (Any?) -> Any?, onError: (Any?) -> Any?) {
    MainScope().launch {
        val result: ApiResult = withContext(Dispatchers.IO) {
            try {
                val call: Call<VideoToken> = api.getVideoToken(context.packageName)
                ApiValueResult(call.await())
            } catch (e: Exception) {
                ApiErrorResult(e)
            }
        }
        when (result) {
            is ApiValueResult -> onToken(result.value)
            else -> onError((result as ApiErrorResult).error)
        }
    }
}
