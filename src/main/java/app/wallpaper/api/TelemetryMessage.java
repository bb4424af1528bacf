package app.wallpaper.api;

import telemetry.InvocationRecord;

/**
 * A record on its way to the manager's handler, with the batching values to log it by.
 */
public final class TelemetryMessage {
    public final InvocationRecord record;
    public final int eventCount;
    public final int flushIntervalMs;
    public final int requestCount;

    public TelemetryMessage(InvocationRecord record, int eventCount, int flushIntervalMs, int requestCount) {
        this.record = record;
        this.eventCount = eventCount;
        this.flushIntervalMs = flushIntervalMs;
        this.requestCount = requestCount;
    }
}
