package unnamed;

import androidx.databinding.BindingAdapter;

import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem;

/**
 * Binding adapters of the key/value list rows, called by the generated bindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows key and value in the row's two columns. The content description is read for the whole
     * row; when it is null the row reads its key and value.
     */
    @BindingAdapter(value = {"keyText", "valueText", "rowContentDescription"}, requireAll = false)
    public static void setKeyValues(TwoColKeyValueListItem item, String key, String value, CharSequence contentDescription) {
        item.setKey(key);
        item.setValue(value);
        item.setContentDescription(contentDescription);
    }
}
