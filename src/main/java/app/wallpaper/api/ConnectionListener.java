/*
 * Callbacks for a connection coming up or being suspended with a status code.
 */
package app.wallpaper.api;

public interface ConnectionListener {

    void onConnected();

    void onConnectionSuspended(int connectionStatusCode);
}
