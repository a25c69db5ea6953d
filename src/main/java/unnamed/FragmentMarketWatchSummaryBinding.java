/*
 * Declares the seven views of the market watch summary layout and the ways to create or attach its
 * binding. Being abstract, every instance is a subclass, which holds the binding logic and passes
 * the views it found into the protected constructor. Both inflate overloads and both bind
 * overloads go through the data binding library, using the default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Data binding class for R.layout.fragment_market_watch_summary, with one field per view with an id.
 */
public abstract class FragmentMarketWatchSummaryBinding extends ViewDataBinding {
    public final FrameLayout marketWatchBottomBar;
    public final ProgressBar marketWatchProgressBar;
    public final RecyclerView recyclerView;
    public final CompassSubToolbar subToolbar;
    public final CompassToolbar toolbar;
    public final LinearLayout snackView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * _localFieldCount goes to the base class as the number of observable fields the subclass
     * registers; the views are stored exactly as given.
     */
    protected FragmentMarketWatchSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout marketWatchBottomBar, ProgressBar marketWatchProgressBar, RecyclerView recyclerView, CompassSubToolbar subToolbar, CompassToolbar toolbar, LinearLayout snackView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marketWatchBottomBar = marketWatchBottomBar;
        this.marketWatchProgressBar = marketWatchProgressBar;
        this.recyclerView = recyclerView;
        this.subToolbar = subToolbar;
        this.toolbar = toolbar;
        this.snackView = snackView;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentMarketWatchSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMarketWatchSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is also added to root; the returned binding
        // is the one the library creates for this layout id.
        return ViewDataBinding.<FragmentMarketWatchSummaryBinding>inflateInternal(inflater, R.layout.fragment_market_watch_summary, root, attachToRoot, component);
    }

    public static FragmentMarketWatchSummaryBinding bind(View view) {
        // Uses the library's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMarketWatchSummaryBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout; the cast expects the binding for this
        // layout id to be of this type.
        return (FragmentMarketWatchSummaryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_market_watch_summary);
    }
}
