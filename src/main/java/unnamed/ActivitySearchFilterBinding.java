/*
 * Finds the agent filter screen's views by id for the screen to drive: the toolbar, the tabs over
 * a pager of filter pages, a progress bar and the apply controls. It binds no data, so the binding
 * callbacks are all empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_search_filter: the agent filters screen's toolbar, buy/rent tabs,
 * pages of filters and its apply button. The layout binds no variables.
 */
public class ActivitySearchFilterBinding extends ViewDataBinding {
    public final Toolbar fToolbar;
    public final TabLayout fTabLayout;
    public final ViewPager2 fViewPager;
    public final ProgressBar fProgressBar;
    public final View fApplyBtn;
    public final FilterApplyButton fFilterTitleOnly;
    public final View fFilterWithSubtitle;

    public ActivitySearchFilterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.fToolbar = root.findViewById(R.id.f_toolbar);
        this.fTabLayout = root.findViewById(R.id.f_tab_layout);
        this.fViewPager = root.findViewById(R.id.f_view_pager);
        this.fProgressBar = root.findViewById(R.id.f_progress_bar);
        this.fApplyBtn = root.findViewById(R.id.f_apply_btn);
        // findViewById's generic result is checked against the field's type on assignment. If the
        // view with this id is not a FilterApplyButton, the constructor throws ClassCastException.
        this.fFilterTitleOnly = root.findViewById(R.id.f_filter_title_only);
        this.fFilterWithSubtitle = root.findViewById(R.id.f_filter_with_subtitle);
    }

    public static ActivitySearchFilterBinding inflate(LayoutInflater inflater) {
        // A detached inflation with no component; the root gets no layout params from its XML
        // until it is attached.
        return new ActivitySearchFilterBinding(null, inflater.inflate(R.layout.activity_search_filter, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, since none exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }
}
