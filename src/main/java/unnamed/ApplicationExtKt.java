/*
 * Only checks that the given application is non-null and throws if it is null; the method does
 * nothing else.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.cydevex.compass.CompassApplication;

public abstract class ApplicationExtKt {
    public static final void checkApplication(CompassApplication compassApplication) {
        Intrinsics.checkNotNullParameter(compassApplication, "<this>");
    }
}
