/*
 * Abstract operation built on a feature id, whose subclasses supply the features a connection
 * needs and whether to retry.
 */
package app.wallpaper.api;

import common.ApiFeature;

public abstract class ApiMethod extends ApiOperation {

    public abstract ApiFeature[] getRequiredFeatures(ApiConnection<?> connection);

    public abstract boolean shouldRetry(ApiConnection<?> connection);

    public ApiMethod(int featureId) {
        super(featureId);
    }
}
