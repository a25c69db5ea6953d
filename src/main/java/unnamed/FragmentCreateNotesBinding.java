/*
 * Two-way links an EditText to a NoteState's noteText() value. Typing writes the text into the
 * state through a TextWatcher. setNoteState observes the state while the root is shown and writes
 * incoming text back into the field. Each direction skips equal text, so an update never echoes
 * back and loops.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_create_notes: the note's info block and its text field. The layout's
 * one variable, noteState, is bound both ways to the text field (noteState.noteText()).
 */
public class FragmentCreateNotesBinding {
    private final View root;
    public final LayoutNoteInfoBinding notesInfo;
    public final EditText editNote;
    /**
     * Null until setNoteState is called; until then typing is not recorded.
     */
    private NoteState noteState;
    /**
     * Handle returned by observeWhileShown for the current state, run before a new state replaces
     * it.
     */
    private Runnable stopNoteText;

    public FragmentCreateNotesBinding(View root) {
        this.root = root;
        this.notesInfo = new LayoutNoteInfoBinding(root.findViewById(R.id.notes_info));
        this.editNote = root.findViewById(R.id.edit_note);
        editNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips equal text: after the observer calls setText with the state's value, this
                // sees the same string and does not write it back.
                if (noteState != null && !s.toString().equals(noteState.noteText().getValue())) {
                    noteState.noteText().setValue(s.toString());
                }
            }
        });
    }

    public static FragmentCreateNotesBinding inflate(LayoutInflater inflater) {
        return new FragmentCreateNotesBinding(inflater.inflate(R.layout.fragment_create_notes, null, false));
    }

    public View getRoot() {
        return root;
    }

    public NoteState getNoteState() {
        return noteState;
    }

    public void setNoteState(NoteState state) {
        if (stopNoteText != null) {
            stopNoteText.run();
        }
        this.noteState = state;
        stopNoteText = LiveDataObservers.observeWhileShown(root, state.noteText(), text -> {
            // Ignores values from a state that has since been replaced. Also leaves the field
            // alone when it already shows the text, so setText does not reset the user's cursor.
            if (state == noteState && !editNote.getText().toString().equals(text)) {
                editNote.setText(text);
            }
        });
    }
}
