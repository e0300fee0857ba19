package fr.synonia.play;

import android.app.Application;

import d2.z_2;

import rx.operators.h_2;

import app.replays.a_2;

public final class PlayTvApplication extends Application {

	@Override
	public final void onCreate() {
		try {
			super.onCreate();

			a_2 block = new a_2(2, this);
			// Koin may only be started once per process
			synchronized (h_2.s_3) {
				i9.a_2 koinApplication = new i9.a_2();
				// The check runs under the lock, so two concurrent starts cannot both see null.
				if (h_2.t != null) {
					throw new z_2(5, "A Koin Application has already been started");
				}
				h_2.t = koinApplication.a;
				block.c(koinApplication);
				koinApplication.a();
			}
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
