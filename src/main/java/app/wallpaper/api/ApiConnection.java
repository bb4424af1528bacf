package app.wallpaper.api;

import client.ApiSpec;

/**
 * A connection to one API: its client and how many calls were recorded on it.
 */
public final class ApiConnection<O> {
    public final ApiSpec.Client client;
    public int invocationCount;

    public ApiConnection(ApiSpec.Client client) {
        this.client = client;
    }
}
