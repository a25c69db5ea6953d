package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_virtual_tour_list: the list of a listing's virtual tours. The
 * layout binds no variables.
 */
public class FragmentMediaVirtualTourListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentMediaVirtualTourListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentMediaVirtualTourListBinding inflate(LayoutInflater inflater) {
        return new FragmentMediaVirtualTourListBinding(null, inflater.inflate(R.layout.fragment_virtual_tour_list, null, false));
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
