/*
 * Shows a building's amenities. The constructor finds the layout's root, title and text views
 * once. executeBindings then writes the fixed title string and the amenities joined by line breaks
 * whenever the view model is set or all is invalidated. Nothing is observed, so a later change to
 * the amenities shows only after another setViewModel or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

import com.cydevex.compass.buildings.viewModels.BuildingAmenitiesViewModel;

/**
 * Binding for R.layout.section_amenities: a BuildingAmenitiesViewModel's amenities, one a line, under the section's title.
 */
public class SectionAmenitiesBinding extends ViewDataBinding {
    /**
     * Maps the title and text view ids to their indexes in the bindings array; index 0 holds the
     * root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.building_amenities_title, 1);
        VIEW_IDS.put(R.id.building_amenities_text, 2);
    }

    public final LinearLayout root;
    public final TextView title;
    public final TextView text;
    private BuildingAmenitiesViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionAmenitiesBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and fills an array of 3 views at the indexes given by
        // VIEW_IDS. The private constructor then casts each entry to its view type.
        this(component, view, mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private SectionAmenitiesBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        root = (LinearLayout) bindings[0];
        title = (TextView) bindings[1];
        text = (TextView) bindings[2];
        // The root's tag is cleared once the view has been found. setRootTag then tags the view
        // with this binding.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingAmenitiesViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BuildingAmenitiesViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuildingAmenitiesViewModel viewModel = mViewModel;
        // Example: amenities Gym and Pool show as two lines, Gym then Pool, and an empty list
        // gives empty text. A null view model skips the update entirely.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            title.setText(R.string.building_amenities);
            text.setText(String.join("\n", viewModel.getAmenities()));
        }
    }
}
