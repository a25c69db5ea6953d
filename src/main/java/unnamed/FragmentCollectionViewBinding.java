/*
 * Looks up four views of the collection screen by id, once, in the constructor, and exposes them
 * as final fields. Nothing is ever bound, so every binding hook is a no-op or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_collection_view: the collection view's toolbar, its tabs and their
 * pager, and the snack bar's view. The layout binds no variables.
 */
public class FragmentCollectionViewBinding extends ViewDataBinding {
    public final CoordinatorLayout snackView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Each field is null if the inflated layout lacks that id.
     */
    public FragmentCollectionViewBinding(Object bindingComponent, View root) {
        // The 0 declares no observable local fields.
        super(bindingComponent, root, 0);
        this.snackView = root.findViewById(R.id.collections_view_snack_view);
        this.toolbar = root.findViewById(R.id.collections_view_toolbar);
        this.tabLayout = root.findViewById(R.id.collections_view_tab_layout);
        this.viewPager = root.findViewById(R.id.collections_view_pager);
    }

    public static FragmentCollectionViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no binding component. Without a parent the root's layout_
        // attributes get no LayoutParams, so the container it is later added to supplies them.
        return new FragmentCollectionViewBinding(null, inflater.inflate(R.layout.fragment_collection_view, null, false));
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
