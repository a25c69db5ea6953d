/*
 * Abstract data-binding base for a list-item layout, holding its title, subtitle and action text
 * views, an icon and a divider.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassTextView;

public abstract class ListItemBinding2 extends ViewDataBinding {

    public final CompassTextView actionText;

    public final View divider;

    public final AppCompatImageView icon;

    public final CompassTextView subtitleText;

    public final CompassTextView titleText;

    /**
     * The first three arguments go to the ViewDataBinding constructor in that order. The view
     * arguments arrive in a different order from the field declarations.
     */
    public ListItemBinding2(Object layoutId, View root, int binding, CompassTextView titleText, AppCompatImageView icon, CompassTextView subtitleText, CompassTextView actionText, View divider) {
        super(layoutId, root, binding);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
    }
}
