/*
 * Wraps the my-agent branding layout, holding its close button, agent branding card and remove
 * button as final fields found once by id in the constructor. The static inflate resolves the
 * layout's root before constructing the binding, and the overrides report no variables or pending
 * work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.AgentBrandingView;

/**
 * Binding for R.layout.fragment_my_agent_branding: the my-agent sheet's agent card, close and
 * remove buttons. The layout binds no variables.
 */
public class FragmentMyAgentBrandingBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final AgentBrandingView agentBrandingView;
    public final Button removeButton;

    /**
     * Views are found only in the given root's subtree. A missing id yields a null field.
     */
    public FragmentMyAgentBrandingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.closeButton = root.findViewById(R.id.close_button);
        this.agentBrandingView = root.findViewById(R.id.agent_branding_view);
        this.removeButton = root.findViewById(R.id.remove_button);
    }

    public static FragmentMyAgentBrandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_agent_branding, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Passing a null component means no binding adapters are supplied.
        return new FragmentMyAgentBrandingBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variable or field can become dirty, so false is constant.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
