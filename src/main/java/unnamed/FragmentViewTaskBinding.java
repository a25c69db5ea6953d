/*
 * Holds typed references to the views of the fragment_view_task layout so callers can reach them
 * without looking up ids. The static inflate methods build the layout through the data-binding
 * library and cast the result to this type, and the constructor stores each view in a final field.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassCheckBox;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.banner.Banner;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The fields are final, so each view reference is fixed for the lifetime of the binding.
 */
public abstract class FragmentViewTaskBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final LinearLayoutCompat categoryContainer;
    public final LinearLayoutCompat containerFilters;
    public final LinearLayoutCompat containerTaskList;
    public final LinearLayoutCompat containerViewMore;
    public final CompassCheckBox divider;
    public final View dividerAfterFilters;
    public final ImageView expandIcon;
    public final LinearLayout headerContainer;
    public final LinearLayout headerContent;
    /**
     * A nested binding for an included layout, not a plain view; its own views are reached through
     * its fields.
     */
    public final EmptyStateBinding infoContainer;
    public final ImageView ivHeader;
    public final CompassToolbar toolbar;
    public final TextView txtHeaderSubtitle;
    public final TextView txtHeaderSubtitleLeft;
    public final TextView txtHeaderTitle;
    public final TextView txtHeaderTitleLeft;

    /**
     * Arguments are assigned strictly by position, so the four TextViews must arrive in the order
     * subtitle, subtitle-left, title, title-left; swapping two would silently point a field at the
     * wrong view.
     */
    public FragmentViewTaskBinding(Object obj, View view, int i2, AppBarLayout appBarLayout, Banner banner, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, CompassCheckBox compassCheckBox, View view2, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, EmptyStateBinding emptyStateBinding, ImageView imageView2, CompassToolbar compassToolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Hands the binding component, the root view and the count of observed local fields to
        // ViewDataBinding.
        super(obj, view, i2);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.categoryContainer = linearLayoutCompat;
        this.containerFilters = linearLayoutCompat2;
        this.containerTaskList = linearLayoutCompat3;
        this.containerViewMore = linearLayoutCompat4;
        this.divider = compassCheckBox;
        this.dividerAfterFilters = view2;
        this.expandIcon = imageView;
        this.headerContainer = linearLayout;
        this.headerContent = linearLayout2;
        this.infoContainer = emptyStateBinding;
        this.ivHeader = imageView2;
        this.toolbar = compassToolbar;
        this.txtHeaderSubtitle = textView;
        this.txtHeaderSubtitleLeft = textView2;
        this.txtHeaderTitle = textView3;
        this.txtHeaderTitleLeft = textView4;
    }

    /**
     * Same as inflateWithComponent with the default component held by DataBindingUtil, which is
     * null unless the app has set one.
     */
    public static FragmentViewTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // This check runs before every inflation through this entry point. Inflation then uses the
        // default binding component.
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_view_task under viewGroup; viewGroup still supplies layout
     * parameters when attachToParent is false.
     */
    public static FragmentViewTaskBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent: when true, the inflated root is added to viewGroup. The cast fails
        // if the layout binds to another class.
        return (FragmentViewTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_view_task, viewGroup, attachToParent, bindingComponent);
    }
}
