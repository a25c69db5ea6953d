/*
 * Data-binding class that feeds an ItemView's retry text, title, loading flag and items into one
 * SimilarBuildingsSectionView. The loading and items LiveData are observed in slots 0 and 1, and
 * their changes come back through onFieldChange. Each change sets a bit in mDirtyFlags: 1 for
 * loading, 2 for items, 4 for a new ItemView, 8 for a full rebind. executeBindings clears the
 * flags, rereads all four values and calls bindSimilarBuildingsSection once.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.buildings.views.SimilarBuildingsSectionView;

import java.util.List;

public class SimilarBuildingsSectionBinding extends BaseSimilarBuildingsSectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final SimilarBuildingsSectionView similarBuildingsSectionView;

    public SimilarBuildingsSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SimilarBuildingsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observer slots that updateLiveDataRegistration uses with ids 0 and 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        this.similarBuildingsSectionView = (SimilarBuildingsSectionView) bindings[0];
        this.similarBuildingsSectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside mask 15, so the first pass binds even before an ItemView is set.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int immutableChangedId) {
        // Field ids must match the updateLiveDataRegistration slots used in executeBindings(). Any other slot is
        // ignored.
        if (localFieldId == 0) {
            return onChangeFirstData((LiveData) variable, immutableChangedId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSecondData((LiveData) variable, immutableChangedId);
    }

    public final boolean onChangeFirstData(LiveData firstData, int fieldId) {
        // Only fieldId 0 marks the section dirty; any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSecondData(LiveData secondData, int fieldId) {
        // Same rule as the loading slot, but it sets bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a LiveData update that arrives during binding sets a
            // new bit and gets another pass.
            this.mDirtyFlags = 0;
        }
        ItemView similarBuildings = this.mSimilarBuildings;
        boolean startLoading = false;
        String retryText = null;
        String title = null;
        List similarBuildingsItems = null;
        // Any of the four bits rereads every value. Example: an items update sets only bit 2, yet
        // retryText, title and loading are read again and the adapter gets all four.
        if ((dirtyFlags & 15) != 0) {
            LiveData startSimilarBuildingsLoading = null;
            LiveData similarBuildingsItemsData = null;
            if (similarBuildings != null) {
                retryText = similarBuildings.getRetryText();
                title = similarBuildings.getTitle();
                startSimilarBuildingsLoading = similarBuildings.getLoading();
                similarBuildingsItemsData = similarBuildings.getItems();
            }
            // Registering on each pass moves observation onto the current ItemView's LiveData;
            // when no ItemView is set, null is passed and the old observer is dropped.
            updateLiveDataRegistration(0, startSimilarBuildingsLoading);
            updateLiveDataRegistration(1, similarBuildingsItemsData);
            // A LiveData with no value yet gives null, and safeUnbox turns a null Boolean into
            // false.
            Boolean startLoadingValue = startSimilarBuildingsLoading != null ? (Boolean) startSimilarBuildingsLoading.getValue() : null;
            similarBuildingsItems = similarBuildingsItemsData != null ? (List) similarBuildingsItemsData.getValue() : null;
            startLoading = ViewDataBinding.safeUnbox(startLoadingValue);
        }
        if ((dirtyFlags & 15) != 0) {
            BuildingBindingAdapters.bindSimilarBuildingsSection(this.similarBuildingsSectionView, retryText, similarBuildingsItems, startLoading, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 30 is the only one accepted; other ids return false.
        if (30 != variableId) {
            return false;
        }
        setSimilarBuildings((ItemView) variable);
        return true;
    }

    public void setSimilarBuildings(ItemView similarBuildings) {
        this.mSimilarBuildings = similarBuildings;
        synchronized (this) {
            // Bit 4 lies inside mask 15, so the rebind rereads from the new ItemView and registers
            // its LiveData.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
