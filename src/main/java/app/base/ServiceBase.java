package app.base;

import components.ServiceComponent;

/**
 * Lifecycle hooks every subclass must implement: start, pause and stop.
 */
public abstract class ServiceBase extends ServiceComponent {
  public abstract void onStop();

  public abstract void onStart();

  public abstract void onPause();
}
