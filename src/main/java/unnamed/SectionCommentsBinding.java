/*
 * Feeds a comment list and two counts from CommentsSectionViewModel into one
 * CommentsContainerView. setViewModel and invalidateAll set bits 0x8 and 0x10. executeBindings
 * re-registers the three LiveData sources in slots 0 to 2, and a change in any of them returns
 * through onFieldChange as bit 1 << slot. Click actions are set only for a new view model or a
 * full rebind, while the list is rebound on any pending bit.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydevex.compass.BR;
import com.cydevex.compass.clientDashboard.bindingAdapters.BindingAdaptersKt;
import com.cydevex.compass.clientDashboard.viewModels.CommentsSectionViewModel;
import com.cydevex.compass.clientDashboard.views.CommentsContainerView;

import java.util.List;

/**
 * Binding for R.layout.section_comments: the CommentsContainerView shows the view model's comments
 * with the new and total counts; its header opens the comments list and a row the thread. Bits in
 * dirtyFlags: 0x1 comments, 0x2 new count, 0x4 total count, 0x8 view model, 0x10 full rebind.
 */
public class SectionCommentsBinding extends ViewDataBinding {
    public final CommentsContainerView commentsContainer;

    protected CommentsSectionViewModel mViewModel;

    private long dirtyFlags = -1L;

    public SectionCommentsBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed fields: commentsData (0), commentCountData (1), unreadCount (2).
        super(bindingComponent, root, 3);
        // The layout's root is the container itself, so no mapBindings lookup is needed.
        this.commentsContainer = (CommentsContainerView) root;
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(CommentsSectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((CommentsSectionViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 are registered, and only fieldId 0 counts as a change. Anything else
        // is reported as unhandled and causes no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Bits are cleared before the null check, so a pass without a view model drops them.
            // The next setViewModel sets 0x8, which reaches both branches below.
            dirtyFlags = 0L;
        }
        CommentsSectionViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // The header and row actions come from the view model alone (0x18).
        if ((dirty & 0x18L) != 0L) {
            BindingAdaptersKt.configureView(commentsContainer, viewModel.getOnNavigateToComments(), viewModel.getOnCommentThreadClick());
        }
        LiveData<List<CommentItem>> commentsData = viewModel.getCommentsData();
        LiveData<Integer> countData = viewModel.getCommentCountData();
        LiveData<Integer> totalData = viewModel.getUnreadCount();
        // Runs on each pass that has a view model, not only when dirty, so the slots follow the
        // current view model's LiveData.
        updateLiveDataRegistration(0, commentsData);
        updateLiveDataRegistration(1, countData);
        updateLiveDataRegistration(2, totalData);
        List<CommentItem> comments = commentsData.getValue();
        // Mask 0x1f covers every bit, and a null list skips the call. safeUnbox passes a count
        // with no value yet as 0. For example, a count change sets 0x2, skips configureView and
        // rebinds the list.
        if ((dirty & 0x1fL) != 0L && comments != null) {
            BindingAdaptersKt.bindListingComments(commentsContainer, comments,
                    ViewDataBinding.safeUnbox(countData.getValue()), ViewDataBinding.safeUnbox(totalData.getValue()));
        }
    }
}
