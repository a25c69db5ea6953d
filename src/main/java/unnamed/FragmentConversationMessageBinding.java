/*
 * Holds four views of the conversation layout, found by id in the constructor. When inflate
 * attaches the layout to a parent, it recovers the layout's own root before building the binding.
 * That keeps the id lookups within this layout rather than running across the whole parent. The
 * layout binds nothing, so the binding hooks are empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_conversation_message: a conversation's toolbar, its messages, the sender number line and the message field. The layout binds no variables.
 */
public class FragmentConversationMessageBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView messages;
    public final TextView bottomMessage;
    public final CompassTextInputLayout messageInput;

    public FragmentConversationMessageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Lookups search only below root; a missing id leaves the field null.
        this.toolbar = root.findViewById(R.id.conversation_toolbar);
        this.messages = root.findViewById(R.id.conversation_messages);
        this.bottomMessage = root.findViewById(R.id.conversation_bottom_message);
        this.messageInput = root.findViewById(R.id.conversation_message_input);
    }

    /**
     * When attachToParent is true, parent must not be null, because its last child is read.
     */
    public static FragmentConversationMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversation_message, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The component is passed as null; none is needed with nothing to bind.
        return new FragmentConversationMessageBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
