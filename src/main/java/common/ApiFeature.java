package common;

/**
 * A feature that an API method needs from its connection.
 */
public final class ApiFeature {
}
