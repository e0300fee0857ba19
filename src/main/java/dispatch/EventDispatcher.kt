package dispatch

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the tag's work off the caller's thread, one coroutine per task.
 */
object EventDispatcher {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("Tag"))

    @JvmStatic
    fun dispatch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
