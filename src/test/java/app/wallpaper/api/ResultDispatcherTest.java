/*
 * Tests ResultDispatcher, which is built for one finished API call; on deliverResult it either
 * queues message 18 carrying an InvocationRecord on the manager's handler or queues nothing. Each
 * test sets the process-wide root config and the client's own config, then delivers a result for
 * feature 7. It then reads the queued message straight off the main looper's queue and removes it,
 * so the handler never logs it.
 */
package app.wallpaper.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import client.ApiConnectionException;
import client.ApiSpec;
import tasks.TaskResult;
import telemetry.BaseClient;
import telemetry.ConnectionInfo;
import telemetry.InvocationRecord;
import telemetry.RootTelemetryConfig;
import telemetry.RootTelemetryManager;
import telemetry.TelemetryConfig;

/** Tests that ResultDispatcher posts one telemetry record per finished task, or nothing. */
@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {
    private static final TaskResult<Object> OK = new TaskResult<>("v", null, false);

    private final ApiManager manager = new ApiManager();
    private final ApiKey<Object> key = new ApiKey<>();
    private final BaseClient<Object> client = new BaseClient<>();
    private final ApiConnection<Object> connection = new ApiConnection<>(client);

    @Before
    public void setUp() {
        // The root config is a process-wide singleton, so it is reset before each test to keep one
        // test's config out of the next.
        RootTelemetryManager.getInstance().config = null;
        manager.connections.put(key, connection);
    }

    private void root(boolean enabled, boolean timing) {
        RootTelemetryManager.getInstance().config = new RootTelemetryConfig(enabled, timing, 1000, 2, 50);
    }

    private void own(int[] included, int[] excluded, boolean timing) {
        client.connectionInfo = new ConnectionInfo(new TelemetryConfig(true, included, excluded, 10, timing));
    }

    /** Delivers the result for feature 7; returns the message queued as 18, or null. */
    private TelemetryMessage send(TaskResult<Object> result, long durationMs) {
        // The start time is set five milliseconds before now, which is why timed records expect a
        // latency of 5.
        new ResultDispatcher<>(manager, 7, key, durationMs, SystemClock.elapsedRealtime() - 5)
                .deliverResult(result);
        if (!manager.handler.hasMessages(18)) {
            return null;
        }
        // Reads the head of the main looper's queue by reflection, which relies on message 18
        // being the only message queued.
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        Object sent = head.obj;
        manager.handler.removeMessages(18);
        return (TelemetryMessage) sent;
    }

    private void assertCodes(int status, int result, Exception e, boolean canceled) {
        InvocationRecord r = send(new TaskResult<>(null, e, canceled), 40).record;
        assertEquals(status, r.statusCode);
        assertEquals(result, r.connectionResultCode);
    }

    private void assertUntimed(long durationMs) {
        InvocationRecord r = send(OK, durationMs).record;
        assertEquals(-1, r.latencyMs);
        assertEquals(0, r.durationMs);
        assertEquals(0, r.timeMillis);
    }

    @Test
    public void successfulTaskPostsTimedRecord() {
        root(true, true);
        TelemetryMessage message = send(OK, 40);
        InvocationRecord r = message.record;
        assertEquals(7, r.featureId);
        assertEquals(0, r.statusCode);
        assertEquals(0, r.connectionResultCode);
        assertEquals(40, r.durationMs);
        assertNotEquals(0, r.timeMillis);
        assertEquals(5, r.latencyMs);
        assertEquals(1000, message.flushIntervalMs);
        assertEquals(2, message.eventCount);
        assertEquals(50, message.requestCount);
    }

    @Test
    public void failuresMapToStatusAndResultCodes() {
        // A cancelled task maps to status 100 and a plain exception to 101, both with result -1.
        // An ApiConnectionException supplies its own status code, and its connection result code
        // when it has one.
        assertCodes(100, -1, null, true);
        assertCodes(101, -1, new IllegalStateException(), false);
        Status status = new Status(8, new Status.ConnectionResult(4));
        assertCodes(8, 4, new ApiConnectionException(status), false);
        assertCodes(9, -1, new ApiConnectionException(new Status(9, null)), false);
    }

    @Test
    public void failedPreconditionSendsNothing() {
        // Each step removes one precondition in turn: a disabled root config, telemetry off on the
        // manager, no connection for the key, and a client that is not a BaseClient.
        root(false, true);
        assertNull(send(OK, 40));
        RootTelemetryManager.getInstance().config = null;
        manager.telemetryEnabled = false;
        assertNull(send(OK, 40));
        manager.telemetryEnabled = true;
        manager.connections.clear();
        assertNull(send(OK, 40));
        manager.connections.put(key, new ApiConnection<>(new ApiSpec.Client() { }));
        assertNull(send(OK, 40));
    }

    @Test
    public void ownConfigFiltersFeaturesAndCapsCount() {
        root(true, true);
        own(new int[] {7}, new int[] {7}, true);
        // A feature that is both included and excluded is still recorded, and the message then
        // carries the own cap of 10 instead of the root 50.
        assertEquals(10, send(OK, 40).requestCount);
        own(new int[] {8}, null, true);
        assertNull(send(OK, 40));
        own(null, new int[] {7}, true);
        assertNull(send(OK, 40));
        own(null, null, true);
        // At the own cap of 10 recorded calls nothing is sent. While the client is connecting, the
        // root maximum of 50 applies instead.
        connection.invocationCount = 10;
        assertNull(send(OK, 40));
        client.connecting = true;
        assertEquals(50, send(OK, 40).requestCount);
    }

    @Test
    public void missingRootConfigUsesDefaults() {
        // Without a root config, the defaults 5000 ms, 0 and 100 are used, and timing stays on.
        TelemetryMessage message = send(OK, 40);
        assertEquals(5000, message.flushIntervalMs);
        assertEquals(0, message.eventCount);
        assertEquals(100, message.requestCount);
        assertEquals(5, message.record.latencyMs);
    }

    @Test
    public void timingOffSendsNoTiming() {
        // Untimed records carry latency -1 and zero duration and time. A duration of 0 causes this
        // on its own, as does a root or own timing flag set to false.
        assertUntimed(0);
        root(true, false);
        assertUntimed(40);
        root(true, true);
        own(null, null, false);
        assertUntimed(40);
    }
}
