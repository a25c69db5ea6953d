/*
 * The constructor looks up each of the profile screen's views by id under the root. The static
 * inflate builds the view tree and passes its root in. Nothing is ever bound, so every
 * data-binding hook is empty and reports no pending work and no change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_profile (ProfileFragment): the sections list, toolbar, back
 * button, retry banner, contact button and the loading layout. The layout binds no variables.
 */
public class ProfileBinding extends ViewDataBinding {
    public final CoordinatorLayout colContainer;
    public final RecyclerView rvSections;
    public final ViewBinding loadingLayout;
    public final CompassToolbar ctbToolbar;
    public final AppCompatImageView acivBack;
    public final Banner banner;
    public final StickyButton sbContactAgent;

    public ProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a CoordinatorLayout; any other root type
        // throws ClassCastException here.
        this.colContainer = (CoordinatorLayout) root;
        this.rvSections = root.findViewById(R.id.rv_sections);
        final View loading = root.findViewById(R.id.loading_layout);
        // The loading view is wrapped in a lambda so it fits the ViewBinding interface. Its
        // getRoot returns that view, or null when the id is not found.
        this.loadingLayout = () -> loading;
        this.ctbToolbar = root.findViewById(R.id.ctb_toolbar);
        this.acivBack = root.findViewById(R.id.aciv_back);
        this.banner = root.findViewById(R.id.banner);
        this.sbContactAgent = root.findViewById(R.id.sb_contact_agent);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // There is only this three-argument inflate, so callers always pass a parent and the
        // attach flag.
        View root = inflater.inflate(R.layout.fragment_profile, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The binding component is always null here.
        return new ProfileBinding(null, root);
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
        // Any variable id is refused, so nothing can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
