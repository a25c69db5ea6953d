/*
 * Runs a caller's edit on a fresh SharedPreferences editor, then commits it with apply(), which
 * returns immediately without reporting whether the write succeeded.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class PreferencesEditor {
   public static final void editPreferences(SharedPreferences preferences, rr2 edit) {
      editAndApply(preferences, edit);
   }

   public static final void editAndApply(SharedPreferences $this$editAndApply, rr2 edit) {
      SharedPreferences.Editor editor = $this$editAndApply.edit();
      edit.invoke(editor);
      editor.apply();
   }
}
