/*
 * Turns a finished task into a telemetry record and posts it to the manager's handler.
 * deliverResult goes ahead only if the manager can record telemetry, the root config is not
 * disabled, and the connection stored under apiKey has a BaseClient. It takes its limits from the
 * root config, from the per-connection TelemetryConfig chosen by findTelemetryConfig, or from
 * fixed defaults. It then maps the task outcome to a status code and a connection-result code,
 * adds timing only when enabled, and sends the InvocationRecord inside a TelemetryMessage.
 */
package app.wallpaper.api;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import client.ApiConnectionException;
import client.ApiSpec;
import tasks.CompletionListener;
import tasks.TaskResult;
import telemetry.BaseClient;
import telemetry.ConnectionInfo;
import telemetry.InvocationRecord;
import telemetry.RootTelemetryConfig;
import telemetry.RootTelemetryManager;
import telemetry.TelemetryConfig;

public final class ResultDispatcher<T> implements CompletionListener<T> {

    public final ApiManager manager;
    public final int featureId;
    public final ApiKey<?> apiKey;
    /**
     * Duration handed in by the caller; a value of 0 or less turns timing off for the record.
     */
    public final long durationMs;
    /**
     * SystemClock.elapsedRealtime reading that latencyMs is measured from.
     */
    public final long startElapsedRealtime;

    /**
     * Returns the client's TelemetryConfig only if it exists, is enabled and admits featureId, and
     * the connection has made fewer than maxCount invocations; otherwise it returns null.
     */
    public static TelemetryConfig findTelemetryConfig(
            ApiConnection<?> connection, BaseClient<?> request, int featureId) {
        TelemetryConfig config = null;
        ConnectionInfo connectionInfo = request.connectionInfo;
        if (connectionInfo != null) {
            config = connectionInfo.telemetryConfig;
        }
        if (config == null) {
            return null;
        }
        if (!config.enabled) {
            return null;
        }
        boolean match = false;
        // includedKeys wins when present, and excludedKeys is then ignored; with includedKeys {5,
        // 7} feature 6 gets null, and with only excludedKeys {6} feature 6 also gets null.
        if (config.includedKeys != null) {
            for (int code : config.includedKeys) {
                if (code == featureId) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                return null;
            }
        } else if (config.excludedKeys != null) {
            for (int code : config.excludedKeys) {
                if (code == featureId) {
                    match = true;
                    break;
                }
            }
            if (match) {
                return null;
            }
        }
        // With maxCount 100, an invocationCount of 99 still passes while 100 yields null.
        if (connection.invocationCount < config.maxCount) {
            return config;
        }
        return null;
    }

    @Override
    public final void deliverResult(TaskResult<T> result) {
        // Each return before the handler call drops the result without telemetry.
        if (!manager.canRecordTelemetry()) {
            return;
        } else {
            RootTelemetryConfig rootConfig = RootTelemetryManager.getInstance().config;

            // A null root config is not a refusal; it leads to the fixed defaults further down.
            if (rootConfig != null && !rootConfig.enabled) {
                return;
            } else {
                ApiConnection<?> connection = manager.connections.get(this.apiKey);

                if (connection == null) {
                    return;
                } else {
                    ApiSpec.Client client = connection.client;

                    if (!(client instanceof BaseClient)) {
                        return;
                    } else {
                        BaseClient baseClient = (BaseClient) client;
                        long duration = this.durationMs;
                        int statusCode = 0;
                        boolean recordTelemetry = true;
                        // Timing needs a positive duration and, when a root config exists, its
                        // timingEnabled flag too.
                        boolean timingEnabled = duration > 0L;
                        int invocationFlag = baseClient.invocationFlag;
                        int flushIntervalMs;
                        int eventCount;
                        int requestCount;
                        if (rootConfig != null) {
                            timingEnabled &= rootConfig.timingEnabled;
                            boolean hasConnectionInfo = baseClient.connectionInfo != null;

                            flushIntervalMs = rootConfig.flushIntervalMs;
                            eventCount = rootConfig.eventCount;

                            // The per-connection config is consulted only when the client has
                            // connection info and is not connecting; if it then yields null, no
                            // record is sent at all.
                            if (hasConnectionInfo && !baseClient.isConnecting()) {
                                TelemetryConfig telemetryConfig = findTelemetryConfig(connection, baseClient, this.featureId);

                                if (telemetryConfig == null) {
                                    return;
                                }

                                // Here timing depends on the per-connection flag and the duration,
                                // not on the root flag combined above.
                                if (!telemetryConfig.timingEnabled || duration <= 0L) {
                                    recordTelemetry = false;
                                }

                                requestCount = telemetryConfig.maxCount;
                            } else {
                                // Without a usable per-connection config, the root limit and the
                                // combined timing flag apply.
                                requestCount = rootConfig.maxCount;
                                recordTelemetry = timingEnabled;
                            }
                        } else {
                            // With no root config: 5000 ms flush interval, event count 0, request
                            // count 100, and timing from the duration alone.
                            flushIntervalMs = 5000;
                            eventCount = 0;
                            requestCount = 100;
                            recordTelemetry = timingEnabled;
                        }

                        int connectionResultCode;
                        // A success keeps statusCode 0 and reports connection-result code 0.
                        if (result.isSuccessful()) {
                            connectionResultCode = 0;
                        } else if (result.isCanceled()) {
                            statusCode = 100;
                            connectionResultCode = -1;
                        } else {
                            Exception exception = result.getException();
                            if (!(exception instanceof ApiConnectionException)) {
                                statusCode = 101;
                                connectionResultCode = -1;
                            } else {
                                ApiConnectionException apiException = (ApiConnectionException) exception;
                                Status status = apiException.status;
                                // An ApiConnectionException carries its Status code, plus the
                                // ConnectionResult error code when one is attached, else -1.
                                statusCode = status.statusCode;
                                if (status.connectionResult != null) {
                                    connectionResultCode = status.connectionResult.errorCode;
                                } else {
                                    connectionResultCode = -1;
                                }
                            }
                        }

                        int latencyMs;
                        long nowMillis;
                        // Wall-clock time stamps the record, while latency uses elapsedRealtime so
                        // that clock changes do not skew it.
                        if (recordTelemetry) {
                            nowMillis = System.currentTimeMillis();
                            latencyMs = (int) (SystemClock.elapsedRealtime() - this.startElapsedRealtime);
                        } else {
                            // Without timing, latency is -1 and both duration and timestamp are
                            // zeroed, but the record is still sent.
                            latencyMs = -1;
                            duration = 0L;
                            nowMillis = 0L;
                        }

                        InvocationRecord record = new InvocationRecord(
                                this.featureId,
                                statusCode,
                                connectionResultCode,
                                duration,
                                nowMillis,
                                null,
                                null,
                                invocationFlag,
                                latencyMs);

                        // The record travels with the event count, flush interval and request
                        // count chosen above.
                        TelemetryMessage message = new TelemetryMessage(record, eventCount, flushIntervalMs, requestCount);

                        // Message 18 hands the record to the manager's handler.
                        Handler handler = manager.handler;
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }

    public ResultDispatcher(ApiManager manager, int featureId, ApiKey<?> apiKey, long durationMs, long startElapsedRealtime) {
        this.manager = manager;
        this.featureId = featureId;
        this.apiKey = apiKey;
        this.durationMs = durationMs;
        this.startElapsedRealtime = startElapsedRealtime;
    }
}
