/*
 * Runnable base class with two modes chosen by constructor. Mode 0 runs executeNamed under a
 * thread name formatted from a pattern, then restores the old name. Mode 1 runs executeGif unless
 * the c_2 payload's a() returns true, and reports any throwable to the default handler before
 * rethrowing it.
 */
package app.thread;

public abstract class GuardedTask implements Runnable {

	public final int kind;
	public final Object payload;

	/**
	 * Mode 0: the thread name is formatted once, at construction, not on each run.
	 */
	public GuardedTask(String pattern, Object[] args) {
		this.kind = 0;
		this.payload = Strings.format(pattern, args);
	}

	/**
	 * Mode 1 keeps the c_2 instance for the a() check in run.
	 */
	public GuardedTask(pl.droidsonroids.gif.c_2 gif) {
		this.kind = 1;
		this.payload = gif;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				// Runs under the formatted thread name, then restores the old one.
				String oldName = Thread.currentThread().getName();
				Thread.currentThread().setName((String) payload);
				try {
					executeNamed();
				} finally {
					// Runs even when executeNamed throws, so a pooled thread does not keep the
					// task's name.
					Thread.currentThread().setName(oldName);
				}
				break;
			}
			default:
				try {
                    if (!((pl.droidsonroids.gif.c_2) payload).a()) {
                        executeGif();
                    }
				} catch (Throwable uncaught) {
					// The handler is told first, then the throwable is rethrown so the caller of
					// run still sees the failure.
					Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
					if (handler != null) {
						handler.uncaughtException(Thread.currentThread(), uncaught);
					}
					throw uncaught;
				}
				break;
		}
	}

	public abstract void executeNamed();

	public abstract void executeGif();
}
