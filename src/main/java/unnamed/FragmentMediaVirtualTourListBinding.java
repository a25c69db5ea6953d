/*
 * Abstract binding that exposes the virtual tour list's RecyclerView. A subclass passes the found
 * view to the protected constructor, and inflate produces an instance without attaching it to any
 * parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Abstract binding for R.layout.fragment_virtual_tour_list: the list of a listing's virtual tours.
 * The mapper builds it as FragmentVirtualTourListBinding.
 */
public abstract class FragmentMediaVirtualTourListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentMediaVirtualTourListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMediaVirtualTourListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root's layout_ attributes are not applied, so
        // the caller sets layout params when adding the view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_virtual_tour_list, null,
                false, DataBindingUtil.getDefaultComponent());
    }
}
