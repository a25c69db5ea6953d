package unnamed;

import com.cydevex.compass.listingsV2.views.TransitView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class TransitViewUtils
{
    /**
     * Both lists must be non-null even though only one is applied. The flag picks the new list
     * over the legacy points.
     */
    public static final void setTransitInfo(final TransitView transitView, final List list, final List list2, final boolean useNewTransitInfo) {
        Intrinsics.checkNotNullParameter(transitView, "<this>");
        Intrinsics.checkNotNullParameter(list, "transitPoints");
        Intrinsics.checkNotNullParameter(list2, "transitInfoList");
        if (useNewTransitInfo) {
            transitView.setNewTransitInfo(list2);
        }
        else {
            transitView.setLegacyTransitInfo(list);
        }
    }
}
