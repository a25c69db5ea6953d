/*
 * Base type for the binding of the create activity bottom sheet. It holds the five interaction
 * type list items and the header, which a concrete subclass passes to the constructor after
 * mapping the views. Callers get an instance only through the static methods, which inflate the
 * layout or bind an already inflated view and let the data binding mapper pick the class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.listitem.RadioSingleLineListItem;

/**
 * Data binding class for R.layout.fragment_create_activity_bottom_sheet, with one field per view with an id.
 */
public abstract class ActivityTypeBinding extends ViewDataBinding {
    public final RadioSingleLineListItem activityTypeEmail;
    public final RadioSingleLineListItem activityTypeInPerson;
    public final RadioSingleLineListItem activityTypeMessage;
    public final RadioSingleLineListItem activityTypeOther;
    public final RadioSingleLineListItem activityTypePhone;
    public final CompassToolbar header;

    /**
     * Receives the views already found, so the subclass decides how they are looked up.
     * _localFieldCount is the number of observable fields that subclass watches.
     */
    protected ActivityTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioSingleLineListItem activityTypeEmail, RadioSingleLineListItem activityTypeInPerson, RadioSingleLineListItem activityTypeMessage, RadioSingleLineListItem activityTypeOther, RadioSingleLineListItem activityTypePhone, CompassToolbar header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityTypeEmail = activityTypeEmail;
        this.activityTypeInPerson = activityTypeInPerson;
        this.activityTypeMessage = activityTypeMessage;
        this.activityTypeOther = activityTypeOther;
        this.activityTypePhone = activityTypePhone;
        this.header = header;
    }

    public static ActivityTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and leaves the work to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityTypeBinding>inflateInternal(inflater, R.layout.fragment_create_activity_bottom_sheet, root, attachToRoot, component);
    }

    public static ActivityTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTypeBinding bind(View view, Object component) {
        // The view must be the root of this layout, inflated earlier. The result is cast to this
        // type, so whatever the mapper returns must be a subclass or the cast throws.
        return (ActivityTypeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_create_activity_bottom_sheet);
    }
}
