package unnamed;

import android.view.View;

/**
 * Decides whether a view is accepted.
 */
public interface ViewFilter {
    boolean accepts(View view);

    /**
     * Constant taken from FilterConstants, reachable through any ViewFilter reference.
     */
    public static final FilterConstants FILTER = FilterConstants.FILTER;
}
