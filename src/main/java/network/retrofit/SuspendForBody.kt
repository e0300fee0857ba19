/*
 * Turns a call into the result of a suspending function: d.a adapts the call, and its outcome
 * reaches the continuation through the cancellable path when e is true, or through r8.k_2.j
 * otherwise.
 */
package network.retrofit

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendForBody(
    factory: p0_2, callFactory: t8.j_2, converter: n_2, val d: g_2, val e: Boolean
) : t_2(factory, callFactory, converter) {

    override fun b(call: b0_2, args: Array<Any?>): Any? {
        val adaptedCall = d.a(call) as e_2
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>
        try {
            if (e) {
                // Enqueue the call and suspend until its callback resumes the continuation
                val cancellable = f8.h_2(1, f9.u.a0(continuation))
                cancellable.u()
                cancellable.w(v_2(adaptedCall, 1))
                adaptedCall.z(w_2(cancellable, 1))
                return cancellable.t()
            }
            return r8.k_2.j(adaptedCall, continuation)
        } catch (error: VirtualMachineError) {
            throw error
        } catch (death: ThreadDeath) {
            throw death
        } catch (error: LinkageError) {
            throw error
        } catch (throwable: Throwable) {
            r8.k_2.o0(throwable, continuation)
            return COROUTINE_SUSPENDED
        }
    }

}
