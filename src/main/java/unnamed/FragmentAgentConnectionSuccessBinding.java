/*
 * Holds the four views of the agent-connected layout, found by id once in the constructor, and
 * builds them through inflate. None of its data-binding hooks act, so any text, agent data or
 * click handling must be set on these fields from outside.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.AgentBrandingView;

/**
 * Binding for R.layout.fragment_agent_connection_success: the agent-connected sheet's header,
 * description, agent card and confirm button. The layout binds no variables.
 */
public class FragmentAgentConnectionSuccessBinding extends ViewDataBinding {
    public final TextView headerText;
    public final TextView descriptionText;
    public final AgentBrandingView agentBrandingView;
    public final Button confirmButton;

    public FragmentAgentConnectionSuccessBinding(Object bindingComponent, View root) {
        // The 0 says the binding observes no fields.
        super(bindingComponent, root, 0);
        // Each lookup yields null if the layout lacks that id.
        this.headerText = root.findViewById(R.id.header_text);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.agentBrandingView = root.findViewById(R.id.agent_branding_view);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    /**
     * This is the only inflate form here, and attachToParent true requires a non-null parent.
     */
    public static FragmentAgentConnectionSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agent_connection_success, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No DataBindingComponent is passed.
        return new FragmentAgentConnectionSuccessBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, since nothing is ever queued.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
