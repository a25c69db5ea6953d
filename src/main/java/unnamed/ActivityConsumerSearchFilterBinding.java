/*
 * Looks up seven views by id, once, in the constructor, and keeps them in public fields. A missing
 * id leaves its field null instead of failing. inflate creates the root with no parent and no
 * binding component. All the data binding overrides are no-ops: nothing is observed, so nothing is
 * ever pending and every variable id is rejected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_consumer_search_filter: the consumer filters screen's toolbar,
 * buy/rent tabs, pages of filter rows and its apply area (count title and subtitle). The layout
 * binds no variables.
 */
public class ActivityConsumerSearchFilterBinding extends ViewDataBinding {
    public final Toolbar fToolbar;
    public final TabLayout fTabs;
    public final ViewPager2 fViewPager;
    public final ProgressBar fProgressBar;
    public final View fApplyFilters;
    public final FilterApplyButton fFilterTitleOnly;
    public final TextView fFilterSubtitle;

    public ActivityConsumerSearchFilterBinding(Object bindingComponent, View root) {
        // Zero local fields, so the base class keeps no observable slots for onFieldChange to
        // report.
        super(bindingComponent, root, 0);
        this.fToolbar = root.findViewById(R.id.f_toolbar);
        this.fTabs = root.findViewById(R.id.f_tabs);
        this.fViewPager = root.findViewById(R.id.f_view_pager);
        this.fProgressBar = root.findViewById(R.id.f_progress_bar);
        this.fApplyFilters = root.findViewById(R.id.f_apply_filters);
        this.fFilterTitleOnly = root.findViewById(R.id.f_filter_title_only);
        this.fFilterSubtitle = root.findViewById(R.id.f_filter_subtitle);
    }

    public static ActivityConsumerSearchFilterBinding inflate(LayoutInflater inflater) {
        // Passes a null component and does not attach the root; the caller places it, for example
        // with setContentView.
        return new ActivityConsumerSearchFilterBinding(null, inflater.inflate(R.layout.activity_consumer_search_filter, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returning false means executePendingBindings finds nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells a generic caller that this binding has no variable with that id, so setting
        // one has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
