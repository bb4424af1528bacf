package app.util;

/**
 * Renders lambdas for Lambda.toString; its instance is touched first so the renderer is loaded.
 */
public final class LambdaRenderer {
    public static final LambdaRenderer instance = new LambdaRenderer();
}
