/*
 * Helpers that read the two parts of a pair of request parameter and flag using explicit casts,
 * giving callers a RequestParameter and an unboxed boolean.
 */
package unnamed;

import com.instabug.library.networkv2.request.RequestParameter;

import kotlin.Pair;

public abstract class PairExtensionsKt {

    public static final RequestParameter firstAsRequestParameter(Pair<RequestParameter, Boolean> pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return (RequestParameter) pair.c();
    }

    public static final boolean secondAsBoolean(Pair<RequestParameter, Boolean> pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        // Unboxing throws NullPointerException if the stored Boolean is null.
        return ((Boolean) pair.d()).booleanValue();
    }
}
