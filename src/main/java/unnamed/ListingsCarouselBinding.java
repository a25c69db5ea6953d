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
 * pageCount, 0x4 listings, 0x8 carouselVisible, 0x10 header action text, 0x20 view model, 0x40
 * scroll listener, 0x80 full invalidate.
 */
public class ListingsCarouselBinding extends ListingsCarouselBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final ListingsCarouselView listingsCarousel;
   /**
    * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x80.
    */
   public long dirtyFlags = -1L;

   public ListingsCarouselBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   public ListingsCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Five observed fields, matching localFieldId 0 to 4 in onFieldChange and in the
      // updateLiveDataRegistration calls.
      super(bindingComponent, root, 5);
      this.listingsCarousel = (ListingsCarouselView) bindings[0];
      this.listingsCarousel.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Only 0x80 is set here. Every mask in executeBindings includes 0x80, so one full pass
         // rebinds everything.
         this.dirtyFlags = 0x80L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The field id picks which LiveData changed. Each handler sets only the bits of the adapters
      // that read that value.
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
      // Ids 30 and 28 must match the ids passed to notifyPropertyChanged in the setters. Any other
      // id is rejected with false.
      if (30 == variableId) {
         this.setCarouselViewModel((BaseCarouselSectionViewModel)variable);
      } else {
         if (28 != variableId) {
            return false;
         }

         this.setScrollListener((RecyclerView.OnScrollListener)variable);
      }

      return true;
   }

   public final boolean onChangeLiveData4(LiveData data, int fieldId) {
      // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty. Returning
      // true asks for a rebind.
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

   public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
      this.scrollListener = scrollListener;
      synchronized (this) {
         this.dirtyFlags |= 0x40L;
      }

      // 0x40 is read only by the 0xc0 mask, so a new listener reruns bindRecycledViewPool alone.
      this.notifyPropertyChanged(28);
      super.requestRebind();
   }

   public void setCarouselViewModel(BaseCarouselSectionViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // 0x20 appears in every mask except 0xc0, so a new view model reruns all adapters except
         // the pool binding.
         this.dirtyFlags |= 0x20L;
      }

      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      // Snapshot and clear under the lock. A change that arrives during binding sets fresh bits
      // for the next pass instead of being lost.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BaseCarouselSectionViewModel viewModel = this.viewModel;
      RecyclerView.OnScrollListener scrollListener = this.scrollListener;
      String scrollEventName;
      int titleRes;
      boolean showCount;
      boolean showSubtitle;
      String title;
      int pageCount;
      int headerActionTextRes;
      int totalCount;
      String scrollEventSource;
      String scrollEventCategory;
      FilterUpdater onListingComment;
      boolean carouselVisible;
      rr2 onListingClick;
      String scrollEventAction;
      CardMenuHandler onListingMenu;
      CardActionHandler onListingAction;
      List listings;
      rr2 onHeaderActionClick;
      int cardStyle;
      String scrollEventLabel;
      SuspendBlock onListingSave;
      DealPartyInfo onViewAll;
      FilterUpdater onListingShare;
      // 0xbf is every bit except the scroll listener's. If only 0x40 is set, all view-model values
      // stay at their defaults and go unused.
      if ((0xbfL & dirty) != 0L) {
         // Values read here are applied only under 0xa0. A pass caused by a LiveData bit alone
         // leaves the card listeners and scroll event untouched.
         if ((dirty & 0xa0L) != 0L && viewModel != null) {
            onListingAction = viewModel.getOnListingAction();
            cardStyle = viewModel.getCardStyle();
            onListingClick = viewModel.getOnListingClick();
            onListingSave = viewModel.getOnListingSave();
            scrollEventSource = viewModel.getScrollEventSource();
            onListingMenu = viewModel.getOnListingMenu();
            scrollEventAction = viewModel.getScrollEventAction();
            onViewAll = viewModel.getOnViewAll();
            onListingShare = viewModel.getOnListingShare();
            scrollEventCategory = viewModel.getScrollEventCategory();
            scrollEventLabel = viewModel.getScrollEventLabel();
            scrollEventName = viewModel.getScrollEventName();
            onListingComment = viewModel.getOnListingComment();
         } else {
            onListingAction = null;
            cardStyle = 0;
            onListingClick = null;
            onListingSave = null;
            scrollEventSource = null;
            onListingMenu = null;
            scrollEventAction = null;
            onViewAll = null;
            onListingShare = null;
            scrollEventCategory = null;
            scrollEventLabel = null;
            scrollEventName = null;
            onListingComment = null;
         }

         // 0xa7 means view model, invalidate, or any of totalCount, pageCount, listings.
         if ((dirty & 0xa7L) != 0L) {
            LiveData totalCountData;
            LiveData pageCountData;
            LiveData listingsData;
            if (viewModel != null) {
               titleRes = viewModel.getTitleRes();
               totalCountData = viewModel.getTotalCount();
               showCount = viewModel.getShowCount();
               pageCountData = viewModel.getPageCount();
               showSubtitle = viewModel.getShowSubtitle();
               listingsData = viewModel.getListings();
               title = viewModel.getTitle();
            } else {
               pageCountData = null;
               showSubtitle = false;
               totalCountData = null;
               listingsData = null;
               title = null;
               titleRes = 0;
               showCount = false;
            }

            // Re-registering swaps the observer onto the current view model's LiveData. With a
            // null view model this drops the old observation.
            this.updateLiveDataRegistration(0, totalCountData);
            this.updateLiveDataRegistration(1, pageCountData);
            this.updateLiveDataRegistration(2, listingsData);
            Integer totalCountValue = totalCountData != null ? (Integer) totalCountData.getValue() : null;
            Integer pageCountValue = pageCountData != null ? (Integer) pageCountData.getValue() : null;
            listings = listingsData != null ? (List) listingsData.getValue() : null;
            // safeUnbox turns a null value into 0, so an unset count binds as 0.
            totalCount = ViewDataBinding.safeUnbox(totalCountValue);
            pageCount = ViewDataBinding.safeUnbox(pageCountValue);
         } else {
            pageCount = 0;
            showSubtitle = false;
            totalCount = 0;
            listings = null;
            title = null;
            titleRes = 0;
            showCount = false;
         }

         if ((dirty & 0xb0L) != 0L) {
            LiveData headerActionTextData;
            if (viewModel != null) {
               onHeaderActionClick = viewModel.getOnHeaderActionClick();
               headerActionTextData = viewModel.getHeaderActionTextRes();
            } else {
               headerActionTextData = null;
               onHeaderActionClick = null;
            }

            // The header action text is observed as field 4, so its changes rebind only the header
            // action (mask 0xb0).
            this.updateLiveDataRegistration(4, headerActionTextData);
            headerActionTextRes = ViewDataBinding.safeUnbox(headerActionTextData != null ? (Integer) headerActionTextData.getValue() : null);
         } else {
            headerActionTextRes = 0;
            onHeaderActionClick = null;
         }

         if ((dirty & 0xa8L) != 0L) {
            LiveData carouselVisibleData;
            if (viewModel != null) {
               carouselVisibleData = viewModel.getCarouselVisible();
            } else {
               carouselVisibleData = null;
            }

            this.updateLiveDataRegistration(3, carouselVisibleData);
            // A null or unset value unboxes to false, so the carousel is bound as hidden.
            carouselVisible = ViewDataBinding.safeUnbox(carouselVisibleData != null ? (Boolean) carouselVisibleData.getValue() : null);
         } else {
            carouselVisible = false;
         }
      } else {
         scrollEventAction = null;
         listings = null;
         scrollEventLabel = null;
         headerActionTextRes = 0;
         scrollEventSource = null;
         pageCount = 0;
         showSubtitle = false;
         carouselVisible = false;
         onHeaderActionClick = null;
         title = null;
         cardStyle = 0;
         onListingClick = null;
         onListingAction = null;
         onListingMenu = null;
         onListingShare = null;
         onViewAll = null;
         onListingComment = null;
         onListingSave = null;
         scrollEventName = null;
         titleRes = 0;
         scrollEventCategory = null;
         showCount = false;
         totalCount = 0;
      }

      // 0xc0 means scroll listener changed or full invalidate.
      long scrollListenerDirty = dirty & 0xc0L;
      if ((dirty & 0xa8L) != 0L) {
         ListingsCarouselBindingAdaptersKt.bindCarouselVisibility(this.listingsCarousel, carouselVisible);
      }

      if (scrollListenerDirty != 0L) {
         ListingsCarouselBindingAdaptersKt.bindRecycledViewPool(this.listingsCarousel, scrollListener);
      }

      // This mask must stay equal to the one that loaded these values above. Otherwise the
      // adapters would receive the null defaults.
      if ((0xa0L & dirty) != 0L) {
         ListingsCarouselBindingAdaptersKt.configureClientListingCardListener(this.listingsCarousel, cardStyle, onListingClick, onListingAction, onListingMenu, onListingShare, onViewAll, onListingComment, onListingSave);
         ListingsCarouselBindingAdaptersKt.bindScrollEvent(this.listingsCarousel, scrollEventName, scrollEventCategory, scrollEventAction, scrollEventLabel, scrollEventSource);
      }

      if ((0xa7L & dirty) != 0L) {
         ListingsCarouselBindingAdaptersKt.bindHeaderTexts(this.listingsCarousel, title, titleRes, listings, pageCount, totalCount, showCount, showSubtitle);
      }

      if ((dirty & 0xb0L) != 0L) {
         ListingsCarouselBindingAdaptersKt.bindHeaderAction(this.listingsCarousel, headerActionTextRes, onHeaderActionClick);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Any bit left set, including the initial -1, means a pass is still owed.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
