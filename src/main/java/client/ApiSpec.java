package client;

/**
 * Describes an API; Client is what a connection to it holds.
 */
public final class ApiSpec {
    public interface Client {
    }
}
