/*
 * Holds the four views of the invite collaborator screen, found by id when the binding is built,
 * and offers inflate through the data binding library. No variable is bound, so each binding hook
 * is a no-op or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_invite_collaborator: the toolbar, the message, the container the
 * persons' rows go into and the send button. The layout binds no variables.
 */
public class FragmentInviteCollaboratorBinding extends ViewDataBinding {
    @NonNull
    public final CompassToolbar inviteCollaboratorToolbar;

    @NonNull
    public final TextView inviteCollaboratorMessage;

    @NonNull
    public final LinearLayout inviteCollaboratorPersons;

    @NonNull
    public final Button actionSendInvitation;

    public FragmentInviteCollaboratorBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // Each field is null if its id is missing from the inflated tree.
        this.inviteCollaboratorToolbar = root.findViewById(R.id.invite_collaborator_toolbar);
        this.inviteCollaboratorMessage = root.findViewById(R.id.invite_collaborator_message);
        this.inviteCollaboratorPersons = root.findViewById(R.id.invite_collaborator_persons);
        this.actionSendInvitation = root.findViewById(R.id.action_send_invitation);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
    }

    @NonNull
    public static FragmentInviteCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the data binding library with the default component and returns the
        // binding the library creates for this layout id; with attachToRoot true the layout is
        // also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_collaborator, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there is nothing to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so callers learn that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
