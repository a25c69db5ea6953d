/*
 * Looks up the three views of the lead notes layout by id and holds them. No variable is bound, so
 * the binding hooks do nothing and return false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.EmptyStateView;

/**
 * Binding for R.layout.fragment_lead_notes: a lead's notes tab, its loading placeholder, the notes
 * list and the empty state. The layout binds no variables.
 */
public class FragmentLeadNotesBinding extends ViewDataBinding {
    public final View notesShimmer;
    public final RecyclerView notesList;
    public final EmptyStateView notesEmptyState;

    public FragmentLeadNotesBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // Typed as a plain View, so any view type under this id fits.
        this.notesShimmer = root.findViewById(R.id.notes_shimmer);
        this.notesList = root.findViewById(R.id.notes_list);
        this.notesEmptyState = root.findViewById(R.id.notes_empty_state);
    }

    public static FragmentLeadNotesBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the view detached and its layout_ attributes unresolved.
        return new FragmentLeadNotesBinding(null, inflater.inflate(R.layout.fragment_lead_notes, null, false));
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
        // Returns false for every id, so callers learn that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
