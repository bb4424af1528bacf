package telemetry;

/**
 * Holds the process-wide telemetry config; null until one is known.
 */
public final class RootTelemetryManager {
    public static final RootTelemetryManager instance = new RootTelemetryManager();
    public volatile RootTelemetryConfig config;

    public static RootTelemetryManager getInstance() {
        return instance;
    }
}
