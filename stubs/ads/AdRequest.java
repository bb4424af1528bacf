// Stand-in for the ad SDK's ad request, which carries nothing here.
package ads;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
    }
}
