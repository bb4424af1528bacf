package app.wallpaper.api;

/**
 * Names one API among a manager's connections.
 */
public final class ApiKey<O> {
}
