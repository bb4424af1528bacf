// Stand-in for the ad SDK's request configuration.
package ads;

import java.util.List;

public class TestDeviceConfig {
    public final List<String> testDeviceIds;

    public TestDeviceConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
