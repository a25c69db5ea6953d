/*
 * Builds a sort header with Anko. A vertical root holds a horizontal row, with a 24 dp close icon
 * and a 20 sp black "sort by" label, followed by an empty vertical container that fills the rest.
 * createView stores the close icon, label and container in fields as it builds them, so the
 * getters return views only after it has run. Before that, getContainer throws, while the other
 * two getters return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.compass.R;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoKt;
import com.cydevex.designsystem.library.extensions.ViewExtensionsKt;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._LinearLayout;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class SortHeaderView implements AnkoComponent {

    public View container;
    public View closeButton;
    public TextView sortLabel;

    /**
     * Throws an uninitialized-property exception when createView has not yet set the container;
     * the return after it is never reached.
     */
    public final View getContainer() {
        View view = this.container;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            return null;
        }
        return view;
    }

    public final View getCloseButton() {
        return this.closeButton;
    }

    public final TextView getSortLabel() {
        return this.sortLabel;
    }

    @Override
    public View createView(AnkoContext ui) {
        Intrinsics.checkNotNullParameter(ui, "ui");

        $$Anko$Factories$CustomViews customViews = $$Anko$Factories$CustomViews.INSTANCE;
        Function1 layoutFactory = customViews.getVERTICAL_LAYOUT_FACTORY();
        AnkoInternals internals = AnkoInternals.INSTANCE;
        // The root vertical layout; its layout params are set at the end, and it is the view
        // returned to the caller.
        View linearLayout = (View) layoutFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0));
        _LinearLayout linearLayout2 = (_LinearLayout) linearLayout;

        // Inner row that holds the close icon and the label side by side, using LinearLayout's
        // default horizontal orientation.
        View linearLayout3 = (View) $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout2), 0));
        _LinearLayout linearLayout4 = (_LinearLayout) linearLayout3;

        $$Anko$Factories$Sdk25View viewFactories = $$Anko$Factories$Sdk25View.INSTANCE;
        View imageView = (View) viewFactories.getIMAGE_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout4), 0));
        ImageView imageView2 = (ImageView) imageView;
        // The id lets the icon be found by id in the built tree, as well as through closeButton.
        imageView2.setId(R.id.close_buttom);
        imageView2.setImageResource(R.drawable.ic_close_24);
        imageView2.setColorFilter(ColorPalette.INSTANCE.iconColor());
        internals.addView(linearLayout4, imageView);
        // The WRAP_CONTENT width and height are then replaced with 24 dp, so only the
        // margin keeps its own value.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

        Context context = linearLayout4.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The 14 dp left margin separates the icon from the row's start edge.
        layoutParams.leftMargin = ViewExtensionsKt.dpToPxOf(context, 14);

        Context context2 = linearLayout4.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        layoutParams.width = ViewExtensionsKt.dpToPxOf(context2, 24);

        Context context3 = linearLayout4.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        layoutParams.height = ViewExtensionsKt.dpToPxOf(context3, 24);
        imageView2.setLayoutParams(layoutParams);
        this.closeButton = imageView2;

        View textView = (View) viewFactories.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout4), 0));
        TextView textView2 = (TextView) textView;
        AnkoKt.setTextResource(textView2, R.string.sort_by);
        textView2.setTypeface(FontFactory.typeface(ui.getCtx()));
        ViewStyler.setTextColor(textView2, Color.BLACK);
        textView2.setTextSize(20.0f);

        Context context4 = textView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        ViewColors.applyPadding(textView2, ViewExtensionsKt.dpToPxOf(context4, 16));
        internals.addView(linearLayout4, textView);
        // Match-parent width lets the label take up the rest of the row after the icon.
        int labelWidth = LayoutParamsUtil.matchParent();
        textView2.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, WRAP_CONTENT));
        this.sortLabel = textView2;

        // The row is added to the root before its params are built below; it gets wrap-content
        // size and an 8 dp bottom margin.
        internals.addView(linearLayout2, linearLayout3);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

        Context context5 = linearLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        // This 12 dp horizontal padding on the root is replaced later by the 14 dp call, so only
        // the 12 dp top padding remains from this group.
        AnkoKt.setHorizontalPadding(linearLayout2, ViewExtensionsKt.dpToPxOf(context5, 12));

        Context context6 = linearLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context6, "context");
        layoutParams2.bottomMargin = ViewExtensionsKt.dpToPxOf(context6, 8);

        Context context7 = linearLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context7, "context");
        AnkoKt.setTopPadding(linearLayout2, ViewExtensionsKt.dpToPxOf(context7, 12));
        linearLayout3.setLayoutParams(layoutParams2);

        // Empty vertical container that fills the root below the row; getContainer returns it, and
        // no children are added here.
        View linearLayout8 = (View) customViews.getVERTICAL_LAYOUT_FACTORY().invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout2), 0));
        internals.addView(linearLayout2, linearLayout8);
        int width = LayoutParamsUtil.matchParent();
        int height = LayoutParamsUtil.matchParent();
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(width, height);

        Context context8 = linearLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context8, "context");
        // Runs after the earlier 12 dp call, so the root's final left and right padding is 14 dp.
        AnkoKt.setHorizontalPadding(linearLayout2, ViewExtensionsKt.dpToPxOf(context8, 14));
        linearLayout8.setLayoutParams(layoutParams3);
        setContainer(linearLayout8);

        int rootWidth = LayoutParamsUtil.matchParent();
        int rootHeight = LayoutParamsUtil.matchParent();
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(rootWidth, rootHeight));

        // Attaches the root to the Anko context before returning it.
        internals.addView(ui, linearLayout);
        return linearLayout;
    }

    public final void setContainer(View view) {
        // Rejects null, so once createView has run, the container can never go back to the unset
        // state that makes getContainer throw.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.container = view;
    }
}
