/*
 * Binds the my-QR-code sheet and keeps its image in step with a MyProfileViewModel. setViewModel,
 * and changes to the view model's qrCodeFile LiveData, set bits in a dirty mask and ask for a
 * rebind. executeBindings then takes and clears the mask, moves the LiveData observation to the
 * current view model, and shows the decoded file. The mask is only read or written under the
 * binding's own lock.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.R;
import com.cydevex.compass.agent.profile.viewModels.MyProfileViewModel;
import com.cydevex.corelibrary.models.Resource;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;

/**
 * Binding for R.layout.bottom_sheet_my_qr_code: the my-QR-code sheet. Its viewModel variable's
 * qrCodeFile is observed; the image shows the QR code PNG once the file is there.
 */
public class BottomSheetMyQrCodeBinding extends ViewDataBinding {
    /**
     * Maps each id'd view to its slot in the bindings array the constructor reads; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr_code, 1);
        sViewsWithIds.put(R.id.tv_qr_code_title, 2);
        sViewsWithIds.put(R.id.open_profile_button, 3);
        sViewsWithIds.put(R.id.group_info, 4);
        sViewsWithIds.put(R.id.cpi_loader, 5);
        sViewsWithIds.put(R.id.esv_profile_info, 6);
    }

    public final ConstraintLayout rootLayout;
    public final ImageView ivQrCode;
    public final Button openProfileButton;
    public final Group groupInfo;
    public final CircularProgressIndicator cpiLoader;
    public final TextView esvProfileInfo;
    private MyProfileViewModel mViewModel;
    // Bits: 1 = qrCodeFile changed, 2 = view model set, 4 = invalidate all.
    private long mDirtyFlags = -1L;

    public BottomSheetMyQrCodeBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private BottomSheetMyQrCodeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field: the qrCodeFile LiveData, tracked as local field 0.
        super(component, root, 1);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ivQrCode = (ImageView) bindings[1];
        openProfileButton = (Button) bindings[3];
        groupInfo = (Group) bindings[4];
        cpiLoader = (CircularProgressIndicator) bindings[5];
        esvProfileInfo = (TextView) bindings[6];
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass binds even before a view model is set.
        invalidateAll();
    }

    public static BottomSheetMyQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_my_qr_code, parent, attachToParent);
    }

    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MyProfileViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model as replaced; the rebind below picks up its LiveData.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.cydevex.compass.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.cydevex.compass.BR.viewModel != variableId) {
            return false;
        }
        // Any other id is refused with false; a value of another type for viewModel makes this
        // cast throw.
        setViewModel((MyProfileViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Local field 0 is the qrCodeFile registration, and field id 0 is a change of its whole
        // value; only that pair sets bit 1 and reports the change.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during binding sets new
        // bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfileViewModel viewModel = mViewModel;
        // Mask 7 covers all three bits, so any of them rebinds. For example, a fresh binding given
        // a view model has 4|2 = 6, and 6 & 7 is not zero.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Resource<File>> qrCodeFile = viewModel != null ? viewModel.getQrCodeFile() : null;
            // Moves the observation from any earlier LiveData to this one, or drops it when there
            // is no view model.
            updateLiveDataRegistration(0, qrCodeFile);
            Resource<File> resource = qrCodeFile != null ? qrCodeFile.getValue() : null;
            File file = resource != null ? resource.getData() : null;
            // The file is decoded from disk on every pass; a missing resource, missing data or an
            // undecodable file leaves the image empty.
            ivQrCode.setImageBitmap(file != null ? BitmapFactory.decodeFile(file.getPath()) : null);
        }
    }
}
