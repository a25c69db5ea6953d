/*
 * Extension helper that chooses which transit data a TransitView receives. With useNewTransitInfo
 * set it gets transitInfoList through setNewTransitInfo, otherwise transitPoints through
 * setLegacyTransitInfo. Both lists must be non-null, though only one is used.
 */
package unnamed;

import com.cydevex.compass.listingsV2.views.TransitView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class TransitViewUtils
{
    public static final void setTransitInfo(final TransitView transitView, final List transitPoints, final List transitInfoList, final boolean useNewTransitInfo) {
        Intrinsics.checkNotNullParameter(transitView, "<this>");
        Intrinsics.checkNotNullParameter(transitPoints, "transitPoints");
        Intrinsics.checkNotNullParameter(transitInfoList, "transitInfoList");
        if (useNewTransitInfo) {
            transitView.setNewTransitInfo(transitInfoList);
        }
        else {
            transitView.setLegacyTransitInfo(transitPoints);
        }
    }
}
