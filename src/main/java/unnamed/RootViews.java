package unnamed;

import android.view.View;

/** Looks up views by id among the roots a merge layout's binding is made from. */
final class RootViews {
    private RootViews() {
    }

    /** The view with this id among the roots and their children; null if none has it. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View[] roots, int id) {
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
