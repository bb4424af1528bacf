package telemetry;

/**
 * A connection's telemetry config: which feature ids are recorded, and for how many calls.
 */
public final class TelemetryConfig {
    public final boolean enabled;
    public final int[] includedKeys;
    public final int[] excludedKeys;
    public final int maxCount;
    public final boolean timingEnabled;

    public TelemetryConfig(boolean enabled, int[] includedKeys, int[] excludedKeys, int maxCount, boolean timingEnabled) {
        this.enabled = enabled;
        this.includedKeys = includedKeys;
        this.excludedKeys = excludedKeys;
        this.maxCount = maxCount;
        this.timingEnabled = timingEnabled;
    }
}
