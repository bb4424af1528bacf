package telemetry;

/**
 * What a service sent on connecting, including its telemetry config.
 */
public final class ConnectionInfo {
    public final TelemetryConfig telemetryConfig;

    public ConnectionInfo(TelemetryConfig telemetryConfig) {
        this.telemetryConfig = telemetryConfig;
    }
}
