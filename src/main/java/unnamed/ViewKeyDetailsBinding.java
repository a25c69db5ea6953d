/*
 * Holds the key-details card's eight views, each found by id among the merge layout's roots, and
 * ties the binding to those roots; with no variables, every binding hook does nothing and no
 * bindings are ever pending.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding of view_key_details, a merge layout (the card's header, the no-information, updated and
 * price-change lines, the key details, the regional key details and the report-a-problem line) that
 * KeyDetailsView inflates into itself. The layout binds no variables.
 */
public class ViewKeyDetailsBinding extends ViewDataBinding {
    public final CardHeader keyDetailsHeader;
    public final CompassTextView noInfoAvailable;
    public final CompassTextView keyDetailsUpdated;
    public final CompassTextView keyDetailsPrice;
    public final RecyclerView keyDetailsList;
    public final View keyDetailsDivider;
    public final RecyclerView regionalKeyDetailsList;
    public final CompassTextView reportProblem;

    public ViewKeyDetailsBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots[0] serves as the binding's root view, so an empty roots array throws
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        this.keyDetailsHeader = RootViews.find(roots, R.id.key_details_header);
        // This id is also used by the description card's no-information line; the lookup here is
        // given this card's roots only.
        this.noInfoAvailable = RootViews.find(roots, R.id.no_info_available);
        this.keyDetailsUpdated = RootViews.find(roots, R.id.key_details_updated);
        this.keyDetailsPrice = RootViews.find(roots, R.id.key_details_price);
        this.keyDetailsList = RootViews.find(roots, R.id.key_details_list);
        // Typed as View, since the divider needs nothing beyond what View offers.
        this.keyDetailsDivider = RootViews.find(roots, R.id.key_details_divider);
        this.regionalKeyDetailsList = RootViews.find(roots, R.id.regional_key_details_list);
        this.reportProblem = RootViews.find(roots, R.id.report_problem);
        // Tags the roots with this binding so that DataBindingUtil.getBinding returns it for them.
        setRootTag(roots);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no variables there is never anything to rebind.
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
