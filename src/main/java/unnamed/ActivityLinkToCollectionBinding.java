/*
 * Looks up the collection picker's four views once by id and tags the root with this binding. It
 * binds no expressions, so the rebind and variable hooks always report that there is nothing to
 * do.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.activity_link_to_collection: the toolbar, the search field, the list of the
 * user's collections and its progress. The layout binds no variables.
 */
public class ActivityLinkToCollectionBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar linkToCollectionToolbar;

    @NonNull
    public final EditText linkToCollectionSearch;

    @NonNull
    public final RecyclerView linkToCollectionList;

    @NonNull
    public final ProgressBar linkToCollectionProgress;

    public ActivityLinkToCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.linkToCollectionToolbar = root.findViewById(R.id.link_to_collection_toolbar);
        this.linkToCollectionSearch = root.findViewById(R.id.link_to_collection_search);
        this.linkToCollectionList = root.findViewById(R.id.link_to_collection_list);
        this.linkToCollectionProgress = root.findViewById(R.id.link_to_collection_progress);
        // setRootTag stores this binding on the root view, so DataBindingUtil can later get it
        // back from the view alone.
        setRootTag(root);
    }

    @NonNull
    public static ActivityLinkToCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // inflateInternal asks the data binding mapper for the binding registered under this
        // layout id and returns it as this type. Passing no parent and false leaves attaching to
        // the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_link_to_collection, null, false,
                DataBindingUtil.getDefaultComponent());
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
        // Returns false whatever the id or value, telling callers such as DataBindingUtil that no
        // variable belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
