/*
 * Declares the profile screen's binding: the views a concrete subclass finds are handed in through
 * the constructor and kept in final fields, the model variable is set through the abstract
 * setModel, and the static inflate and bind methods get the concrete binding for fragment_me from
 * the data binding library, using the app's default binding component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.agent.profile.viewModels.MyProfileViewModel;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Data binding class for R.layout.fragment_me, with one field per view with an id.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final CompassTextView agentEmail;
    public final CompassTextView agentName;
    public final AppCompatImageView compassBanner;
    public final AppCompatImageView contactAgentAvatar;
    /**
     * The binding of an included layout, so its own views are reached through it.
     */
    public final ProfileActionsBinding profileActions;
    public final DoubleLineListItem marketWatch;
    public final DoubleLineListItem marketingCenter;
    public final DoubleLineListItem savedBuildings;
    public final DoubleLineListItem savedSearches;
    public final DoubleLineListItem settings;
    public final DoubleLineListItem share;
    public final DoubleLineListItem taskSharing;
    public final DoubleLineListItem trainingSupport;
    public final DoubleLineListItem unsharedCollections;
    public final View vBannerAnchor;
    /**
     * Protected so the subclass that implements setModel can keep the model for its bindings; it
     * is null until a subclass assigns it.
     */
    protected MyProfileViewModel model;

    protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CompassTextView agentEmail, CompassTextView agentName, AppCompatImageView compassBanner, AppCompatImageView contactAgentAvatar, ProfileActionsBinding profileActions, DoubleLineListItem marketWatch, DoubleLineListItem marketingCenter, DoubleLineListItem savedBuildings, DoubleLineListItem savedSearches, DoubleLineListItem settings, DoubleLineListItem share, DoubleLineListItem taskSharing, DoubleLineListItem trainingSupport, DoubleLineListItem unsharedCollections, View vBannerAnchor) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentEmail = agentEmail;
        this.agentName = agentName;
        this.compassBanner = compassBanner;
        this.contactAgentAvatar = contactAgentAvatar;
        this.profileActions = profileActions;
        this.marketWatch = marketWatch;
        this.marketingCenter = marketingCenter;
        this.savedBuildings = savedBuildings;
        this.savedSearches = savedSearches;
        this.settings = settings;
        this.share = share;
        this.taskSharing = taskSharing;
        this.trainingSupport = trainingSupport;
        this.unsharedCollections = unsharedCollections;
        this.vBannerAnchor = vBannerAnchor;
    }

    public abstract void setModel(MyProfileViewModel model);

    public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent is null unless the app set a default component through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_me and returns whatever binding the library's mapper
        // makes for it; the generic type puts a cast to this class at this call.
        return ViewDataBinding.<ViewDataBindingBase>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    public static ViewDataBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDataBindingBase bind(View view, Object component) {
        // The cast holds only when the mapper's binding for fragment_me is a subclass of this
        // class.
        return (ViewDataBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_me);
    }
}
