// Stand-in for the ad SDK's ad request under its second name.
package z1;

import ads.AdRequest;

public final class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static final class a_2 extends AdRequest.AdRequestBuilder {
    }
}
