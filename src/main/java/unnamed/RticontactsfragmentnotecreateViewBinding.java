package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.rticontactsfragmentnotecreate_view: a note read only, its info block and its
 * text. The layout's variable, viewStateNote, is held for the fragment; the fragment fills the views.
 */
public class RticontactsfragmentnotecreateViewBinding {
    private final View root;
    public final LayoutNoteInfoBinding notesInfo;
    public final TextView rticontactsviewNoteTitleET;
    private NoteState viewStateNote;

    public RticontactsfragmentnotecreateViewBinding(View root) {
        this.root = root;
        this.notesInfo = new LayoutNoteInfoBinding(root.findViewById(R.id.notes_info));
        this.rticontactsviewNoteTitleET = root.findViewById(R.id.rticontactsview_note_title_ET);
    }

    public static RticontactsfragmentnotecreateViewBinding inflate(LayoutInflater inflater) {
        return new RticontactsfragmentnotecreateViewBinding(inflater.inflate(R.layout.rticontactsfragmentnotecreate_view, null, false));
    }

    public View getRoot() {
        return root;
    }

    public NoteState getViewStateNote() {
        return viewStateNote;
    }

    public void setViewStateNote(NoteState state) {
        this.viewStateNote = state;
    }
}
