/*
 * A plain holder rather than a ViewDataBinding. The constructor looks up each view of the given
 * root once, and callers write the note's details into the public fields themselves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.UserAvatar;

/**
 * Binding for R.layout.layout_note_info: a note's date, author and source, included in the note
 * editor. The layout binds no variables.
 */
public class LayoutNoteInfoBinding {
    private final View root;
    public final TextView updatedAtText;
    public final UserAvatar authorUserAvatar;
    public final TextView authorName;
    public final TextView sourceLabel;
    public final TextView sourceName;

    /**
     * root must be an inflated layout_note_info; a missing id leaves its field null.
     */
    public LayoutNoteInfoBinding(View root) {
        this.root = root;
        this.updatedAtText = root.findViewById(R.id.updated_at_text);
        this.authorUserAvatar = root.findViewById(R.id.author_user_avatar);
        this.authorName = root.findViewById(R.id.author_name);
        this.sourceLabel = root.findViewById(R.id.source_label);
        this.sourceName = root.findViewById(R.id.source_name);
    }

    public View getRoot() {
        return root;
    }
}
