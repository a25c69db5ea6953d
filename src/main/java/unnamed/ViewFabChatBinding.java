/*
 * Binds the single chat button of a merge layout and keeps a dirty flag: construction marks it
 * dirty and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it; after
 * construction only invalidateAll sets it again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassExtendedFab;

/**
 * Binding of view_fab_chat, a merge layout whose one root is the chat-with-support button.
 */
public class ViewFabChatBinding extends ViewDataBinding {
	/**
	 * Null: the layout has no included layouts and no views found only by id.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;
	public long dirtyFlags;
	public final CompassExtendedFab fabChatWithSupport;

	public ViewFabChatBinding(DataBindingComponent bindingComponent, View[] roots) {
		// bindings[0] is the first root, tagged layout/view_fab_chat_0.
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
	}

	private ViewFabChatBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		super(bindingComponent, roots[0], 0);
		// Starts nonzero, so the binding counts as pending even before invalidateAll runs.
		this.dirtyFlags = -1L;
		this.fabChatWithSupport = (CompassExtendedFab) bindings[0];
		this.fabChatWithSupport.setTag(null);
		this.setRootTag(roots);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Reads and writes of the flag share this object's lock, so a check from another thread
		// sees a consistent value.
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
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
}
