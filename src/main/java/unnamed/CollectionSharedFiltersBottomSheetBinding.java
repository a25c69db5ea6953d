/*
 * Wraps the inflated shared-filters sheet and hands its controls to callers as fields, each looked
 * up once by id. It is a plain view holder in ViewDataBinding form: with no variables and no
 * observed fields, every binding hook does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_collection_shared_filters: the shared tab's filter sheet (shared-only switch, the listing filter's radio buttons, Apply). The layout binds no variables.
 */
public class CollectionSharedFiltersBottomSheetBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final SwitchCompat switchSharedOnly;
    public final RadioGroup rgFilters;
    public final RadioButton rbAll;
    public final RadioButton rbPendingClientReview;
    public final RadioButton rbTourRequests;
    public final RadioButton rbFavorites;
    public final RadioButton rbComments;
    public final RadioButton rbNotInterested;
    public final Button btnApply;

    public CollectionSharedFiltersBottomSheetBinding(Object bindingComponent, View root) {
        // The 0 is the number of observable fields this binding watches, so no field change is
        // tracked.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.switchSharedOnly = root.findViewById(R.id.switch_shared_only);
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // if the layout and these ids disagree.
        this.rgFilters = root.findViewById(R.id.rg_filters);
        this.rbAll = root.findViewById(R.id.rb_all);
        this.rbPendingClientReview = root.findViewById(R.id.rb_pending_client_review);
        this.rbTourRequests = root.findViewById(R.id.rb_tour_requests);
        this.rbFavorites = root.findViewById(R.id.rb_favorites);
        this.rbComments = root.findViewById(R.id.rb_comments);
        this.rbNotInterested = root.findViewById(R.id.rb_not_interested);
        this.btnApply = root.findViewById(R.id.btn_apply);
    }

    public static CollectionSharedFiltersBottomSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's layout_ attributes are not applied, and the view is
        // left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static CollectionSharedFiltersBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_collection_shared_filters, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new CollectionSharedFiltersBottomSheetBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending here, because setVariable accepts no ids and executeBindings
        // does nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the data binding library that this layout does not declare the
        // variable id, so the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
