/*
 * Collects the open house screen's listing, info and action views by id so the screen can fill
 * them in and wire them up. It binds no expressions, so nothing here reads data or sets listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_open_house (the legacy open house screen): back button, the
 * listing's photo, title, subtitle, status and features, the container of info rows, the
 * livestream link and the add-to-calendar button. The layout binds no variables.
 */
public class ActivityOpenHouseBinding extends ViewDataBinding {
    public final View backButton;
    public final ImageView listingImage;
    public final TextView listingTitle;
    public final TextView listingSubtitle;
    public final TextView listingStatus;
    public final TextView listingFeatures;
    public final LinearLayout infoContainer;
    public final TextView linkText;
    public final View calendarButton;

    /**
     * Passes 0 observed fields. Because the views are found eagerly here, each final field stays
     * fixed for the binding's whole life.
     */
    public ActivityOpenHouseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
        this.listingImage = root.findViewById(R.id.listing_image);
        this.listingTitle = root.findViewById(R.id.listing_title);
        this.listingSubtitle = root.findViewById(R.id.listing_subtitle);
        this.listingStatus = root.findViewById(R.id.listing_status);
        this.listingFeatures = root.findViewById(R.id.listing_features);
        this.infoContainer = root.findViewById(R.id.info_container);
        this.linkText = root.findViewById(R.id.link_text);
        this.calendarButton = root.findViewById(R.id.calendar_button);
    }

    public static ActivityOpenHouseBinding inflate(LayoutInflater inflater) {
        // Builds the binding directly from a detached inflation, with no binding component and
        // without going through the mapper. The caller attaches the root.
        return new ActivityOpenHouseBinding(null, inflater.inflate(R.layout.activity_open_house, null, false));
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever calls for a rebind.
        return false;
    }
}
