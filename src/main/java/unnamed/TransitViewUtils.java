package unnamed;

import com.cydevex.compass.listingsV2.views.TransitView;

import java.util.List;

public abstract class TransitViewUtils
{
    /**
     * Both lists must be non-null even though only one is applied. The flag picks the new list
     * over the legacy points.
     */
    public static final void setTransitInfo(final TransitView transitView, final List list, final List list2, final boolean useNewTransitInfo) {
        NullChecks.checkParameterNotNull(transitView, "<this>");
        NullChecks.checkParameterNotNull(list, "transitPoints");
        NullChecks.checkParameterNotNull(list2, "transitInfoList");
        if (useNewTransitInfo) {
            transitView.setNewTransitInfo(list2);
        }
        else {
            transitView.setLegacyTransitInfo(list);
        }
    }
}
