package app.wallpaper.api;

/**
 * An API call, known by the id of the feature it uses.
 */
public abstract class ApiOperation {
    public final int featureId;

    public ApiOperation(int featureId) {
        this.featureId = featureId;
    }
}
