package app.util;

/**
 * The lambda renderer that Lambda.toString touches, so that it is loaded, before it renders.
 */
public final class LambdaRenderer {
    public static final LambdaRenderer instance = new LambdaRenderer();
}
