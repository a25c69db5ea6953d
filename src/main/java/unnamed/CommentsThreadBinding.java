/*
 * Keeps the comments thread screen in step with its view model in both directions. Text typed in
 * the field, a send tap and a pull to refresh go to the view model. Changes to the address and
 * comment text LiveData mark dirty bits, and executeBindings() copies them to the header, the
 * field and the send button. Nothing binds until a view model is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.R;
import com.cydevex.compass.viewmodels.collections.CommentsThreadViewModel;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_comments_thread: the thread's toolbar, listing header (the
 * included comments_thread_header), error
 * banner, comments (pull to refresh) and comment bar. Variable viewModel (BR 30): the header shows
 * its listingAddress, the field edits its commentText, send posts it and a pull refreshes the thread.
 * Observed fields: 0 listingAddress, 1 commentText.
 */
public class CommentsThreadBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CommentsThreadHeaderBinding header;
    public final Banner bannerError;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EditText commentEditText;
    public final ImageButton sendButton;

    protected CommentsThreadViewModel viewModel;
    /**
     * Dirty bits: 0x1 for an address change, 0x2 for a comment text change, 0x4 for a new view
     * model and 0x8 for a full rebind. The starting value of -1 has every bit set, so the first
     * pass binds everything.
     */
    private long dirtyFlags = -1L;

    public CommentsThreadBinding(Object bindingComponent, View root) {
        // The 2 is the count of observed local fields: 0 for the address and 1 for the comment
        // text.
        super(bindingComponent, root, 2);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.header = CommentsThreadHeaderBinding.bind(root.findViewById(R.id.header));
        this.bannerError = root.findViewById(R.id.banner_error);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.commentEditText = root.findViewById(R.id.comments_edit_text);
        this.sendButton = root.findViewById(R.id.comments_send_button);
        setRootTag(root);
        // The text the user types goes to the view model's commentText.
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                CommentsThreadViewModel vm = viewModel;
                // Skipping an equal value stops the loop in which executeBindings() sets the
                // field's text, the watcher fires and the value is written back again.
                if (vm != null && !s.toString().equals(vm.getCommentText().getValue())) {
                    vm.getCommentText().setValue(s.toString());
                }
            }
        });
        sendButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.postComment();
        });
        swipeRefresh.setOnRefreshListener(() -> {
            if (viewModel != null) viewModel.fetchComments(true);
        });
        invalidateAll();
    }

    public static CommentsThreadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommentsThreadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_comments_thread, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new CommentsThreadBinding(null, root);
    }

    public CommentsThreadViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Setting the view model sets bit 0x4, which both blocks in executeBindings() test. A new
     * model therefore re-registers both LiveData fields and rebinds them.
     */
    public void setViewModel(CommentsThreadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 30) return false;
        setViewModel((CommentsThreadViewModel) value);
        return true;
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces every pending bit with 0x8. Because 0x8 is in both masks, both
        // blocks still run.
        synchronized (this) {
            dirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) on local field 0 or 1 counts. For example, a
        // commentText update arrives as localFieldId 1 and sets bit 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) return false;
        synchronized (this) {
            dirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are read and cleared under the lock. A change that arrives while binding runs
        // then marks a new pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        CommentsThreadViewModel vm = viewModel;
        // 0xd is 0x1, 0x4 and 0x8 combined: the address changed, the view model changed, or
        // everything was invalidated.
        if ((dirty & 0xdL) != 0L) {
            LiveData<String> address = vm != null ? vm.getListingAddress() : null;
            // This re-registers field 0 on the current view model's LiveData, so later address
            // changes reach onFieldChange.
            updateLiveDataRegistration(0, address);
            String value = address != null ? address.getValue() : null;
            header.addressTextView.setText(value);
            // A null or empty address hides the whole header, not just its text.
            header.getRoot().setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // 0xe is 0x2, 0x4 and 0x8 combined: the comment text changed, the view model changed, or
        // everything was invalidated.
        if ((dirty & 0xeL) != 0L) {
            MutableLiveData<String> text = vm != null ? vm.getCommentText() : null;
            updateLiveDataRegistration(1, text);
            String value = text != null ? text.getValue() : null;
            // A missing view model or null text counts as empty. The field is then cleared and
            // send is disabled.
            if (value == null) value = "";
            // The text is set only when it differs. This leaves the cursor alone while the user
            // types and keeps the watcher from firing again.
            if (!value.equals(commentEditText.getText().toString())) commentEditText.setText(value);
            // Send is enabled only for text with something other than whitespace. For example, "
            // " gives an empty string after trim, which disables the button.
            sendButton.setEnabled(!value.trim().isEmpty());
        }
    }
}
