/*
 * Defines the contract for a filter view built as an Anko component. A caller attaches it to a
 * context, feeds it a Filter through initOptions, then drives it with a query and a selection. The
 * shared factory constant gives a ready-made ViewFactory whose createView returns a new NHMSView
 * on every call. DefaultImpls holds static forms of the default members for callers that pass
 * default arguments through a bit mask.
 */
package com.cydevex.uilibrary.views;

import android.content.Context;

import apiv3.gen.filterv2.filterconfig.Filter;

import com.cydevex.uilibrary.views.filter.tree.NHMSView;

import snail.Observable;

import org.jetbrains.anko.AnkoComponent;

public interface FilterView extends AnkoComponent {
    ViewFactory factory = ViewFactory.instance;

    final class ViewFactory {
        public static final ViewFactory instance = new ViewFactory();

        public final FilterView createView() {
            return new NHMSView();
        }
    }

    void attach(Context context);

    Observable getCleared();

    String getFilterKey();

    String getTitle();

    void initOptions(Filter filter, boolean isAndLogic);

    /**
     * isAndLogic defaults to false.
     */
    default void initOptions(Filter filter) {
        initOptions(filter, false);
    }

    default void onPause() {}

    void setQuery(String query);

    void setSelection(Object selection);

    boolean isSearchable();

    abstract class DefaultImpls {
        // Applies the default value of isAndLogic when its bit is set in the mask
        public static void initOptions$default(FilterView view, Filter filter, boolean isAndLogic, int mask, Object handler) {
            // A non-null handler makes this throw before the view is touched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initOptions");
            }
            // Bit 2 of the mask stands for the isAndLogic argument. A mask of 2 forces false
            // whatever value was passed, while a mask of 0 keeps the value the caller gave.
            view.initOptions(filter, (mask & 2) != 0 ? false : isAndLogic);
        }

        public static void onPause(FilterView view) {}
    }
}
