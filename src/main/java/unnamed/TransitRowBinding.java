/*
 * Holds the three views of a transit row, each found by id among the layout's root views, and ties
 * itself to those roots; with nothing to bind, every binding hook does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of view_transit_row, a merge layout (a transit point's name, its walk and distance, and
 * its routes' badges) that TransitRowView inflates into itself. The layout binds no variables.
 */
public class TransitRowBinding extends ViewDataBinding {
    public final CompassTextView transitTitle;
    public final CompassTextView transitSubtitle;
    public final FlexboxLayout transitBadgesContainer;

    public TransitRowBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The first root serves as the binding's root view, so an empty roots array throws
        // ArrayIndexOutOfBoundsException here.
        super(bindingComponent, roots[0], 0);
        this.transitTitle = RootViews.find(roots, R.id.transit_title);
        this.transitSubtitle = RootViews.find(roots, R.id.transit_subtitle);
        this.transitBadgesContainer = RootViews.find(roots, R.id.transit_badges_container);
        // Tags the roots with this binding so that DataBindingUtil.getBinding returns it for them
        // later.
        setRootTag(roots);
    }

    public static TransitRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result takes this method's return type, so the binding made for this layout
        // must be a TransitRowBinding or the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_transit_row, root, attachToRoot);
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
