/*
 * Tests MultiCallback in two setups. With a context and a value, c must hand its callback a holder
 * of that context, the value and the context's package name. With an n21 and a view, d(false) must
 * call N0, K and j on the view in that order.
 */
package app.debug;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.android.gms.internal.ads.n21;
import com.google.android.gms.internal.ads.vf0;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tests what MultiCallback hands its client and does to its view. */
@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    @Test
    public void cHandsTheClientContextValueAndPackage() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> got = new ArrayList<>();
        new MultiCallback(context, "v").c((holder, value, pkg) -> got.addAll(List.of(holder.value, value, pkg)));
        assertEquals(List.of(context, "v", context.getPackageName()), got);
    }

    @Test
    public void dCallsN0AndKj() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the view. It records each method name and returns itself,
        // because add always yields true.
        vf0 view = (vf0) Proxy.newProxyInstance(vf0.class.getClassLoader(), new Class<?>[] {vf0.class},
                (proxy, method, args) -> calls.add(method.getName()) ? proxy : null);
        new MultiCallback(new n21(), view).d(false);
        assertEquals(List.of("N0", "K", "j"), calls);
    }
}
