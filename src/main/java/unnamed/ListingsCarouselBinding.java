/*
 * Binds a view model's LiveData values and a shared RecyclerView pool onto one carousel view.
 * Setters and LiveData callbacks only OR bits into dirtyFlags under the object's lock and ask for
 * a rebind. executeBindings later takes and clears those bits and reruns just the blocks whose
 * masks they hit. Slots 0 to 4 pair each LiveData with its bit, so a value change reaches
 * onFieldChange and sets that bit, and the next pass re-reads and re-registers that LiveData.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.clientDashboard.bindingAdapters.ListingsCarouselBindingAdaptersKt;
import com.cydevex.compass.clientDashboard.viewModels.BaseCarouselSectionViewModel;
import com.cydevex.compass.clientDashboard.views.ListingsCarouselView;

import java.util.List;

/**
 * Data binding for a single ListingsCarouselView. Bits in dirtyFlags: 0x1 totalCount, 0x2
 * new count, 0x4 listings, 0x8 carouselVisible, 0x10 header action text, 0x20 view model, 0x40
 * recycled view pool, 0x80 full invalidate.
 */
public class ListingsCarouselBinding extends ListingsCarouselBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final ListingsCarouselView listingsCarousel;
   /**
    * Starts at -1, but the constructor's invalidateAll replaces it with 0x80 before any pass, so
    * the first executeBindings runs every block.
    */
   public long dirtyFlags = -1L;

   public ListingsCarouselBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   public ListingsCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 5 is the number of observed slots, matching the localFieldId values 0 to 4 handled in
      // onFieldChange.
      super(bindingComponent, root, 5);
      // mapBindings was asked for one view, and that single slot is cast to the carousel view.
      this.listingsCarousel = (ListingsCarouselView) bindings[0];
      this.listingsCarousel.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Plain assignment, not OR: 0x80 is in every mask that executeBindings reads, so dropping
         // other pending bits loses nothing.
         this.dirtyFlags = 0x80L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
      // false and schedules no rebind.
      switch(localFieldId) {
      case 0:
         return this.onChangeLiveData0((LiveData)object, fieldId);
      case 1:
         return this.onChangeLiveData1((LiveData)object, fieldId);
      case 2:
         return this.onChangeLiveData2((LiveData)object, fieldId);
      case 3:
         return this.onChangeLiveData3((LiveData)object, fieldId);
      case 4:
         return this.onChangeLiveData4((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only ids 30 (view model) and 28 (pool) belong to this layout; any other id returns false
      // and nothing is stored.
      if (30 == variableId) {
         this.setCarouselViewModel((BaseCarouselSectionViewModel)variable);
      } else {
         if (28 != variableId) {
            return false;
         }

         this.setRecycledViewPool((RecyclerView.RecycledViewPool)variable);
      }

      return true;
   }

   /**
    * Each onChangeLiveData method reacts only to fieldId 0: it ORs its own bit and returns true to
    * ask for a rebind, while any other field id leaves the flags alone and returns false.
    */
   public final boolean onChangeLiveData4(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeLiveData3(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeLiveData2(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeLiveData0(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeLiveData1(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
      this.recycledViewPool = recycledViewPool;
      synchronized (this) {
         this.dirtyFlags |= 0x40L;
      }

      // 0x40 is read only by the 0xc0 mask, so a new pool reruns bindRecycledViewPool alone.
      this.notifyPropertyChanged(28);
      super.requestRebind();
   }

   public void setCarouselViewModel(BaseCarouselSectionViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // 0x20 is in every mask except 0xc0, so a new view model re-reads and rebinds everything
         // but the pool.
         this.dirtyFlags |= 0x20L;
      }

      this.notifyPropertyChanged(30);
      // Observers of property 30 hear of the change before the rebind is scheduled.
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         // Take and clear the bits in one locked step, so a change that arrives while this pass
         // runs sets fresh bits for the next pass and is not wiped.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BaseCarouselSectionViewModel viewModel = this.viewModel;
      RecyclerView.RecycledViewPool recycledViewPool = this.recycledViewPool;
      String title = null;
      // These defaults reach the adapters wherever no block below refreshes a value; titleRes
      // starts at -1 rather than 0.
      int titleRes = -1;
      List listings = null;
      int totalCount = 0;
      int newCount = 0;
      int headerActionTextRes = 0;
      boolean carouselVisible = false;
      // 0xbf is every bit except the pool's. If only 0x40 is set, all view-model values stay at
      // their defaults and go unused.
      if ((0xbfL & dirty) != 0L) {
         // 0xa7 means view model, invalidate, or any of totalCount, the new count, listings.
         if ((dirty & 0xa7L) != 0L) {
            LiveData totalCountData = null;
            LiveData newCountData = null;
            LiveData listingsData = null;
            if (viewModel != null) {
               title = viewModel.getHeaderText();
               titleRes = viewModel.getTitleResId();
               totalCountData = viewModel.getTotalCount();
               newCountData = viewModel.getSelectedIndex();
               listingsData = viewModel.getItems();
            }

            // Register before reading, so a later change to any of these three LiveData comes back
            // as slot 0, 1 or 2; with a null view model each slot gets null.
            this.updateLiveDataRegistration(0, totalCountData);
            this.updateLiveDataRegistration(1, newCountData);
            this.updateLiveDataRegistration(2, listingsData);
            listings = listingsData != null ? (List) listingsData.getValue() : null;
            // safeUnbox turns a missing value into 0, so a LiveData with no value yet gives a
            // count of 0.
            totalCount = ViewDataBinding.safeUnbox(totalCountData != null ? (Integer) totalCountData.getValue() : null);
            newCount = ViewDataBinding.safeUnbox(newCountData != null ? (Integer) newCountData.getValue() : null);
         }

         if ((dirty & 0xb0L) != 0L) {
            // Example: if only the header action text changed, dirty is 0x10. It matches 0xbf and
            // 0xb0 but not 0xa7 or 0xa8, so only this value is re-read and only
            // setHeaderActionText runs below.
            LiveData headerActionTextData = viewModel != null ? viewModel.getHeaderActionText() : null;
            this.updateLiveDataRegistration(4, headerActionTextData);
            headerActionTextRes = ViewDataBinding.safeUnbox(headerActionTextData != null ? (Integer) headerActionTextData.getValue() : null);
         }

         if ((dirty & 0xa8L) != 0L) {
            LiveData carouselVisibleData = viewModel != null ? viewModel.getEnabled() : null;
            this.updateLiveDataRegistration(3, carouselVisibleData);
            carouselVisible = ViewDataBinding.safeUnbox(carouselVisibleData != null ? (Boolean) carouselVisibleData.getValue() : null);
         }
      }

      if ((dirty & 0xa8L) != 0L) {
         // This call has no view-model guard, so after the view model is set to null it still runs
         // with carouselVisible false, while the guarded calls below are skipped.
         ListingsCarouselBindingAdaptersKt.bindCarouselVisibility(this.listingsCarousel, carouselVisible);
      }

      // 0xc0 means the pool changed or full invalidate.
      if ((dirty & 0xc0L) != 0L && recycledViewPool != null) {
         ListingsCarouselBindingAdaptersKt.bindRecycledViewPool(this.listingsCarousel, recycledViewPool);
      }

      // The card listeners and the scroll event come from the view model alone (mask 0xa0).
      if ((0xa0L & dirty) != 0L && viewModel != null) {
         ListingsCarouselBindingAdaptersKt.configureClientListingCardListener(this.listingsCarousel, 0, viewModel.getGetListingUrl(), viewModel.getOpenListingDetail(), viewModel.getOnStarClicked(), viewModel.getOnNotInterestedClicked(), viewModel.getRefresh(), viewModel.getTrackFlowActionEvent(), viewModel.getMarkListingAsSeen());
         ListingsCarouselBindingAdaptersKt.bindScrollEvent(this.listingsCarousel, null, viewModel.getScrollEventName(), null, null, null);
      }

      if ((0xa7L & dirty) != 0L && viewModel != null) {
         // Title, title resource, listings and both counts go out together, so a change in any of
         // slots 0 to 2 redraws the whole header text.
         ListingsCarouselBindingAdaptersKt.bindHeaderTexts(this.listingsCarousel, title, titleRes, listings, totalCount, newCount, false, false);
      }

      if ((dirty & 0xb0L) != 0L && viewModel != null) {
         ListingsCarouselBindingAdaptersKt.setHeaderActionText(this.listingsCarousel, headerActionTextRes, viewModel.getNavigateToL2());
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Pending while any bit is set, including the 0x80 left by invalidateAll.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
