/*
 * Finds the launcher's content area, tab pager and bottom navigation by id and ties this binding
 * to the root. It carries no variables, so all binding callbacks stay empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassBottomNavigation;

/**
 * Binding for R.layout.activity_main: the launcher's content (the snackbars' parent), the pager of
 * tab containers and the bottom navigation. The layout binds no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CompassBottomNavigation bottomNavigation;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mainContent = root.findViewById(R.id.main_content);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
        setRootTag(root);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a detached inflation: with a null parent, the root's layout_ attributes become
        // no layout params, and the caller must add the root to a parent or window itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false,
                DataBindingUtil.getDefaultComponent());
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
