package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem;

/**
 * Binding for R.layout.fragment_vinyl_cache_settings: the cache settings screen's toolbar, the
 * switch that turns the cache on or off, the row that deletes it, and the container snack bars
 * show in. The layout binds no variables.
 */
public class VinylCacheUi extends ViewDataBinding {
    public final View clContainer;
    public final Toolbar toolbar;
    public final SwitchListLineItem vinylCacheSwitch;
    public final DoubleLineListItem deleteVinylCacheItem;

    public VinylCacheUi(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.clContainer = root.findViewById(R.id.cl_container);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.vinylCacheSwitch = root.findViewById(R.id.vinyl_cache_switch);
        this.deleteVinylCacheItem = root.findViewById(R.id.delete_vinyl_cache_item);
    }

    public static VinylCacheUi inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vinyl_cache_settings, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new VinylCacheUi(null, root);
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
