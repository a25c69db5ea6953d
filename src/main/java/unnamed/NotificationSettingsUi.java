/*
 * Builds the notification settings screen in code with Anko factories and keeps handles to the
 * views that callers fill in later. createView assembles a white full-size root holding a top app
 * bar with the toolbar, a scroll view below it that contains a header layout above a list, and a
 * centered progress bar. It stores the toolbar, header, list and progress bar through the setters
 * as it builds them. Each getter throws until createView has stored its view, so createView must
 * run before any getter is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup;
import org.jetbrains.anko.support.v4.$$Anko$Factories$SupportV4ViewGroup;
import org.jetbrains.anko.support.v4._NestedScrollView;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class NotificationSettingsUi implements AnkoComponent {
    /**
     * Set only through setToolbar during createView; it stays null until then, and the getter
     * turns that null into an exception.
     */
    public Toolbar toolbar;
    public LinearLayout headerLayout;

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        // Kotlin's helper throws UninitializedPropertyAccessException, so the return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    public final LinearLayout getHeaderLayout() {
        LinearLayout linearLayout = this.headerLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("headerLayout");
        return null;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        return null;
    }

    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            return progressBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        return null;
    }

    public final void setToolbar(Toolbar toolbar) {
        // Rejects null by throwing, so once set, a field cannot be cleared through its setter.
        Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    public final void setHeaderLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.headerLayout = linearLayout;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    @Override
    public View createView(AnkoContext ui) {
        Intrinsics.checkNotNullParameter(ui, "ui");
        Function1 relativeLayoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        AnkoInternals internals = AnkoInternals.INSTANCE;
        // Every wrapContextIfNeeded call passes theme 0, so each child gets its parent's context
        // unchanged, without an extra theme layer.
        View rootView = (View) relativeLayoutFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0));
        _RelativeLayout root = (_RelativeLayout) rootView;
        ViewStyler.setBackgroundColor(root, Color.WHITE);
        int rootWidth = LayoutParamsUtil.matchParent();
        int rootHeight = LayoutParamsUtil.matchParent();
        // The root matches its parent in width and height, and its white background shows wherever
        // no child covers it.
        root.setLayoutParams(new RelativeLayout.LayoutParams(rootWidth, rootHeight));
        Context appBarContext = internals.wrapContextIfNeeded(internals.getContext(root), 0);
        AppBarLayout appBarLayout = new AppBarLayout(appBarContext);
        // The scroll view's BELOW rule refers to this id, so the id must be set for the scroll
        // view to sit under the app bar.
        appBarLayout.setId(R.id.notifications_settings_toolbar);
        Context toolbarContext = internals.wrapContextIfNeeded(internals.getContext(appBarLayout), 0);
        CompassToolbar compassToolbar = new CompassToolbar(toolbarContext);
        internals.addView(appBarLayout, compassToolbar);
        // Whatever the helper returns is cast to Toolbar and stored as the toolbar, so it has to
        // be a Toolbar or the cast throws.
        setToolbar((Toolbar) AppBarLayoutParamsKt.appBarLayoutParams(compassToolbar, LayoutParamsUtil.matchParent()));
        internals.addView(root, appBarLayout);
        int appBarWidth = LayoutParamsUtil.matchParent();
        // The app bar spans the full width and only as tall as its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(appBarWidth, WRAP_CONTENT);
        // ALIGN_PARENT_TOP pins the app bar to the top of the root.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        appBarLayout.setLayoutParams(layoutParams);
        // The scroll view hosts a single vertical content layout; the header and list are built
        // inside that layout before it is attached to the scroll view.
        View scrollView = (View) $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getNESTED_SCROLL_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0));
        _NestedScrollView nestedScrollView = (_NestedScrollView) scrollView;
        $$Anko$Factories$CustomViews customViews = $$Anko$Factories$CustomViews.INSTANCE;
        View contentView = (View) customViews.getVERTICAL_LAYOUT_FACTORY().invoke(internals.wrapContextIfNeeded(internals.getContext(nestedScrollView), 0));
        _LinearLayout contentLayout = (_LinearLayout) contentView;
        // The header is the first child of the content layout, so it sits above the list.
        View headerView = (View) customViews.getVERTICAL_LAYOUT_FACTORY().invoke(internals.wrapContextIfNeeded(internals.getContext(contentLayout), 0));
        internals.addView(contentLayout, headerView);
        setHeaderLayout((LinearLayout) headerView);
        View listView = (View) $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(contentLayout), 0));
        internals.addView(contentLayout, listView);
        RecyclerView list = (RecyclerView) listView;
        int listWidth = LayoutParamsUtil.matchParent();
        list.setLayoutParams(new LinearLayout.LayoutParams(listWidth, WRAP_CONTENT));
        setRecyclerView(list);
        internals.addView(nestedScrollView, contentView);
        internals.addView(root, scrollView);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // The scroll view runs from below the app bar to the bottom of the root.
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.notifications_settings_toolbar);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The width is changed to match parent after the rules are added, and the params are
        // applied again so the new width takes effect.
        scrollView.setLayoutParams(layoutParams2);
        int scrollWidth = LayoutParamsUtil.matchParent();
        layoutParams2.width = scrollWidth;
        scrollView.setLayoutParams(layoutParams2);
        View progressView = (View) $$Anko$Factories$Sdk25View.INSTANCE.getPROGRESS_BAR().invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0));
        ProgressBar bar = (ProgressBar) progressView;
        // Added after the scroll view, so RelativeLayout draws it over the list.
        internals.addView(root, progressView);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // CENTER_IN_PARENT centers the progress bar in the root.
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.setLayoutParams(layoutParams3);
        setProgressBar(bar);
        // Registers the finished root with the AnkoContext before returning it.
        internals.addView(ui, rootView);
        return (RelativeLayout) rootView;
    }
}
