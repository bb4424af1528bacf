/*
 * Holds the process-wide telemetry switches and limits as immutable fields: whether recording and
 * timing are on, the flush interval in milliseconds, the event count and the maximum count.
 */
package telemetry;

/**
 * The process-wide telemetry config.
 */
public final class RootTelemetryConfig {
    public final boolean enabled;
    public final boolean timingEnabled;
    public final int flushIntervalMs;
    public final int eventCount;
    public final int maxCount;

    public RootTelemetryConfig(boolean enabled, boolean timingEnabled, int flushIntervalMs, int eventCount, int maxCount) {
        this.enabled = enabled;
        this.timingEnabled = timingEnabled;
        this.flushIntervalMs = flushIntervalMs;
        this.eventCount = eventCount;
        this.maxCount = maxCount;
    }
}
