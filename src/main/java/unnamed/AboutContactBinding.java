/*
 * Data-binding holder for the fragment_about_contact_view layout, keeping a final reference to
 * each view in the inflated hierarchy so callers reach them without lookups: an app bar with
 * collapsing toolbar and toolbar, a tab layout paired with a ViewPager2, an extended FAB, a
 * branding view, a progress bar, a header view and nine generic section views. The constructor
 * only stores the views passed to it. The static inflate methods obtain instances through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass bound to that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevex.designsystem.library.components.AgentBrandingView;
import com.cydevex.designsystem.library.components.CompassExtendedFab;
import com.cydevex.designsystem.library.components.CompassTabLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AboutContactBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AgentBrandingView brandingView;
    public final LinearLayout contentLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CompassExtendedFab extendedFab;
    public final View headerView;
    public final ProgressBar progressBar;
    public final View sectionViewA;
    public final View sectionViewB;
    public final View sectionViewC;
    public final View sectionViewD;
    public final View sectionViewE;
    public final View sectionViewF;
    public final View sectionViewG;
    public final View sectionViewH;
    public final View sectionViewI;
    public final CompassTabLayout tabLayout;
    public final CompassToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Parameters arrive in a different order from the field declarations, with the toolbar first
     * and the view pager last, and each one fills exactly one field; view3 through view11 map in
     * order onto sectionViewA through sectionViewI. The first three arguments go unchanged to
     * ViewDataBinding as the binding component, root view and count of observed local fields.
     */
    public AboutContactBinding(Object obj, View view, int i, CompassToolbar compassToolbar, LinearLayout linearLayout, ProgressBar progressBar, View view2, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, CompassExtendedFab compassExtendedFab, AgentBrandingView agentBrandingView, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, CompassTabLayout compassTabLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.toolbar = compassToolbar;
        this.contentLayout = linearLayout;
        this.progressBar = progressBar;
        this.headerView = view2;
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.extendedFab = compassExtendedFab;
        this.brandingView = agentBrandingView;
        this.sectionViewA = view3;
        this.sectionViewB = view4;
        this.sectionViewC = view5;
        this.sectionViewD = view6;
        this.sectionViewE = view7;
        this.sectionViewF = view8;
        this.sectionViewG = view9;
        this.sectionViewH = view10;
        this.sectionViewI = view11;
        this.tabLayout = compassTabLayout;
        this.viewPager = viewPager2;
    }

    /**
     * Passes DataBindingUtil's app-wide default component, which stays null unless the app has set
     * one.
     */
    public static AboutContactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    public static AboutContactBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (AboutContactBinding) ViewDataBinding.inflateInternal(layoutInflater, com.cydevex.compass.R.layout.fragment_about_contact_view, null, false, obj);
    }
}
