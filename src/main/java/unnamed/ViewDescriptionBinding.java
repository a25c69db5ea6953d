package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding of view_description, a merge layout (the card's header, the no-information line, the
 * description's text, the container of its text and media, the courtesy line, the restriction's
 * call to action and the view-full button) that DescriptionView inflates into itself. The layout
 * binds no variables.
 */
public class ViewDescriptionBinding extends ViewDataBinding {
    public final CardHeader descriptionHeader;
    public final CompassTextView noInfoAvailable;
    public final CompassTextView descriptionText;
    public final LinearLayout descriptionMediaContainer;
    public final CompassTextView courtesyOf;
    public final CompassMaterialButton restrictionCta;
    public final CompassMaterialButton viewFullDescriptionButton;

    public ViewDescriptionBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        this.descriptionHeader = RootViews.find(roots, R.id.description_header);
        this.noInfoAvailable = RootViews.find(roots, R.id.no_info_available);
        this.descriptionText = RootViews.find(roots, R.id.description_text);
        this.descriptionMediaContainer = RootViews.find(roots, R.id.description_media_container);
        this.courtesyOf = RootViews.find(roots, R.id.courtesy_of);
        this.restrictionCta = RootViews.find(roots, R.id.restriction_cta);
        this.viewFullDescriptionButton = RootViews.find(roots, R.id.view_full_description_button);
        setRootTag(roots);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
