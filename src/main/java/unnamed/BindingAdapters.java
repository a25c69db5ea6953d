package unnamed;

import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem;

/**
 * Binding adapters of the key/value list rows, called by the generated bindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows key and value in the row's two columns and sets the row's content description (null
     * leaves the row to be read by its texts).
     */
    public static void setKeyValues(TwoColKeyValueListItem item, String key, String value, CharSequence contentDescription) {
        item.setKey(key);
        item.setValue(value);
        item.setContentDescription(contentDescription);
    }
}
