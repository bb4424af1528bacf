// Stand-in for the ad SDK's interstitial load callback.
package j2;

import z1.j_2;

public interface b_2 {
    void c(j_2 loadAdError);

    void e(Object ad);
}
