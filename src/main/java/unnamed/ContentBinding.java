/*
 * Data-binding class for a layout whose only bound view is the FrameLayout passed up as content.
 * It has no variables or observed fields, so binding only clears dirtyFlags, which stays non-zero
 * while a rebind is pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class ContentBinding extends BaseContentBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public ContentBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings is asked for one bound view; slot 0 of the array it fills becomes content.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
		this.dirtyFlags = -1L;
		this.content.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There is nothing to write into views, so executing bindings only marks the binding
			// clean, which hasPendingBindings then reports as false.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L ? true : false;
		}
	}
}
