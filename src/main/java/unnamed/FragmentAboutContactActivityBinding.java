/*
 * Keeps direct references to five views of the contact activity layout, each found by id once when
 * the binding is built, and the static inflate methods create the view tree and wrap it. Every
 * data-binding hook is empty or answers false, so after construction the binding only gives access
 * to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.views.contacts.ContactResultsEmptyView;

/**
 * Binding for R.layout.fragment_about_contact_activity: a contact's activity timeline (filters
 * label, list, empty states, loading indicator). The layout binds no variables.
 */
public class FragmentAboutContactActivityBinding extends ViewDataBinding {
    public final TextView filtersText;
    public final RecyclerView activitiesList;
    public final ContactResultsEmptyView activitiesEmptyState;
    public final ContactResultsEmptyView activitiesEmptyFiltered;
    public final ProgressBar loadingIndicator;

    public FragmentAboutContactActivityBinding(Object bindingComponent, View root) {
        // The 0 is the number of observed local fields; with none, onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0);
        // findViewById gives null for an id that is absent from the layout, so each field is
        // non-null only while the layout keeps that id.
        this.filtersText = root.findViewById(R.id.filters_text);
        this.activitiesList = root.findViewById(R.id.activities_list);
        this.activitiesEmptyState = root.findViewById(R.id.activities_empty_state);
        this.activitiesEmptyFiltered = root.findViewById(R.id.activities_empty_filtered);
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    /**
     * With no parent the view is not attached, and the layout root's own layout params are
     * dropped.
     */
    public static FragmentAboutContactActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAboutContactActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, which the next line reads.
        View root = inflater.inflate(R.layout.fragment_about_contact_activity, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentAboutContactActivityBinding(null, root);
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
     * Reports every variable id as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
