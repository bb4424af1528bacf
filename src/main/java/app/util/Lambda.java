/*
 * Renders a function object as the generic type of its first directly implemented interface.
 */
package app.util;

import java.io.Serializable;

public abstract class Lambda<R> implements Serializable {
    @Override
    public final String toString() {
        LambdaRenderer.instance.getClass();
        String rendered = getClass().getGenericInterfaces()[0].toString();
        if (rendered.startsWith("kotlin.jvm.functions.")) {
            // 21 is the prefix length, so kotlin.jvm.functions.Function1<...> becomes
            // Function1<...>.
            rendered = rendered.substring(21);
        }
        IntrinsicsKt.checkNotNullWithMessage(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
