/*
 * Inflates the shared tab of a collection view and exposes its count text, empty line, list and
 * progress bar. The constructor resolves the four views by id and tags the root, while inflate
 * reaches the layout through the base class with the default component. With no variables, every
 * binding hook returns false or does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_collection_shared: the collection view's shared tab, with the
 * listing count, the empty line, the listings and the progress. The layout binds no variables.
 */
public class FragmentCollectionSharedBinding extends ViewDataBinding {
    @NonNull
    public final TextView collectionSharedCount;

    @NonNull
    public final TextView collectionSharedEmpty;

    @NonNull
    public final RecyclerView collectionSharedList;

    @NonNull
    public final ProgressBar collectionSharedProgress;

    /**
     * Nothing is observed, so the base class is given 0 fields.
     */
    public FragmentCollectionSharedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.collectionSharedCount = root.findViewById(R.id.collection_shared_count);
        this.collectionSharedEmpty = root.findViewById(R.id.collection_shared_empty);
        this.collectionSharedList = root.findViewById(R.id.collection_shared_list);
        this.collectionSharedProgress = root.findViewById(R.id.collection_shared_progress);
        setRootTag(root);
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds getRoot()
     * itself.
     */
    @NonNull
    public static FragmentCollectionSharedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collection_shared, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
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

    /**
     * Rejects every id, as the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * With no registered fields this receives no changes, and it returns false whatever it is
     * given.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
