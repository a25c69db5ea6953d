/*
 * Binds the relate-task layout's toolbar, tab strip and pager to final fields. Unlike the
 * hand-found inflate paths in the other bindings, inflate here goes through
 * ViewDataBinding.inflateInternal with the default component, so the instance comes from the data
 * binding mapper. The constructor finds the three views and tags the root with the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_relate_task: the toolbar, and the tabs and pager of the contacts
 * and deals a task may be related to. The layout binds no variables.
 */
public class FragmentRelateTaskBinding extends ViewDataBinding {
    @NonNull
    public final CompassToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views are found by id in the root's subtree. The zero local field count means no
     * observables are watched.
     */
    public FragmentRelateTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        // The tag lets data binding find this binding again from its root view.
        setRootTag(root);
    }

    @NonNull
    public static FragmentRelateTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's root and attachToRoot pass straight to the inflater, and the mapper
        // supplies the binding for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relate_task, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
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
