/*
 * A data binding for a layout without variables: the constructor finds its header and
 * no-information view among the root views, and every other override does nothing or reports
 * false. inflate goes through DataBindingUtil.inflate, whose result is typed as this binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding of view_transit, the first child of TransitView (the card's header and the
 * no-information line; the view adds its transit rows after it). The layout binds no variables.
 */
public class ViewTransitBinding extends ViewDataBinding {
    public final CardHeader transitHeader;
    public final CompassTextView noInfoAvailable;

    public ViewTransitBinding(DataBindingComponent bindingComponent, View[] roots) {
        // 0 is the number of observed local fields, since the layout declares none.
        super(bindingComponent, roots[0], 0);
        this.transitHeader = RootViews.find(roots, R.id.transit_header);
        this.noInfoAvailable = RootViews.find(roots, R.id.no_info_available);
        // Clears the first root's plain tag before setRootTag records this binding on every root
        // view.
        roots[0].setTag(null);
        setRootTag(roots);
    }

    public static ViewTransitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_transit, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so nothing can ever be pending.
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
