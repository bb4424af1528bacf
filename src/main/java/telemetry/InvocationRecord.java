/*
 * Holds the values of one recorded API call as immutable fields set once by the constructor.
 * toString renders them all as one readable line, and that line is what the manager's handler
 * logs.
 */
package telemetry;

/**
 * One recorded API call.
 */
public final class InvocationRecord {
    public final int featureId;
    public final int statusCode;
    public final int connectionResultCode;
    public final long durationMs;
    public final long timeMillis;
    public final String methodName;
    public final String methodKey;
    public final int invocationFlag;
    public final int latencyMs;

    /**
     * The values are passed by position, with ints, longs and strings side by side, so callers
     * must keep the order of the field list.
     */
    public InvocationRecord(int featureId, int statusCode, int connectionResultCode, long durationMs, long timeMillis,
            String methodName, String methodKey, int invocationFlag, int latencyMs) {
        this.featureId = featureId;
        this.statusCode = statusCode;
        this.connectionResultCode = connectionResultCode;
        this.durationMs = durationMs;
        this.timeMillis = timeMillis;
        this.methodName = methodName;
        this.methodKey = methodKey;
        this.invocationFlag = invocationFlag;
        this.latencyMs = latencyMs;
    }

    @Override
    public String toString() {
        // Duration and latency are labelled as milliseconds; timeMillis is printed raw.
        return "feature " + featureId + ", status " + statusCode + ", result " + connectionResultCode
                + ", duration " + durationMs + " ms, at " + timeMillis + ", method " + methodName + " " + methodKey
                + ", flag " + invocationFlag + ", latency " + latencyMs + " ms";
    }
}
