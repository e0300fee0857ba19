/*
 * A job-state node that can remove itself from its job. unlinkFromJob re-reads the job's state in
 * a loop. If the state is this node alone, it is compare-and-set to Exceptions.EMPTY. If the state
 * is another single node, nothing happens. If the state holds a list, the node marks its next link
 * with a RemovedRef and calls finishRemove on the successor. The lateinit job must be assigned
 * before unlinkFromJob or toString runs.
 */
package coroutine.job

import coroutinecore.Exceptions
import functions.CallbackFunction
import linkedlist.LinkedListNode
import linkedlist.RemovedRef

/**
 * Base class for nodes kept in a job's state; disposing a node unlinks it from its job.
 */
abstract class JobNodeBase : LinkedListNode(), Completion, Incomplete, CallbackFunction {
    final override val isActive: Boolean get() = true

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    final override fun unlinkFromJob() {
        val job = this.job
        // Retries when the compare-and-set loses a race with another state change.
        while (true) {
            val currentState = job.currentState()
            if (currentState is JobNodeBase) {
                if (currentState !== this) return // job updated to something else
                // Atomically replace this node with the empty state
                if (JobSupport.stateUpdater.compareAndSet(job,
                                currentState, Exceptions.EMPTY)) {
                    return
                }
            } else {
                // Any other state without a list leaves nothing to unlink.
                if (currentState is Incomplete && currentState.list != null) {
                    // Unlink this node by swapping its next reference for a removed marker
                    while (true) {
                        val nextNode = next()
                        if (nextNode is RemovedRef) return
                        // A node whose next link points back to itself is left as is.
                        if (nextNode === this) return
                        nextNode as LinkedListNode
                        // The successor's RemovedRef is created once and then reused by later
                        // attempts.
                        var removed = LinkedListNode.removedRefUpdater.get(nextNode) as RemovedRef?
                        if (removed == null) {
                            removed = RemovedRef(nextNode)
                            LinkedListNode.removedRefUpdater.set(nextNode, removed)
                        }
                        while (true) {
                            if (LinkedListNode.nextUpdater.compareAndSet(this, nextNode, removed)) {
                                nextNode.finishRemove()
                                return
                            }
                            // A failed CAS while next is unchanged retries directly; a changed
                            // next re-reads it in the outer loop.
                            if (LinkedListNode.nextUpdater.get(this) !== nextNode) break
                        }
                    }
                }
                return
            }
        }
    }

    final override val list: NodeList?
        get() = null

    final override fun toString(): String {
        return "${this.javaClass.simpleName}@${AppContextHolder.hexAddress(this)}[job@${AppContextHolder.hexAddress(job)}]"
    }

    abstract fun onCompletion(cause: Throwable?)
}
