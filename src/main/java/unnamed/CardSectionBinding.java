/*
 * Data-binding holder for a card made of a header, two single-line list items and two circular
 * progress indicators; the constructor only stores each view passed in, and the final fields never
 * change afterwards.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class CardSectionBinding extends ViewDataBinding {
    public final CardHeader cardHeader;
    public final SingleLineListItem firstListItem;
    public final CircularProgressIndicator progressIndicator;
    public final SingleLineListItem secondListItem;
    public final CircularProgressIndicator secondProgressIndicator;

    /**
     * Parameter order differs from field order: the first progress indicator follows the header,
     * the two list items come next in order, and the second indicator is last. The first three
     * arguments go unchanged to ViewDataBinding.
     */
    public CardSectionBinding(Object obj, View view, int i, CardHeader cardHeader, CircularProgressIndicator circularProgressIndicator, SingleLineListItem singleLineListItem, SingleLineListItem singleLineListItem2, CircularProgressIndicator circularProgressIndicator2) {
        super(obj, view, i);
        this.cardHeader = cardHeader;
        this.progressIndicator = circularProgressIndicator;
        this.firstListItem = singleLineListItem;
        this.secondListItem = singleLineListItem2;
        this.secondProgressIndicator = circularProgressIndicator2;
    }
}
