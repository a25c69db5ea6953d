package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevex.designsystem.library.components.CompassTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of view_schools, a merge layout (the school level tabs, a page of schools per tab and
 * the schools disclaimer) that SchoolsView inflates into itself. The layout binds no variables.
 */
public class SchoolsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final CompassTextView schoolsDisclaimer;

    public SchoolsBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        this.tabLayout = RootViews.find(roots, R.id.tab_layout);
        this.viewPager = RootViews.find(roots, R.id.view_pager);
        this.schoolsDisclaimer = RootViews.find(roots, R.id.schools_disclaimer);
        setRootTag(roots);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
