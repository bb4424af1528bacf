package app.wallpaper.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the API connections by key; its handler logs the telemetry records sent to it as
 * message 18.
 */
public final class ApiManager {
    public final Map<ApiKey<?>, ApiConnection<?>> connections = new ConcurrentHashMap<>();
    public boolean telemetryEnabled = true;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 18) {
            return false;
        }
        Log.i("ApiManager", "telemetry: " + ((TelemetryMessage) msg.obj).record);
        return true;
    });

    public boolean canRecordTelemetry() {
        return telemetryEnabled;
    }
}
