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
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden item takes no layout space.
        singleLineListItem.setVisibility(shouldShow ? 0 : 8);
        // The row and its end item both run the same action, and the clicked view is ignored.
        singleLineListItem.setOnClickListener(view -> ListItemClickBinder.invokeOnClick(onClickAction, view));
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
