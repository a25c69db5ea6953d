/*
 * Builds a bottom-sheet menu of actions for one contact and wires each row to a handler that
 * starts the action and then closes the sheet. createView lays out Activity, Note and Related
 * Contact rows, plus a Task row when the TASK_SHARING remote flag is on. Each row's click calls a
 * static handler with the sheet and the row's layout, and the handler uses that layout's context
 * to start an activity, run onCreateAction or navigate. Every handler then asks GenericBottomSheet
 * to dismiss by the sheet's current title, which is whatever setQuery last stored. The other
 * FilterView methods hold little state: the sheet is not searchable, and getCleared returns one
 * observable.
 */
package com.cydevex.compass.fragments.contacts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;

import apiv3.gen.contacts.api.contact.Contact;
import apiv3.gen.filterv2.filterconfig.Filter;

import com.cydevex.compass.activities.contacts.GenericActivity;
import com.cydevex.compass.activities.contacts.SelectRelationshipActivity;
import com.cydevex.compass.viewmodels.contacts.InfoType;
import com.cydevex.uilibrary.views.FilterView;
import com.cydevex.uilibrary.views.GenericBottomSheet;

import java.util.ArrayList;
import java.util.Map;

import androidx.core.content.ContextCompat;

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;

import snail.Observable;

import org.jetbrains.anko.internals.AnkoInternals;
import unnamed.ColorScheme;
import unnamed.RemoteFeatureFlags;
import unnamed.LayoutParamsUtil;
import unnamed.NavigateSafelyKt;
import org.jetbrains.anko.AnkoContext;
import unnamed.ViewStyler;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * initializes a FilterView with the Activity/Relationship/Notes with action to create a new object or navigate to a new screen
 * related to the contact
 */
public final class ContactOptionsSheet implements FilterView {

    /**
     * Passed whole to the related-contact and task screens; only its id goes to the notes screen.
     */
    public final Contact contact;
    public final String userId;
    /**
     * Forwarded to the notes screen as the contact_share_mode extra.
     */
    public final boolean shareMode;
    /**
     * Used only by onTaskClick to navigate.
     */
    public final NavController navController;
    /**
     * Run by the Activity row before the sheet is dismissed.
     */
    public final Function0<Unit> onCreateAction;

    /**
     * Replaced by setQuery and read by getTitle; every click handler passes it to
     * GenericBottomSheet.dismiss.
     */
    public String title;
    /**
     * Set by attach, which createView calls with the Anko context before building any row.
     */
    public Context context;
    public final String subtitle = "";
    /**
     * One instance per sheet, handed out by getCleared.
     */
    public final Observable observable = new Observable();

    /**
     * launchCreateActivity is kept as onCreateAction, which the Activity row invokes.
     */
    public ContactOptionsSheet(Contact contact, String userId, boolean shareMode, NavController navController, Function0<Unit> launchCreateActivity) {
        this.title = "";
        this.contact = contact;
        this.userId = userId;
        this.shareMode = shareMode;
        this.navController = navController;
        this.onCreateAction = launchCreateActivity;
    }

    /**
     * Opens SelectRelationshipActivity with the whole contact under the contact extra, using the
     * row layout's context, then dismisses the sheet.
     */
    public static final void onRelatedContactClick(_RelativeLayout layout, ContactOptionsSheet sheet, View view) {
        Intent intent = new Intent(layout.getContext(), SelectRelationshipActivity.class);
        intent.putExtra("contact", sheet.contact);
        ContextCompat.startActivity(layout.getContext(), intent, null);
        GenericBottomSheet.Companion bottomSheet = GenericBottomSheet.Companion;
        Context context = layout.getContext();
        // Dismissal uses the row's context and the title current at click time, not the one at
        // construction.
        bottomSheet.dismiss(context, sheet.getTitle());
    }

    /**
     * Navigates through navigateSafely to the add/edit task destination, passing null first and
     * then the contact and the source label contact, and then dismisses.
     */
    public static final void onTaskClick(ContactOptionsSheet sheet, _RelativeLayout layout, View view) {
        NavigateSafelyKt.navigateSafely(sheet.navController, AboutContactFragmentDirections.Companion.actionToAddEditTask(null, sheet.contact, "contact"));
        GenericBottomSheet.Companion bottomSheet = GenericBottomSheet.Companion;
        Context context = layout.getContext();
        bottomSheet.dismiss(context, sheet.getTitle());
    }

    /**
     * The caller's create action runs first, and the sheet is dismissed after it returns.
     */
    public static final void onActivityClick(ContactOptionsSheet sheet, _RelativeLayout layout, View view) {
        sheet.onCreateAction.invoke();
        GenericBottomSheet.Companion bottomSheet = GenericBottomSheet.Companion;
        Context context = layout.getContext();
        bottomSheet.dismiss(context, sheet.getTitle());
    }

    /**
     * Opens GenericActivity for this contact's notes. The title comes from InfoType.NOTES, the
     * list extra is a new empty ArrayList, and share mode and user id are forwarded.
     */
    public static final void onNoteClick(_RelativeLayout layout, ContactOptionsSheet sheet, View view) {
        Intent intent = new Intent(layout.getContext(), GenericActivity.class);
        ArrayList list = new ArrayList<>();
        intent.putExtra("title", InfoType.NOTES.getTitle());
        intent.putExtra("contact_id", sheet.contact.getId());
        intent.putExtra("contact_generic_list", list);
        intent.putExtra("source", "contact");
        intent.putExtra("contact_share_mode", sheet.shareMode);
        intent.putExtra("user_id", sheet.userId);
        ContextCompat.startActivity(layout.getContext(), intent, null);
        GenericBottomSheet.Companion bottomSheet = GenericBottomSheet.Companion;
        Context context = layout.getContext();
        bottomSheet.dismiss(context, sheet.getTitle());
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public String getFilterKey() {
        // The filter key is the fixed subtitle field, not the title that setQuery changes.
        return subtitle;
    }

    @Override
    public void setQuery(String value) {
        // isSearchable returns false, so the query text is only kept as the title used for
        // dismissal.
        title = value;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public Observable getCleared() {
        return observable;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void initOptions(Filter filter, boolean animated) {
    }

    @Override
    public View createView(AnkoContext ui) {
        // attach runs first so the context field matches the one the rows are built with.
        attach(ui.getCtx());
        // The root is a vertical LinearLayout, and each row below is a RelativeLayout holding one
        // left-aligned 16sp label. Each row fills the parent's width with margin 16, and the root
        // gets 8 px padding on every side.
        Function1 layoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        AnkoInternals internals = AnkoInternals.INSTANCE;
        View root = (View) layoutFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0));
        _LinearLayout rootLayout = (_LinearLayout) root;
        $$Anko$Factories$Sdk25ViewGroup viewGroups = $$Anko$Factories$Sdk25ViewGroup.INSTANCE;

        // "Activity" row
        View activityRow = (View) viewGroups.getRELATIVE_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(rootLayout), 0));
        _RelativeLayout activityLayout = (_RelativeLayout) activityRow;
        $$Anko$Factories$Sdk25View views = $$Anko$Factories$Sdk25View.INSTANCE;
        View activityLabel = (View) views.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(activityLayout), 0));
        TextView activityText = (TextView) activityLabel;
        // Label text is a fixed string here, not read from resources.
        activityText.setText("Activity");
        ViewStyler.setTextColor(activityText, ColorScheme.primaryText());
        activityText.setTextSize(16.0F);
        internals.addView(activityLayout, activityLabel);
        RelativeLayout.LayoutParams activityTextParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        activityTextParams.width = LayoutParamsUtil.wrapContent();
        activityTextParams.height = LayoutParamsUtil.wrapContent();
        activityTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParamsUtil.setMargin(activityTextParams, 16);
        activityText.setLayoutParams(activityTextParams);
        // The lambda captures activityLayout so the handler can read its context when the row is
        // tapped.
        activityLayout.setOnClickListener(clicked -> onActivityClick(this, activityLayout, clicked));
        // Rows are added to rootLayout in build order, so they appear top to bottom as Activity,
        // Note, Related Contact and then Task.
        internals.addView(rootLayout, activityRow);
        LinearLayout.LayoutParams activityRowParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        activityRowParams.width = LayoutParamsUtil.matchParent();
        activityRowParams.height = LayoutParamsUtil.wrapContent();
        LayoutParamsUtil.setMargin(activityRowParams, 16);
        rootLayout.setPadding(8, 8, 8, 8);
        activityRow.setLayoutParams(activityRowParams);

        // "Note" row
        View noteRow = (View) viewGroups.getRELATIVE_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(rootLayout), 0));
        _RelativeLayout noteLayout = (_RelativeLayout) noteRow;
        View noteLabel = (View) views.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(noteLayout), 0));
        TextView noteText = (TextView) noteLabel;
        noteText.setText("Note");
        ViewStyler.setTextColor(noteText, ColorScheme.primaryText());
        noteText.setTextSize(16.0F);
        internals.addView(noteLayout, noteLabel);
        RelativeLayout.LayoutParams noteTextParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        noteTextParams.width = LayoutParamsUtil.wrapContent();
        noteTextParams.height = LayoutParamsUtil.wrapContent();
        noteTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParamsUtil.setMargin(noteTextParams, 16);
        noteText.setLayoutParams(noteTextParams);
        // The Note and Related Contact handlers take the layout first and the sheet second, unlike
        // the Activity and Task handlers.
        noteLayout.setOnClickListener(clicked -> onNoteClick(noteLayout, this, clicked));
        internals.addView(rootLayout, noteRow);
        LinearLayout.LayoutParams noteRowParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        noteRowParams.width = LayoutParamsUtil.matchParent();
        noteRowParams.height = LayoutParamsUtil.wrapContent();
        LayoutParamsUtil.setMargin(noteRowParams, 16);
        rootLayout.setPadding(8, 8, 8, 8);
        noteRow.setLayoutParams(noteRowParams);

        // "Related Contact" row
        View relatedRow = (View) viewGroups.getRELATIVE_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(rootLayout), 0));
        _RelativeLayout relatedLayout = (_RelativeLayout) relatedRow;
        View relatedLabel = (View) views.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(relatedLayout), 0));
        TextView relatedText = (TextView) relatedLabel;
        relatedText.setText("Related Contact");
        ViewStyler.setTextColor(relatedText, ColorScheme.primaryText());
        relatedText.setTextSize(16.0F);
        internals.addView(relatedLayout, relatedLabel);
        RelativeLayout.LayoutParams relatedTextParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        relatedTextParams.width = LayoutParamsUtil.wrapContent();
        relatedTextParams.height = LayoutParamsUtil.wrapContent();
        relatedTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParamsUtil.setMargin(relatedTextParams, 16);
        relatedText.setLayoutParams(relatedTextParams);
        relatedLayout.setOnClickListener(clicked -> onRelatedContactClick(relatedLayout, this, clicked));
        internals.addView(rootLayout, relatedRow);
        LinearLayout.LayoutParams relatedRowParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        relatedRowParams.width = LayoutParamsUtil.matchParent();
        relatedRowParams.height = LayoutParamsUtil.wrapContent();
        LayoutParamsUtil.setMargin(relatedRowParams, 16);
        rootLayout.setPadding(8, 8, 8, 8);
        relatedRow.setLayoutParams(relatedRowParams);

        // "Task" row, only shown when tasks are available
        if (RemoteFeatureFlags.Companion.isEnabled(FeatureKey.TASK_SHARING)) {
            View taskRow = (View) viewGroups.getRELATIVE_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(rootLayout), 0));
            _RelativeLayout taskLayout = (_RelativeLayout) taskRow;
            View taskLabel = (View) views.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(taskLayout), 0));
            TextView taskText = (TextView) taskLabel;
            taskText.setText("Task");
            ViewStyler.setTextColor(taskText, ColorScheme.primaryText());
            taskText.setTextSize(16.0F);
            internals.addView(taskLayout, taskLabel);
            RelativeLayout.LayoutParams taskTextParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            taskTextParams.width = LayoutParamsUtil.wrapContent();
            taskTextParams.height = LayoutParamsUtil.wrapContent();
            taskTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            LayoutParamsUtil.setMargin(taskTextParams, 16);
            taskText.setLayoutParams(taskTextParams);
            taskLayout.setOnClickListener(clicked -> onTaskClick(this, taskLayout, clicked));
            internals.addView(rootLayout, taskRow);
            LinearLayout.LayoutParams taskRowParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            taskRowParams.width = LayoutParamsUtil.matchParent();
            taskRowParams.height = LayoutParamsUtil.wrapContent();
            LayoutParamsUtil.setMargin(taskRowParams, 16);
            rootLayout.setPadding(8, 8, 8, 8);
            taskRow.setLayoutParams(taskRowParams);
        }
        // The finished root is added to the Anko context and returned; the LinearLayout cast holds
        // because the root came from the vertical layout factory.
        internals.addView(ui, root);
        return (LinearLayout) root;
    }

    public void applySelections(Map selections) {
    }

    @Override
    public void setSelection(Object selection) {
        // The selection must be a Map, or the cast throws ClassCastException; null passes the
        // cast.
        applySelections((Map) selection);
    }

    @Override
    public void onPause() {
    }
}
