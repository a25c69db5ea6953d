/*
 * Binds a deal details screen to a deal view model, a notes view model, a tasks view model, a
 * share view model and several StartForResult and AddListing callbacks, through the androidx data
 * binding runtime. Setters and LiveData change callbacks only set bits in the shared mDirtyFlags
 * word under the object lock and request a rebind. executeBindings later takes and clears that
 * word, reads only the inputs whose mask bits are set, and pushes them into the toolbar, progress
 * indicator, listing card, deal details view, notes view, tasks view and share bar. Bits 0 to 20
 * track observed slots, bits 21 to 31 track the variables, and bit 32 means a full refresh. Three
 * included section bindings are invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import apiv3.gen.deals.dealsmodel.DealConfidence;
import apiv3.gen.deals.dealsmodel.DealPrice;
import apiv3.gen.deals.dealsmodel.DealType;
import apiv3.gen.deals.dealsmodel.OpportunityStageMetadata;
import apiv3.gen.deals.dealsservice.Deal;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;
import apiv3.gen.people.api.person.Person;

import com.cydevex.compass.R;
import com.cydevex.compass.businessTracker.adapters.DealViewBindingAdaptersKt;
import com.cydevex.compass.businessTracker.create.contracts.AddListing;
import com.cydevex.compass.businessTracker.create.views.DealListingCardView;
import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel;
import com.cydevex.compass.businessTracker.tasks.adapter.TaskAndNotesBindingAdaptersKt;
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel;
import com.cydevex.compass.businessTracker.viewModels.DealViewModel;
import com.cydevex.compass.businessTracker.views.DealDetailsView;
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView;
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult;
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel;
import com.cydevex.corelibrary.models.Resource;
import com.cydevex.designsystem.library.components.CompassExtendedFab;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The view fields and variable fields used here are declared in DealDetailsBindingBase and filled
 * by its constructor, so this class only adds dirty tracking, change dispatch and the binding
 * pass.
 */
public class DealDetailsBinding extends DealDetailsBindingBase {

    /**
     * Places the three section layouts inside the view at index 3, the LinearLayoutCompat passed
     * as linearLayout, and gives their bindings indices 11, 12 and 13. 17 is the total number of
     * view slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views found by resource id rather than by a binding marker, at indices 14 to 16 of
     * the bindings array: the toolbar border, the coordinator layout and the share bar container.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3,
                new String[] {"section_members_view", "section_collections_view", "section_saved_search_view"},
                new int[] {11, 12, 13},
                new int[] {R.layout.section_members_view, R.layout.section_collections_view, R.layout.section_saved_search_view});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deal_view_toolbar_border, 14);
        sViewsWithIds.put(R.id.cl_deal_view, 15);
        sViewsWithIds.put(R.id.share_bar_container, 16);
    }

    // each bit marks an observed field or variable whose bindings must be refreshed
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and collects 17 views into an array, including the three
     * section bindings, before the main constructor casts them.
     */
    public DealDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Each array index is cast to the view type expected at that position. The 21 passed to super
     * is the number of observed slots, which matches localFieldId 0 to 20 in onFieldChange.
     */
    public DealDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
                , (CompassExtendedFab) bindings[9]
                , (CoordinatorLayout) bindings[15]
                , (SectionMembersViewBinding) bindings[11]
                , (SectionCollectionsViewBinding) bindings[12]
                , (DealDetailsView) bindings[4]
                , (DealTaskAndNotesView) bindings[7]
                , (DealTaskAndNotesView) bindings[6]
                , (NestedScrollView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (View) bindings[14]
                , (DealListingCardView) bindings[5]
                , (LinearLayoutCompat) bindings[0]
                , (CompassToolbar) bindings[1]
                , (CircularProgressIndicator) bindings[10]
                , (SectionSavedSearchViewBinding) bindings[13]
                , (FragmentContainerView) bindings[16]
                , (View) bindings[8]
        );
        // After lookup, each bound view's tag is set to null so the layout's binding markers don't
        // remain on the views.
        this.fab.setTag(null);
        // setContainedBinding links each section binding to this one as its parent. The same call
        // is made for sectionCollections and sectionSavedSearch below.
        setContainedBinding(this.sectionMembers);
        setContainedBinding(this.sectionCollections);
        this.dealDetailsView.setTag(null);
        this.notesView.setTag(null);
        this.tasksView.setTag(null);
        this.scrollView.setTag(null);
        this.linearLayout.setTag(null);
        this.listingCard.setTag(null);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        this.progressIndicator.setTag(null);
        setContainedBinding(this.sectionSavedSearch);
        this.shareBarContainer.setTag(null);
        // The root is tagged with this binding first, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 32 alone is enough because every mask tested in
        // executeBindings includes it, so a full refresh covers every bit that was pending.
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        // The sections are invalidated as well, so their own bindings rerun when executeBindingsOn
        // reaches them at the end of executeBindings.
        sectionMembers.invalidateAll();
        sectionCollections.invalidateAll();
        sectionSavedSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own bits are checked under the lock first. The result is false only when
        // this binding and all three sections have nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionMembers.hasPendingBindings()) {
            return true;
        }
        if (sectionCollections.hasPendingBindings()) {
            return true;
        }
        if (sectionSavedSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id to the typed setter and returns false for any id not listed,
        // leaving all state untouched. A value of the wrong type for its id fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
            if (5 == variableId) {
                setListingResult((StartForResult) variable);
            }
            else if (8 == variableId) {
                setDealViewModel((DealViewModel) variable);
            }
            else if (4 == variableId) {
                setAddListing((AddListing) variable);
            }
            else if (7 == variableId) {
                setShareViewModel((CollaborationShareViewModel) variable);
            }
            else if (17 == variableId) {
                setNotesViewModel((DealNotesViewModel) variable);
            }
            else if (9 == variableId) {
                setCreateResult((StartForResult) variable);
            }
            else if (26 == variableId) {
                setEditResult((StartForResult) variable);
            }
            else if (6 == variableId) {
                setTaskResult((StartForResult) variable);
            }
            else if (29 == variableId) {
                setDeleteResult((StartForResult) variable);
            }
            else if (25 == variableId) {
                setAttachResult((StartForResult) variable);
            }
            else if (23 == variableId) {
                setTasksViewModel((DealTasksViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each section gets the same owner, so LiveData inside the sections is observed on the
        // same lifecycle as this binding's LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        sectionMembers.setLifecycleOwner(lifecycleOwner);
        sectionCollections.setLifecycleOwner(lifecycleOwner);
        sectionSavedSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAddListing(AddListing AddListing) {
        // Each setter follows the same order: store the field, OR the variable's bit under the
        // lock, notify the property with the same id that setVariable dispatches on, then request
        // a rebind. Bit 0x800000 is tested only by the mask 0x100c00000, so a new AddListing
        // reruns only configureForDealView.
        this.addListing = AddListing;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListingResult(StartForResult listingResult) {
        // Bit 0x200000 is in the notes mask and in none of the other write masks, so a new
        // listingResult reruns setNotesView only.
        this.listingResult = listingResult;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTaskResult(StartForResult taskResult) {
        // Bit 0x10000000 is in the task mask 0x1b9510210 only, so a new taskResult reruns
        // setTaskView.
        this.taskResult = taskResult;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setShareViewModel(CollaborationShareViewModel shareViewModel) {
        // Bit 0x1000000 is in the task mask, so a new share view model re-reads its people
        // LiveData and reload callback and reruns setTaskView.
        this.shareViewModel = shareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDealViewModel(DealViewModel dealViewModel) {
        // Bit 0x400000 is in every mask that reads dealViewModel: loading, listing card, listing
        // click, both editable reads, listing, toolbar title, deal details, notes and tasks.
        // Replacing the model therefore re-reads all of its values and moves each observed slot to
        // the new model's LiveData.
        this.dealViewModel = dealViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCreateResult(StartForResult createResult) {
        // Bit 0x4000000 is in the notes mask only, so a new createResult reruns setNotesView.
        this.createResult = createResult;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setNotesViewModel(DealNotesViewModel notesViewModel) {
        // Bit 0x2000000 is in every notes mask: message, refreshing, loading, count, error and
        // empty messages, and setNotesView. A new notes view model therefore refreshes the whole
        // notes view.
        this.notesViewModel = notesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTasksViewModel(DealTasksViewModel tasksViewModel) {
        // Bit 0x80000000 is in the task mask and in every 0x180... tasks mask, so a new tasks view
        // model refreshes the whole tasks view.
        this.tasksViewModel = tasksViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setAttachResult(StartForResult attachResult) {
        // Bit 0x40000000 is in the notes mask only, so a new attachResult reruns setNotesView.
        this.attachResult = attachResult;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setEditResult(StartForResult editResult) {
        // Bit 0x8000000 is in the task mask only, so a new editResult reruns setTaskView.
        this.editResult = editResult;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setDeleteResult(StartForResult deleteResult) {
        // Bit 0x20000000 is in the task mask only, so a new deleteResult reruns setTaskView.
        this.deleteResult = deleteResult;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. Each handler sets bit 1 << slot, for example slot 9 sets
        // 0x200, and returns true so the runtime requests a rebind. A slot outside 0 to 20 returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMembersState((SectionMembersViewBinding) object, fieldId);
            case 1 :
                return onChangeDealPriceMetrics((LiveData) object, fieldId);
            case 2 :
                return onChangeDealStatusData((LiveData) object, fieldId);
            case 3 :
                return onChangeCollectionsState((SectionCollectionsViewBinding) object, fieldId);
            case 4 :
                return onChangeCollaborationData((LiveData) object, fieldId);
            case 5 :
                return onChangeTaskCountData((LiveData) object, fieldId);
            case 6 :
                return onChangeFavoriteData((LiveData) object, fieldId);
            case 7 :
                return onChangeBusyData((LiveData) object, fieldId);
            case 8 :
                return onChangeDealTitleObservable((LiveData) object, fieldId);
            case 9 :
                return onChangeDealNameData((LiveData) object, fieldId);
            case 10 :
                return onChangeDealMetrics((LiveData) object, fieldId);
            case 11 :
                return onChangeAddressObservable((LiveData) object, fieldId);
            case 12 :
                return onChangeToolbarTitleData((LiveData) object, fieldId);
            case 13 :
                return onChangeDealObservable((LiveData) object, fieldId);
            case 14 :
                return onChangeProgressData((LiveData) object, fieldId);
            case 15 :
                return onChangeListingData((LiveData) object, fieldId);
            case 16 :
                return onChangeListingObservable((LiveData) object, fieldId);
            case 17 :
                return onChangeSavedSearchState((SectionSavedSearchViewBinding) object, fieldId);
            case 18 :
                return onChangeNotesObservable((LiveData) object, fieldId);
            case 19 :
                return onChangeTasksObservable((LiveData) object, fieldId);
            case 20 :
                return onChangeSharingData((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the members section binding. Only fieldId 0 marks it dirty; any other field id
     * returns false with no bit set.
     */
    public final boolean onChangeMembersState(SectionMembersViewBinding MembersState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with the notes view model's message LiveData. Its bit 0x2 reruns
     * setNotesMessage on the notes view.
     */
    public final boolean onChangeDealPriceMetrics(LiveData DealPriceMetrics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the notes refreshing LiveData. Its bit 0x4 reruns setNotesRefreshing.
     */
    public final boolean onChangeDealStatusData(LiveData DealStatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the collections section binding, which sets bit 0x8.
     */
    public final boolean onChangeCollectionsState(SectionCollectionsViewBinding CollectionsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the tasks list LiveData. Its bit 0x10 is in the task mask, so a new list reruns
     * setTaskView.
     */
    public final boolean onChangeCollaborationData(LiveData CollaborationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the deal view model's loading LiveData. Its bit 0x20 drives the visibility of the
     * fab, the scroll view and the progress indicator.
     */
    public final boolean onChangeTaskCountData(LiveData TaskCountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the notes loading LiveData. Its bit 0x40 reruns notesView.setLoading.
     */
    public final boolean onChangeFavoriteData(LiveData FavoriteData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the listing card visibility LiveData. Its bit 0x80 reruns
     * listingCard.setVisibility.
     */
    public final boolean onChangeBusyData(LiveData BusyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the first registration of the editable LiveData. Its bit 0x100 is in the notes
     * mask and reruns setNotesView.
     */
    public final boolean onChangeDealTitleObservable(LiveData DealTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the deal LiveData. Its bit 0x200 is in the deal details, notes and task masks, so
     * one new deal reruns all three.
     */
    public final boolean onChangeDealNameData(LiveData DealNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the notes list LiveData. Its bit 0x400 reruns setNotesView.
     */
    public final boolean onChangeDealMetrics(LiveData DealMetrics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the second registration of the editable LiveData. Its bit 0x800 only drives the
     * share bar container's visibility.
     */
    public final boolean onChangeAddressObservable(LiveData AddressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the listing LiveData. Its bit 0x1000 reruns bindProcessedListing.
     */
    public final boolean onChangeToolbarTitleData(LiveData ToolbarTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the notes count LiveData. Its bit 0x2000 reruns notesView.setCount.
     */
    public final boolean onChangeDealObservable(LiveData DealObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is the tasks refreshing LiveData. Its bit 0x4000 reruns setTasksRefreshing.
     */
    public final boolean onChangeProgressData(LiveData ProgressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the toolbar title LiveData. Its bit 0x8000 reruns toolbar.setTitle.
     */
    public final boolean onChangeListingData(LiveData ListingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the tasks view model's getTasksMessage LiveData, which is passed to setTaskView
     * as its title. Its bit 0x10000 is in the task mask.
     */
    public final boolean onChangeListingObservable(LiveData ListingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is the saved search section binding, which sets bit 0x20000.
     */
    public final boolean onChangeSavedSearchState(SectionSavedSearchViewBinding SavedSearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is the tasks view model's getMessage LiveData. Its bit 0x40000 reruns
     * setTasksMessage.
     */
    public final boolean onChangeNotesObservable(LiveData NotesObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the tasks loading LiveData. Its bit 0x80000 reruns tasksView.setLoading.
     */
    public final boolean onChangeTasksObservable(LiveData TasksObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is the share view model's people LiveData. Its bit 0x100000 is in the task mask and
     * reaches setTaskView as the collaboration value.
     */
    public final boolean onChangeSharingData(LiveData SharingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared together under the lock. A change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read into a local once, so all setters in this pass see the same
        // objects even if a setter on the binding runs meanwhile.
        StartForResult listingResult = this.listingResult;
        DealViewModel dealViewModel = this.dealViewModel;
        AddListing addListing = this.addListing;
        CollaborationShareViewModel shareViewModel = this.shareViewModel;
        DealNotesViewModel notesViewModel = this.notesViewModel;
        StartForResult createResult = this.createResult;
        StartForResult editResult = this.editResult;
        StartForResult taskResult = this.taskResult;
        StartForResult deleteResult = this.deleteResult;
        StartForResult attachResult = this.attachResult;
        DealTasksViewModel tasksViewModel = this.tasksViewModel;
        // 0x146600700 is the notes mask. It covers full refresh, attachResult, createResult,
        // notesViewModel, dealViewModel, listingResult, notes data (id 10), the deal (id 9) and
        // editable (id 8). These are exactly the inputs to setNotesView.
        long notesFlags = dirtyFlags & 0x146600700L;
        Function0 tasksPartyInfo = null;
        String stageName;
        OpportunityStageMetadata stageMetadata;
        boolean editable;
        Function1 listingClick;
        int editableVisibility;
        DealPrice price;
        DealType type;
        String toolbarTitle;
        int contentVisibility;
        Long timeline;
        String dealId;
        int progressVisibility;
        String dealName;
        DealConfidence confidence;
        ProcessedListing listing;
        int listingCardVisibility;
        // This outer guard covers everything read from dealViewModel. Its bits are the union of
        // the masks tested inside it.
        if ((dirtyFlags & 0x1fff19fb0L) != 0L) {
            if ((dirtyFlags & 0x1ff710710L) != 0L) {
                LiveData dealData;
                if (dealViewModel != null) {
                    dealId = dealViewModel.getDealId();
                    dealData = dealViewModel.getDealLiveData();
                } else {
                    dealData = null;
                    dealId = null;
                }
                // Registering on every pass that reads the deal moves the observer when the view
                // model or its LiveData changes. Passing null when there is no view model clears
                // slot 9.
                updateLiveDataRegistration(9, dealData);
                Deal deal;
                if (dealData != null) {
                    deal = (Deal) dealData.getValue();
                } else {
                    deal = null;
                }
                // The stage is read only when notes need refreshing, because only setNotesView takes
                // the stage name. A null deal or null metadata gives a null stage name.
                if (notesFlags != 0L) {
                    if (deal != null) {
                        stageMetadata = deal.getOpportunityStageMetadata();
                    } else {
                        stageMetadata = null;
                    }
                    stageName = stageMetadata != null ? stageMetadata.getName() : null;
                } else {
                    stageMetadata = null;
                    stageName = null;
                }
                // stageMetadata, which bindDealDetails also takes, comes from the notes branch
                // above. That is enough because every bit of 0x100400200 is also in the notes
                // mask. For example, a new deal sets 0x200, so type, price, confidence and
                // timeline are read here, bindDealDetails reruns, and setNotesView and setTaskView
                // rerun with the new stage name and deal name.
                if ((dirtyFlags & 0x100400200L) != 0L && deal != null) {
                    timeline = deal.getTimeline();
                    type = deal.getType();
                    confidence = deal.getConfidence();
                    price = deal.getPrice();
                } else {
                    timeline = null;
                    type = null;
                    confidence = null;
                    price = null;
                }
                // The deal name feeds only setTaskView, so it uses the task mask 0x1b9510210.
                dealName = (dirtyFlags & 0x1b9510210L) != 0L && deal != null ? deal.getName() : null;
            } else {
                dealName = null;
                stageMetadata = null;
                dealId = null;
                stageName = null;
                timeline = null;
                type = null;
                confidence = null;
                price = null;
            }
            long loadingFlags = dirtyFlags & 0x100400020L;
            if (loadingFlags != 0L) {
                LiveData loadingData;
                if (dealViewModel != null) {
                    loadingData = dealViewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(5, loadingData);
                // safeUnbox turns a missing LiveData or a null value into false, so with no view
                // model the content is shown and the progress indicator is hidden.
                boolean loading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (loading) {
                        flags = dirtyFlags | 0x400000000L;
                        extraFlags = 0x4000000000L;
                    } else {
                        flags = dirtyFlags | 0x200000000L;
                        extraFlags = 0x2000000000L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Loading drives two opposite visibilities. When loading is true the progress
                // indicator is VISIBLE and the fab and scroll view are GONE; when it is false the
                // reverse holds.
                if (loading) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.GONE;
                }
                if (loading) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                contentVisibility = 0;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x100400080L) != 0L) {
                LiveData listingCardVisibilityData;
                if (dealViewModel != null) {
                    listingCardVisibilityData = dealViewModel.getListingCardVisibility();
                } else {
                    listingCardVisibilityData = null;
                }
                updateLiveDataRegistration(7, listingCardVisibilityData);
                // The view model supplies the visibility as an Integer. A null value unboxes to 0,
                // which equals View.VISIBLE.
                listingCardVisibility = safeUnbox(listingCardVisibilityData != null ? (Integer) listingCardVisibilityData.getValue() : null);
            } else {
                listingCardVisibility = 0;
            }
            // listingClick comes from a plain getter, not LiveData. It is re-read only on a new
            // dealViewModel, a new addListing, or a full refresh.
            if ((dirtyFlags & 0x100c00000L) != 0L && dealViewModel != null) {
                listingClick = dealViewModel.getListingClick();
            } else {
                listingClick = null;
            }
            if ((dirtyFlags & 0x146600700L) != 0L) {
                LiveData editableData;
                if (dealViewModel != null) {
                    editableData = dealViewModel.getEditable();
                } else {
                    editableData = null;
                }
                // This registration of the editable LiveData uses slot 8 and feeds only the
                // editable flag passed to setNotesView.
                updateLiveDataRegistration(8, editableData);
                editable = safeUnbox(editableData != null ? (Boolean) editableData.getValue() : null);
            } else {
                editable = false;
            }
            long editableFlags = dirtyFlags & 0x100400800L;
            if (editableFlags != 0L) {
                LiveData editableData;
                if (dealViewModel != null) {
                    editableData = dealViewModel.getEditable();
                } else {
                    editableData = null;
                }
                // getEditable() is read again and registered under slot 11, which feeds only the
                // share bar mask 0x100400800. When both calls return the same LiveData, one change
                // fires both slots and refreshes both the notes view and the share bar.
                updateLiveDataRegistration(11, editableData);
                boolean editableValue = safeUnbox(editableData != null ? (Boolean) editableData.getValue() : null);
                if (editableFlags != 0L) {
                    dirtyFlags |= editableValue ? 0x1000000000L : 0x800000000L;
                }
                // A null editable unboxes to false, so the share bar container is GONE until the
                // view model reports true.
                if (!editableValue) {
                    editableVisibility = View.GONE;
                } else {
                    editableVisibility = View.VISIBLE;
                }
            } else {
                editableVisibility = 0;
            }
            if ((dirtyFlags & 0x100401000L) != 0L) {
                LiveData listingData;
                if (dealViewModel != null) {
                    listingData = dealViewModel.getListing();
                } else {
                    listingData = null;
                }
                // The listing may be null, either with no view model or with an empty LiveData.
                // bindProcessedListing receives that null as it is.
                updateLiveDataRegistration(12, listingData);
                if (listingData != null) {
                    listing = (ProcessedListing) listingData.getValue();
                } else {
                    listing = null;
                }
            } else {
                listing = null;
            }
            if ((dirtyFlags & 0x100408000L) != 0L) {
                LiveData toolbarTitleData;
                if (dealViewModel != null) {
                    toolbarTitleData = dealViewModel.getToolbarTitle();
                } else {
                    toolbarTitleData = null;
                }
                // The title is passed to toolbar.setTitle as it stands, so a null value reaches
                // the toolbar unchanged.
                updateLiveDataRegistration(15, toolbarTitleData);
                if (toolbarTitleData != null) {
                    toolbarTitle = (String) toolbarTitleData.getValue();
                } else {
                    toolbarTitle = null;
                }
            } else {
                toolbarTitle = null;
            }
        } else {
            listing = null;
            stageName = null;
            dealId = null;
            toolbarTitle = null;
            type = null;
            price = null;
            stageMetadata = null;
            confidence = null;
            timeline = null;
            dealName = null;
            listingClick = null;
            contentVisibility = 0;
            listingCardVisibility = 0;
            progressVisibility = 0;
            editable = false;
            editableVisibility = 0;
        }
        long listingClickFlags = dirtyFlags & 0x100c00000L;
        // 0x1b9510210 is the task mask. It covers full refresh, tasksViewModel, deleteResult,
        // taskResult, editResult, shareViewModel, dealViewModel, collaboration (id 20), task title
        // (id 16), the deal (id 9) and tasks (id 4). These are exactly the inputs to setTaskView.
        long tasksFlags = dirtyFlags & 0x1b9510210L;
        Function0 sharePartyInfo;
        Resource collaboration;
        if (tasksFlags != 0L) {
            LiveData collaborationData;
            if (shareViewModel != null) {
                sharePartyInfo = shareViewModel.getOnReloadShareBar();
                collaborationData = shareViewModel.getPeople();
            } else {
                collaborationData = null;
                sharePartyInfo = null;
            }
            // Collaboration and the share party info are needed only by setTaskView, so they are read
            // under the task mask.
            updateLiveDataRegistration(20, collaborationData);
            if (collaborationData != null) {
                collaboration = (Resource) collaborationData.getValue();
            } else {
                collaboration = null;
            }
        } else {
            collaboration = null;
            sharePartyInfo = null;
        }
        List notes;
        boolean notesRefreshing;
        Function0 notesPartyInfo;
        Function2 notesOperation;
        int notesMessage;
        String notesTitle;
        boolean notesLoading;
        int notesErrorMessage;
        int notesCount;
        int notesEmptyMessage;
        if ((dirtyFlags & 0x146602746L) != 0L) {
            // The error and empty message ids come from plain getters. They are re-read only on a
            // new notes view model or a full refresh, so a change inside the view model alone
            // doesn't reach the view.
            if ((dirtyFlags & 0x102000000L) != 0L && notesViewModel != null) {
                notesErrorMessage = notesViewModel.getErrorMessage();
                notesEmptyMessage = notesViewModel.getEmptyMessage();
            } else {
                notesErrorMessage = 0;
                notesEmptyMessage = 0;
            }
            // The user id, delete callback, notes list and refresh callback are gathered only for
            // setNotesView, under the same notes mask.
            if ((dirtyFlags & 0x146600700L) != 0L) {
                LiveData notesData;
                if (notesViewModel != null) {
                    notesTitle = notesViewModel.getUserId();
                    notesOperation = notesViewModel.getDeleteNote();
                    notesData = notesViewModel.getNotes();
                    notesPartyInfo = notesViewModel.getRefreshNotes();
                } else {
                    notesData = null;
                    notesTitle = null;
                    notesOperation = null;
                    notesPartyInfo = null;
                }
                updateLiveDataRegistration(10, notesData);
                if (notesData != null) {
                    notes = (List) notesData.getValue();
                } else {
                    notes = null;
                }
            } else {
                notes = null;
                notesTitle = null;
                notesOperation = null;
                notesPartyInfo = null;
            }
            if ((dirtyFlags & 0x102000002L) != 0L) {
                LiveData notesMessageData;
                if (notesViewModel != null) {
                    notesMessageData = notesViewModel.getMessage();
                } else {
                    notesMessageData = null;
                }
                updateLiveDataRegistration(1, notesMessageData);
                // A missing message unboxes to 0, and 0 is what setNotesMessage then receives.
                notesMessage = safeUnbox(notesMessageData != null ? (Integer) notesMessageData.getValue() : null);
            } else {
                notesMessage = 0;
            }
            if ((dirtyFlags & 0x102000004L) != 0L) {
                LiveData notesRefreshingData;
                if (notesViewModel != null) {
                    notesRefreshingData = notesViewModel.getRefreshing();
                } else {
                    notesRefreshingData = null;
                }
                updateLiveDataRegistration(2, notesRefreshingData);
                notesRefreshing = safeUnbox(notesRefreshingData != null ? (Boolean) notesRefreshingData.getValue() : null);
            } else {
                notesRefreshing = false;
            }
            if ((dirtyFlags & 0x102000040L) != 0L) {
                LiveData notesLoadingData;
                if (notesViewModel != null) {
                    notesLoadingData = notesViewModel.getLoading();
                } else {
                    notesLoadingData = null;
                }
                updateLiveDataRegistration(6, notesLoadingData);
                notesLoading = safeUnbox(notesLoadingData != null ? (Boolean) notesLoadingData.getValue() : null);
            } else {
                notesLoading = false;
            }
            if ((dirtyFlags & 0x102002000L) != 0L) {
                LiveData notesCountData;
                if (notesViewModel != null) {
                    notesCountData = notesViewModel.getCount();
                } else {
                    notesCountData = null;
                }
                updateLiveDataRegistration(13, notesCountData);
                // A missing count unboxes to 0, and notesView.setCount receives 0.
                notesCount = safeUnbox(notesCountData != null ? (Integer) notesCountData.getValue() : null);
            } else {
                notesCount = 0;
            }
        } else {
            notesOperation = null;
            notes = null;
            notesTitle = null;
            notesPartyInfo = null;
            notesErrorMessage = 0;
            notesLoading = false;
            notesRefreshing = false;
            notesMessage = 0;
            notesCount = 0;
            notesEmptyMessage = 0;
        }
        Function2 tasksOperation;
        Person person;
        String tasksTitle;
        List tasks;
        int tasksMessage;
        boolean tasksLoading;
        boolean tasksRefreshing;
        int tasksEmptyMessage;
        int tasksErrorMessage;
        // This outer tasks guard is the union of the tasks masks below. It adds the refreshing,
        // message and loading slots (14, 18, 19) to the task mask.
        if ((dirtyFlags & 0x1b95d4210L) != 0L) {
            if (tasksFlags != 0L) {
                LiveData tasksData;
                LiveData tasksTitleData;
                if (tasksViewModel != null) {
                    tasksPartyInfo = tasksViewModel.getRefreshTasks();
                    tasksData = tasksViewModel.getTasks();
                    tasksOperation = tasksViewModel.getChangeTaskStatus();
                    tasksTitleData = tasksViewModel.getTasksMessage();
                    person = tasksViewModel.getPerson();
                } else {
                    tasksData = null;
                    tasksTitleData = null;
                    tasksPartyInfo = null;
                    tasksOperation = null;
                    person = null;
                }
                // Tasks (id 4) and the task title (id 16) are both observed in this one branch.
                // Either one changing re-runs the whole setTaskView call.
                updateLiveDataRegistration(4, tasksData);
                updateLiveDataRegistration(16, tasksTitleData);
                if (tasksData != null) {
                    tasks = (List) tasksData.getValue();
                } else {
                    tasks = null;
                }
                if (tasksTitleData != null) {
                    tasksTitle = (String) tasksTitleData.getValue();
                } else {
                    tasksTitle = null;
                }
            } else {
                tasks = null;
                tasksTitle = null;
                tasksPartyInfo = null;
                tasksOperation = null;
                person = null;
            }
            // The tasks error and empty message ids are plain getters. They are re-read only when
            // tasksViewModel is replaced or all bindings are invalidated.
            if ((dirtyFlags & 0x180000000L) != 0L && tasksViewModel != null) {
                tasksEmptyMessage = tasksViewModel.getEmptyMessage();
                tasksErrorMessage = tasksViewModel.getErrorMessage();
            } else {
                tasksEmptyMessage = 0;
                tasksErrorMessage = 0;
            }
            if ((dirtyFlags & 0x180004000L) != 0L) {
                LiveData tasksRefreshingData;
                if (tasksViewModel != null) {
                    tasksRefreshingData = tasksViewModel.getRefreshing();
                } else {
                    tasksRefreshingData = null;
                }
                updateLiveDataRegistration(14, tasksRefreshingData);
                // A null refreshing value unboxes to false before setTasksRefreshing receives it.
                tasksRefreshing = safeUnbox(tasksRefreshingData != null ? (Boolean) tasksRefreshingData.getValue() : null);
            } else {
                tasksRefreshing = false;
            }
            if ((dirtyFlags & 0x180040000L) != 0L) {
                LiveData tasksMessageData;
                if (tasksViewModel != null) {
                    tasksMessageData = tasksViewModel.getMessage();
                } else {
                    tasksMessageData = null;
                }
                updateLiveDataRegistration(18, tasksMessageData);
                tasksMessage = safeUnbox(tasksMessageData != null ? (Integer) tasksMessageData.getValue() : null);
            } else {
                tasksMessage = 0;
            }
            if ((dirtyFlags & 0x180080000L) != 0L) {
                LiveData tasksLoadingData;
                if (tasksViewModel != null) {
                    tasksLoadingData = tasksViewModel.getLoading();
                } else {
                    tasksLoadingData = null;
                }
                updateLiveDataRegistration(19, tasksLoadingData);
                tasksLoading = safeUnbox(tasksLoadingData != null ? (Boolean) tasksLoadingData.getValue() : null);
            } else {
                tasksLoading = false;
            }
        } else {
            tasksOperation = null;
            person = null;
            tasks = null;
            tasksTitle = null;
            tasksMessage = 0;
            tasksLoading = false;
            tasksEmptyMessage = 0;
            tasksErrorMessage = 0;
            tasksRefreshing = false;
        }
        // The fab and the scroll view share contentVisibility, and the progress indicator takes
        // the opposite value.
        if ((dirtyFlags & 0x100400020L) != 0L) {
            this.fab.setVisibility(contentVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.progressIndicator.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x100400200L) != 0L) {
            // Reruns on a full refresh, a new dealViewModel or a new deal. All five values come
            // from the same deal snapshot, or are null when there is no deal.
            DealViewBindingAdaptersKt.bindDealDetails(this.dealDetailsView, type, price, stageMetadata, confidence, timeline);
        }
        if ((dirtyFlags & 0x102000002L) != 0L) {
            TaskAndNotesBindingAdaptersKt.setNotesMessage(this.notesView, notesMessage);
        }
        if ((dirtyFlags & 0x102000040L) != 0L) {
            this.notesView.setLoading(notesLoading);
        }
        if ((dirtyFlags & 0x102002000L) != 0L) {
            this.notesView.setCount(notesCount);
        }
        // The notes view receives its error and empty message ids through the same adapters that
        // the tasks view uses below.
        if ((dirtyFlags & 0x102000000L) != 0L) {
            TaskAndNotesBindingAdaptersKt.setTasksError(this.notesView, notesErrorMessage);
            TaskAndNotesBindingAdaptersKt.setTasksEmptyMessage(this.notesView, notesEmptyMessage);
        }
        if ((dirtyFlags & 0x102000004L) != 0L) {
            TaskAndNotesBindingAdaptersKt.setNotesRefreshing(this.notesView, notesRefreshing);
        }
        if ((dirtyFlags & 0x146600700L) != 0L) {
            // setNotesView receives the deal id, the stage name and editable from the deal view model,
            // together with the notes data. A change to any of them re-sends the whole set.
            TaskAndNotesBindingAdaptersKt.setNotesView(this.notesView, listingResult, dealId, notesOperation, createResult, editable, notes, notesTitle, notesPartyInfo, attachResult, stageName);
        }
        // The tasks view is written in the same order as the notes view: message, loading, error
        // and empty messages, refreshing, then the combined setTaskView call.
        if ((dirtyFlags & 0x180040000L) != 0L) {
            TaskAndNotesBindingAdaptersKt.setTasksMessage(this.tasksView, tasksMessage);
        }
        if ((dirtyFlags & 0x180080000L) != 0L) {
            this.tasksView.setLoading(tasksLoading);
        }
        if ((dirtyFlags & 0x180000000L) != 0L) {
            TaskAndNotesBindingAdaptersKt.setTasksError(this.tasksView, tasksErrorMessage);
            TaskAndNotesBindingAdaptersKt.setTasksEmptyMessage(this.tasksView, tasksEmptyMessage);
        }
        if ((dirtyFlags & 0x180004000L) != 0L) {
            TaskAndNotesBindingAdaptersKt.setTasksRefreshing(this.tasksView, tasksRefreshing);
        }
        if (tasksFlags != 0L) {
            // setTaskView combines the deal, the share view model and the tasks view model. It runs
            // on any bit in the task mask.
            TaskAndNotesBindingAdaptersKt.setTaskView(this.tasksView, taskResult, dealId, dealName, tasksOperation, collaboration, person, tasksPartyInfo, sharePartyInfo, tasksTitle, tasks, editResult, deleteResult);
        }
        // The card's visibility is set apart from its content, so hiding it doesn't depend on the
        // listing value.
        if ((dirtyFlags & 0x100400080L) != 0L) {
            this.listingCard.setVisibility(listingCardVisibility);
        }
        if ((dirtyFlags & 0x100401000L) != 0L) {
            DealViewBindingAdaptersKt.bindProcessedListing(this.listingCard, listing);
        }
        // Pairs the AddListing callback with the view model's listing click handler. It reruns
        // when either of them changes or on a full refresh.
        if (listingClickFlags != 0L) {
            DealViewBindingAdaptersKt.configureForDealView(this.listingCard, addListing, listingClick);
        }
        if ((dirtyFlags & 0x100408000L) != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // The share bar's visibility follows the second editable registration, slot 11, rather
        // than slot 8.
        if ((dirtyFlags & 0x100400800L) != 0L) {
            this.shareBarContainer.setVisibility(editableVisibility);
        }
        // The included sections run their own pending bindings last, after all of this binding's
        // views are set.
        executeBindingsOn(sectionMembers);
        executeBindingsOn(sectionCollections);
        executeBindingsOn(sectionSavedSearch);
    }
}
