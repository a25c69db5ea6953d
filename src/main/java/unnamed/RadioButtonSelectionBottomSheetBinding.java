package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Binding for R.layout.bottom_sheet_radio_button_selection: the sheet's title row and the list of
 * its radio rows. The layout binds no variables.
 */
public class RadioButtonSelectionBottomSheetBinding extends ViewDataBinding {
    public final DoubleLineListItem titleItem;
    public final RecyclerView recyclerView;

    public RadioButtonSelectionBottomSheetBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleItem = root.findViewById(R.id.radio_sheet_title);
        this.recyclerView = root.findViewById(R.id.radio_sheet_list);
    }

    public static RadioButtonSelectionBottomSheetBinding inflate(LayoutInflater inflater) {
        return new RadioButtonSelectionBottomSheetBinding(null, inflater.inflate(R.layout.bottom_sheet_radio_button_selection, null, false));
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
