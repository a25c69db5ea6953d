/*
 * Sets a list row's visibility and wires both its main click and its end-item click to one shared
 * action.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

public abstract class ListItemClickBinder {
    public static final void bindListItem(SingleLineListItem singleLineListItem, boolean shouldShow, final Function0<Unit> onClickAction) {
        Intrinsics.checkNotNullParameter(singleLineListItem, "<this>");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        // A hidden item is GONE, so it takes no layout space.
        singleLineListItem.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        // The listeners are set even when the item is hidden, so showing it later needs no
        // rebinding.
        singleLineListItem.setOnClickListener(view -> ListItemClickBinder.invokeOnClick(onClickAction, view));
        // The end item runs the same action as the row, so tapping either one has the same effect.
        singleLineListItem.setEndItemClickListener(view -> ListItemClickBinder.invokeEndItemClick(onClickAction, view));
    }

    public static final void invokeOnClick(Function0<Unit> onClickAction, View view) {
        Intrinsics.checkNotNullParameter(onClickAction, "$onClickAction");
        onClickAction.invoke();
    }

    public static final void invokeEndItemClick(Function0<Unit> onClickAction, View view) {
        Intrinsics.checkNotNullParameter(onClickAction, "$onClickAction");
        onClickAction.invoke();
    }
}
