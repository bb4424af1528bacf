package telemetry;

import client.ApiSpec;

/**
 * A client with the connection info its service sent and the flag its calls are recorded with.
 */
public class BaseClient<T> implements ApiSpec.Client {
    public ConnectionInfo connectionInfo;
    public int invocationFlag;
    public boolean connecting;

    public boolean isConnecting() {
        return connecting;
    }
}
