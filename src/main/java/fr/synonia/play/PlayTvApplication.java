package fr.synonia.play;

import android.app.Application;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;

import app.replays.AppKoinDeclaration;

public final class PlayTvApplication extends Application {

	@Override
	public final void onCreate() {
		try {
			super.onCreate();

			AppKoinDeclaration block = new AppKoinDeclaration(2, this);
			// Koin may only be started once per process
			synchronized (GlobalContext.INSTANCE) {
				KoinApplication koinApplication = KoinApplication.Companion.init();
				// The check runs under the lock, so two concurrent starts cannot both see null.
				if (GlobalContext.INSTANCE.getOrNull() != null) {
					throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
				}
				GlobalContext.INSTANCE.startKoin(koinApplication);
				block.invoke(koinApplication);
				koinApplication.createEagerInstances();
			}
			// The audience tag's environment (device, reachability) starts with the program, once
			// Koin's start has set the context it reads.
			analytics.TagProvider.get(this);
		} catch (Throwable thrown) {
			// Every throwable is rethrown with its own type, so onCreate needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
