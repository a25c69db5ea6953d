/*
 * Builds a two-row Anko view that offers call and text actions for one phone number, and fits it
 * into the FilterView contract. createView first stores the UI context through attach. It then
 * lays out a vertical column with a call row and a text row, each with an icon label on the left
 * and the phone number on the right. Tapping either row runs the matching pre-intent callback and
 * then dismisses the bottom sheet, passing the current title, which setQuery sets. The remaining
 * filter methods keep no selection state and return fixed values.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apiv3.gen.contacts.api.contact.Contact;
import apiv3.gen.filterv2.filterconfig.Filter;

import com.cydevex.compass.R;
import com.cydevex.uilibrary.views.FilterView;
import com.cydevex.uilibrary.views.GenericBottomSheet;

import java.util.Map;

import org.jetbrains.anko.AnkoContext;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;

import snail.Observable;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class ContactSheetItem implements FilterView {

  /**
   * Fixed empty string, returned unchanged by getSummary.
   */
  public final String summary;

  /**
   * Created once in the constructor and handed out by getCleared; this class creates it but does
   * nothing else with it.
   */
  public final Observable observable;

  public final String phone;

  /**
   * Starts empty and is replaced only by setQuery. Its value at click time is what the row
   * handlers pass to dismiss.
   */
  public String title;

  /**
   * Run before the sheet is dismissed when the text row is tapped.
   */
  public final Function0<Unit> preTextIntentFn;

  /**
   * Run before the sheet is dismissed when the call row is tapped.
   */
  public final Function0<Unit> preCallIntentFn;

  public final String product;

  /**
   * Set by attach, which createView calls before building any view.
   */
  public Context context;

  public final Contact contact;

  /**
   * Returns false in every case, because the rows hold no selection.
   */
  public boolean hasSelection() {
    return false;
  }

  /**
   * Each of the five arguments is checked for null before any field is assigned, so a null
   * argument throws and no half-built item exists. title and summary start as empty strings.
   */
  public ContactSheetItem(Contact contact, final String phone, String product, Function0<Unit> preTextIntentFn, Function0<Unit> preCallIntentFn) {
    Intrinsics.checkNotNullParameter(contact, "contact");
    Intrinsics.checkNotNullParameter(phone, "phone");
    Intrinsics.checkNotNullParameter(product, "product");
    Intrinsics.checkNotNullParameter(preTextIntentFn, "preTextIntentFn");
    Intrinsics.checkNotNullParameter(preCallIntentFn, "preCallIntentFn");
    this.contact = contact;
    this.phone = phone;
    this.product = product;
    this.preTextIntentFn = preTextIntentFn;
    this.preCallIntentFn = preCallIntentFn;
    this.observable = new Observable();
    this.title = "";
    this.summary = "";
  }

  /**
   * The callback runs before dismissal, so any work it starts happens while the sheet is still
   * showing. The dismiss call reads getTitle at tap time, not at build time.
   */
  public static final void onTextClicked(ContactSheetItem item, _RelativeLayout row, View view) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(row, "$this_relativeLayout");
    item.preTextIntentFn.invoke();
    GenericBottomSheet.Companion bottomSheet = GenericBottomSheet.Companion;
    Context context = row.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // The context comes from the tapped row, not from the stored context field, so dismissal works
    // even if attach was called again with another context.
    bottomSheet.dismiss(context, item.getTitle());
  }

  /**
   * Same order as onTextClicked: preCallIntentFn runs first, then the sheet is dismissed with the
   * current title.
   */
  public static final void onCallClicked(ContactSheetItem item, _RelativeLayout row, View view) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(row, "$this_relativeLayout");
    item.preCallIntentFn.invoke();
    GenericBottomSheet.Companion bottomSheet = GenericBottomSheet.Companion;
    Context context = row.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    bottomSheet.dismiss(context, item.getTitle());
  }

  /**
   * Only rejects a null map; the map's entries are not applied to anything.
   */
  public void applySelections(Map selections) {
    Intrinsics.checkNotNullParameter(selections, "selections");
  }

  /**
   * UI DECLARATION
   */
  @Override
  public View createView(AnkoContext ui) {
    Intrinsics.checkNotNullParameter(ui, "ui");
    // Must run before building, so the context field is set by the time the view exists.
    this.attach(ui.getCtx());
    Function1 verticalLayoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
    AnkoInternals internals = AnkoInternals.INSTANCE;
    // Root column. It is created from the UI's wrapped context, and the rows below are created
    // from this column's context.
    View v3 = (View) verticalLayoutFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0));
    _LinearLayout verticalLayout = (_LinearLayout) v3;
    $$Anko$Factories$Sdk25ViewGroup viewGroupFactories = $$Anko$Factories$Sdk25ViewGroup.INSTANCE;
    // Call row, a RelativeLayout, so its two labels can be pinned to opposite edges.
    View v2 = (View) viewGroupFactories.getRELATIVE_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(verticalLayout), 0));
    final _RelativeLayout callRow = (_RelativeLayout) v2;
    $$Anko$Factories$Sdk25View viewFactories = $$Anko$Factories$Sdk25View.INSTANCE;
    View v = (View) viewFactories.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(callRow), 0));
    TextView label = (TextView) v;
    // Phone icon at the start of the label, with 90 pixels between the icon and the text.
    label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phone_24px, 0, 0, 0);
    label.setCompoundDrawablePadding(90);
    label.setText("Call");
    ViewStyler.setTextColor(label, ColorScheme.primaryText());
    label.setTextSize(16f);
    // The label is added first and its layout params are replaced afterwards. The params set below
    // are the ones that take effect.
    internals.addView(callRow, v);
    // Width and height are set again below through the helper, so the helper's
    // values are what count.
    RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    lp8.width = LayoutParamsUtil.wrapContent();
    lp8.height = LayoutParamsUtil.wrapContent();
    // The "Call" label sits at the row's start.
    lp8.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    LayoutParamsUtil.setMargin(lp8, 16);
    label.setLayoutParams(lp8);
    v = (View) viewFactories.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(callRow), 0));
    label = (TextView) v;
    label.setText(this.phone);
    ViewStyler.setTextColor(label, ColorScheme.primaryText());
    label.setTextSize(16f);
    internals.addView(callRow, v);
    RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    lp7.width = LayoutParamsUtil.wrapContent();
    lp7.height = LayoutParamsUtil.wrapContent();
    // The phone number sits at the row's end, opposite
    // the label.
    lp7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    LayoutParamsUtil.setMargin(lp7, 16);
    label.setLayoutParams(lp7);
    // The listener is on the whole row, so a tap on the label, the number or the space between
    // them all take the call path.
    callRow.setOnClickListener(view -> onCallClicked(this, callRow, view));
    internals.addView(verticalLayout, v2);
    LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    // Full width makes the tap area span the column, not just the text.
    lp6.width = LayoutParamsUtil.matchParent();
    lp6.height = LayoutParamsUtil.wrapContent();
    LayoutParamsUtil.setMargin(lp6, 16);
    // Padding in pixels on all four sides of the column.
    verticalLayout.setPadding(8, 8, 8, 8);
    callRow.setLayoutParams(lp6);
    v2 = (View) viewGroupFactories.getRELATIVE_LAYOUT().invoke(internals.wrapContextIfNeeded(internals.getContext(verticalLayout), 0));
    final _RelativeLayout textRow = (_RelativeLayout) v2;
    v = (View) viewFactories.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(textRow), 0));
    label = (TextView) v;
    // Same structure as the call row, with the SMS icon and the "Text" label.
    label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sms_24px, 0, 0, 0);
    label.setCompoundDrawablePadding(90);
    label.setText("Text");
    ViewStyler.setTextColor(label, ColorScheme.primaryText());
    label.setTextSize(16f);
    internals.addView(textRow, v);
    // No alignment rule is added, so RelativeLayout places this label at its default top-left
    // position, which matches the call row's left-aligned label.
    RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    lp5.width = LayoutParamsUtil.wrapContent();
    lp5.height = LayoutParamsUtil.wrapContent();
    LayoutParamsUtil.setMargin(lp5, 16);
    label.setLayoutParams(lp5);
    v = (View) viewFactories.getTEXT_VIEW().invoke(internals.wrapContextIfNeeded(internals.getContext(textRow), 0));
    label = (TextView) v;
    label.setText(this.phone);
    ViewStyler.setTextColor(label, ColorScheme.primaryText());
    label.setTextSize(16f);
    internals.addView(textRow, v);
    // A fresh params object, so the call row's phone label keeps its own params and is not
    // changed.
    lp7 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    lp7.width = LayoutParamsUtil.wrapContent();
    lp7.height = LayoutParamsUtil.wrapContent();
    lp7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    LayoutParamsUtil.setMargin(lp7, 16);
    label.setLayoutParams(lp7);
    // A tap anywhere on this row takes the text path.
    textRow.setOnClickListener(view -> onTextClicked(this, textRow, view));
    internals.addView(verticalLayout, v2);
    LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    lp4.width = LayoutParamsUtil.matchParent();
    lp4.height = LayoutParamsUtil.wrapContent();
    LayoutParamsUtil.setMargin(lp4, 16);
    verticalLayout.setPadding(8, 8, 8, 8);
    textRow.setLayoutParams(lp4);
    // The finished column is attached to the UI, then returned as a LinearLayout, which the Anko
    // _LinearLayout extends.
    internals.addView(ui, v3);
    return (LinearLayout) v3;
  }

  @Override
  public void attach(Context context) {
    Intrinsics.checkNotNullParameter(context, "<set-?>");
    this.context = context;
  }

  @Override
  public Observable getCleared() {
    return this.observable;
  }

  @Override
  public String getFilterKey() {
    // Empty key; this item contributes no filter value.
    return "";
  }

  @Override
  public boolean isSearchable() {
    // The item is never offered for search.
    return false;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public void onPause() {
  }

  @Override
  public void setQuery(final String query) {
    Intrinsics.checkNotNullParameter(query, "<set-?>");
    // The query becomes the title, which the click handlers later pass to dismiss.
    this.title = query;
  }

  @Override
  public void initOptions(Filter filter, boolean resetSelection) {
    // Only rejects a null filter; the resetSelection flag has no effect.
    Intrinsics.checkNotNullParameter(filter, "filter");
  }

  public String getSummary() {
    return this.summary;
  }

  @Override
  public void setSelection(Object selection) {
    // A non-Map argument throws ClassCastException here. A null argument passes the cast and is
    // then rejected by applySelections.
    this.applySelections((Map)selection);
  }
}
