/*
 * Keeps the views of the deal view layout in final fields set once by the constructor, among them
 * three nested bindings for the members, collections and saved-search sections. It declares one
 * setter for each layout variable: view models for the deal, its notes, its tasks and its sharing,
 * an AddListing, and six StartForResult callbacks. The values of those variables are left to a
 * subclass to store and bind. The static inflate and bind methods create an instance for
 * fragment_deal_view through ViewDataBinding, using the default binding component when none is
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cydevex.compass.R;
import com.cydevex.compass.businessTracker.create.contracts.AddListing;
import com.cydevex.compass.businessTracker.create.views.DealListingCardView;
import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel;
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel;
import com.cydevex.compass.businessTracker.viewModels.DealViewModel;
import com.cydevex.compass.businessTracker.views.DealDetailsView;
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView;
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult;
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel;
import com.cydevex.designsystem.library.components.CompassExtendedFab;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Data binding class for R.layout.fragment_deal_view, with one field per view with an id.
 */
public abstract class DealDetailsBindingBase extends ViewDataBinding {
    public final CompassExtendedFab fab;
    public final CoordinatorLayout clDealView;
    /**
     * A nested binding is exposed as its own binding object rather than as a view, so the caller
     * reaches its views through that object.
     */
    public final SectionMembersViewBinding sectionMembers;
    public final SectionCollectionsViewBinding sectionCollections;
    public final DealDetailsView dealDetailsView;
    public final DealTaskAndNotesView notesView;
    public final DealTaskAndNotesView tasksView;
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat linearLayout;
    /**
     * The border and the FAB spacer are plain Views, and the fields are typed as View.
     */
    public final View dealViewToolbarBorder;
    public final DealListingCardView listingCard;
    public final LinearLayoutCompat container;
    public final CompassToolbar toolbar;
    public final CircularProgressIndicator progressIndicator;
    public final SectionSavedSearchViewBinding sectionSavedSearch;
    public final FragmentContainerView shareBarContainer;
    public final View fabSpace;
    /**
     * Variable values sit in protected fields so that a subclass's setters can store them and its
     * binding pass can read them; each field is null until its setter runs.
     */
    protected AddListing addListing;
    protected StartForResult attachResult;
    protected StartForResult createResult;
    protected StartForResult deleteResult;
    protected StartForResult editResult;
    protected StartForResult listingResult;
    protected StartForResult taskResult;
    protected DealViewModel dealViewModel;
    protected DealNotesViewModel notesViewModel;
    protected CollaborationShareViewModel shareViewModel;
    protected DealTasksViewModel tasksViewModel;

    /**
     * The subclass must pass the views in this parameter order, because each one is assigned to
     * the field of the same name. _localFieldCount is handed to ViewDataBinding as the number of
     * observables the binding watches.
     */
    protected DealDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CompassExtendedFab fab, CoordinatorLayout clDealView, SectionMembersViewBinding sectionMembers, SectionCollectionsViewBinding sectionCollections, DealDetailsView dealDetailsView, DealTaskAndNotesView notesView, DealTaskAndNotesView tasksView, NestedScrollView scrollView, LinearLayoutCompat linearLayout, View dealViewToolbarBorder, DealListingCardView listingCard, LinearLayoutCompat container, CompassToolbar toolbar, CircularProgressIndicator progressIndicator, SectionSavedSearchViewBinding sectionSavedSearch, FragmentContainerView shareBarContainer, View fabSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.clDealView = clDealView;
        this.sectionMembers = sectionMembers;
        this.sectionCollections = sectionCollections;
        this.dealDetailsView = dealDetailsView;
        this.notesView = notesView;
        this.tasksView = tasksView;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
        this.dealViewToolbarBorder = dealViewToolbarBorder;
        this.listingCard = listingCard;
        this.container = container;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
        this.sectionSavedSearch = sectionSavedSearch;
        this.shareBarContainer = shareBarContainer;
        this.fabSpace = fabSpace;
    }

    /**
     * Each setter is abstract, so storing the value and scheduling a rebind is left to the
     * subclass.
     */
    public abstract void setAddListing(AddListing addListing);

    public abstract void setAttachResult(StartForResult attachResult);

    public abstract void setCreateResult(StartForResult createResult);

    public abstract void setDeleteResult(StartForResult deleteResult);

    public abstract void setEditResult(StartForResult editResult);

    public abstract void setListingResult(StartForResult listingResult);

    public abstract void setTaskResult(StartForResult taskResult);

    public abstract void setDealViewModel(DealViewModel dealViewModel);

    public abstract void setNotesViewModel(DealNotesViewModel notesViewModel);

    public abstract void setShareViewModel(CollaborationShareViewModel shareViewModel);

    public abstract void setTasksViewModel(DealTasksViewModel tasksViewModel);

    /**
     * Without a component this uses DataBindingUtil's default component, the same one bind(View)
     * uses.
     */
    public static DealDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DealDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding for it; with attachToRoot
        // the views are added to root.
        return ViewDataBinding.<DealDetailsBindingBase>inflateInternal(inflater, R.layout.fragment_deal_view, root, attachToRoot, component);
    }

    public static DealDetailsBindingBase bind(View view) {
        // Use this for a view that is already inflated, for example one handed to a fragment,
        // instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DealDetailsBindingBase bind(View view, Object component) {
        // The cast expects a view inflated from fragment_deal_view; a view from another layout
        // would give a binding of another class here.
        return (DealDetailsBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_deal_view);
    }
}
