/*
 * Binds a PublicRecordViewModel onto one public record view. Only the view model variable is
 * tracked, with bit 0x1 for a new view model and 0x2 for a full invalidate. executeBindings takes
 * and clears those bits under the lock and, when either is set, hands the five record parts to one
 * adapter call.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetailsCategory;
import apiv3.gen.listingtranslation.processedlistingassessordata.OwnerInfo;
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyEvaluation;
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyTax;

import com.cydevex.compass.listingsV2.viewModels.PublicRecordViewModel;
import com.cydevex.compass.listingsV2.views.PublicRecordView;

public class PublicRecordBinding extends PublicRecordBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final PublicRecordView publicRecordView;
   public long dirtyFlags = -1L;

   public PublicRecordBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   public PublicRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed fields: nothing inside the view model is watched, so its parts are re-read
      // only when the view model is set again or everything is invalidated.
      super(bindingComponent, root, 0);
      this.publicRecordView = (PublicRecordView) bindings[0];
      this.publicRecordView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Only the invalidate bit is set; together with the 0x1 bit it makes up the mask 3 read
         // in executeBindings.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable slot is ever registered, so there is never a field change to report.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Variable id 30 is the only one this layout accepts; any other id returns false, so the
      // caller knows it was not applied.
      if (30 == variableId) {
         this.setViewModel((PublicRecordViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(PublicRecordViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PublicRecordViewModel viewModel = this.viewModel;
      long viewModelDirty = dirty & 3L;
      PropertyTax propertyTax;
      String description;
      OwnerInfo ownerInfo;
      PropertyEvaluation propertyEvaluation;
      AssessorDetailsCategory assessorDetails;
      // In a dirty pass with a null view model, for example after setViewModel(null), all five
      // parts stay null and the adapter is still called with those nulls.
      if (viewModelDirty != 0L && viewModel != null) {
         propertyTax = viewModel.getPropertyTax();
         description = viewModel.getDescription();
         ownerInfo = viewModel.getOwnerInfo();
         propertyEvaluation = viewModel.getPropertyEvaluation();
         assessorDetails = viewModel.getAssessorDetails();
      } else {
         description = null;
         propertyEvaluation = null;
         propertyTax = null;
         ownerInfo = null;
         assessorDetails = null;
      }

      if (viewModelDirty != 0L) {
         PublicRecordBindingAdapters.bindPublicRecord(this.publicRecordView, description, propertyEvaluation, propertyTax, ownerInfo, assessorDetails);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Pending while either bit remains set.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
