package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.views.AgentContactCardView;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding for R.layout.sheet_transaction_switcher: the selected deal's agent card, the button to
 * its agent team, and the client's other deals under their title. The layout binds no variables.
 */
public class BottomSheetTransactionSwitcherBinding extends ViewDataBinding {
    public final AgentContactCardView agentList;
    public final SingleLineListItem teamMemberButton;
    public final TextView hcOtherDealsTitle;
    public final RecyclerView rvTransactions;

    public BottomSheetTransactionSwitcherBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.agentList = root.findViewById(R.id.agent_list);
        this.teamMemberButton = root.findViewById(R.id.team_member_button);
        this.hcOtherDealsTitle = root.findViewById(R.id.hc_other_deals_title);
        this.rvTransactions = root.findViewById(R.id.rv_transactions);
    }

    public static BottomSheetTransactionSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_transaction_switcher, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new BottomSheetTransactionSwitcherBinding(null, root);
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
