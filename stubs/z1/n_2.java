// Stand-in for the ad SDK's request configuration under its second name.
package z1;

import java.util.List;

import ads.TestDeviceConfig;

public final class n_2 extends TestDeviceConfig {
    public n_2(List<String> testDeviceIds) {
        super(testDeviceIds);
    }
}
