/*
 * Fills the disclaimer section's title and text from a BuildingDisclaimerViewModel. The
 * constructor finds the title and text views through VIEW_IDS, and setViewModel and invalidateAll
 * set the dirty bits. executeBindings writes the fixed title and builds the text from the
 * disclaimer string. When a last-updated time exists, it adds a second line with that date. The
 * view model is not observed, so a new time shows only after the view model is set again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

import com.cydevex.compass.buildings.viewModels.BuildingDisclaimerViewModel;

import java.text.DateFormat;
import java.util.Date;

/**
 * Binding for R.layout.section_disclaimer: the disclaimer, with the date the building's data was last updated when the
 * BuildingDisclaimerViewModel knows it.
 */
public class SectionDisclaimerBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 and 2 of the three-slot bindings array; slot 0 is the root.
        VIEW_IDS.put(R.id.building_disclaimer_title, 1);
        VIEW_IDS.put(R.id.building_disclaimer_text, 2);
    }

    public final LinearLayout root;
    public final TextView title;
    public final TextView text;
    private BuildingDisclaimerViewModel mViewModel;
    // Bits: 1 = view model set, 2 = invalidate all.
    private long mDirtyFlags = -1L;

    public SectionDisclaimerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private SectionDisclaimerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // No observable slots: the time is read once per bind.
        super(component, view, 0);
        root = (LinearLayout) bindings[0];
        title = (TextView) bindings[1];
        text = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BuildingDisclaimerViewModel viewModel) {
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
        setViewModel((BuildingDisclaimerViewModel) variable);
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
        BuildingDisclaimerViewModel viewModel = mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            Long lastUpdatedAt = viewModel.getLastUpdatedAt();
            title.setText(R.string.building_disclaimer_title);
            // Fetched through the root's context, so the text follows that context's resources,
            // such as its locale.
            String disclaimer = root.getContext().getString(R.string.building_disclaimer);
            if (lastUpdatedAt != null) {
                // new Date takes the value as milliseconds since the epoch, and the MEDIUM format
                // uses the default locale and time zone. A time of 0 shows January 1, 1970 in that
                // format, or December 31, 1969 west of UTC.
                String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(lastUpdatedAt));
                // With a null time the text is just the disclaimer. Otherwise the formatted date
                // goes into the last-updated string on a new line.
                disclaimer += "\n" + root.getContext().getString(R.string.building_last_updated, date);
            }
            text.setText(disclaimer);
        }
    }
}
