package app.thread;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that gives each new thread the same fixed name and daemon setting; no counter
 * makes the names unique.
 */
public final class NamedThreadFactory implements ThreadFactory {

	public final boolean daemon;
	public final String name;

	public NamedThreadFactory(String name, boolean daemon) {
		this.name = name;
		this.daemon = daemon;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, name);
		// Set before the thread is returned and started, since setDaemon throws on a live thread.
		thread.setDaemon(daemon);
		return thread;
	}
}
