/*
 * Keeps references to the address sheet's header, copy button and directions list for the sheet to
 * fill. No data flows through the binding, so its bind and invalidate methods are empty and its
 * other overrides answer false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * Binding of bottomsheet_fragment_address (AddressBottomSheetFragment): the address header, the
 * copy-address button and the list of apps that give directions. The layout binds no variables.
 */
public class BottomsheetFragmentAddressBinding extends ViewDataBinding {
    public final CardHeader header;
    public final CompassMaterialButton copyAddressButton;
    public final RecyclerView directionsAppsList;

    public BottomsheetFragmentAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.header = root.findViewById(R.id.header);
        this.copyAddressButton = root.findViewById(R.id.copy_address_button);
        this.directionsAppsList = root.findViewById(R.id.directions_apps_list);
        // Clears any tag the layout left on the root before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, so a request to run pending bindings has nothing to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
