/*
 * Gathers the media gallery's views by id under one root and registers itself on that root. With
 * nothing bound, every binding hook is a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevex.compass.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_listing_detail_media: the media gallery's toolbar and tabs (inside
 * the controls container), its pages, and the view snackbars show on. The layout binds no variables.
 */
public class ActivityListingDetailMediaBinding extends ViewDataBinding {
    public final CoordinatorLayout snackView;
    public final LinearLayout controlsContainer;
    public final Toolbar toolbar;
    public final TabLayout mediaTabs;
    public final ViewPager2 mediaPager;

    public ActivityListingDetailMediaBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means the binding observes no fields, which is why
        // onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        this.snackView = root.findViewById(R.id.snack_view);
        this.controlsContainer = root.findViewById(R.id.controls_container);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.mediaTabs = root.findViewById(R.id.media_tabs);
        this.mediaPager = root.findViewById(R.id.media_pager);
        // Tags the root with this binding, so a later lookup from the view finds this instance
        // instead of creating another.
        setRootTag(root);
    }

    public static ActivityListingDetailMediaBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component. The mapper, not this method, decides which class
        // comes back for the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_listing_detail_media, null,
                false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because executeBindings has no work, so there is never anything to flush.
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
