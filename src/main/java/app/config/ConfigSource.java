/*
 * Marks where a TrackingConfig came from; both of its constructors set PROVIDED.
 */
package app.config;

public enum ConfigSource {
    GENERATED, PROVIDED
}
