/*
 * Builds a listing card's stats row in code with Anko factories and later refills it from a view
 * model. createView makes a LinearLayout root and appends six vertical columns in this order:
 * beds, baths, parking, square feet, acre or lot size, and days on market. Each column is a value
 * text above a label text, and every column and text is kept in a field. bind must run after
 * createView because it reads those fields: it stores a new model and flag, resets column
 * visibility and margins, and rewrites each text through bindValue. The expanded flag chooses the
 * colors, the right margins and which optional columns may show.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import apiv3.gen.listingtranslation.processedlisting.DetailedInfo;
import apiv3.gen.listingtranslation.processedlisting.ListingDate;
import apiv3.gen.listingtranslation.processedlisting.ListingPrice;
import apiv3.gen.listingtranslation.processedlisting.PhysicalSize;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import com.cydevex.compass.R;
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.text.StringsKt__StringsKt;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._LinearLayout;

/**
 * Row of value/label columns for a listing card: beds, baths, square feet,
 * parking, acreage or lot size, and days on market.
 */
public final class ListingCardComponent implements AnkoComponent {

    /**
     * Source of every text. createView checks it for null and shows fallbacks; bind replaces it
     * with its own argument.
     */
    public ListingCardViewModel viewModel;
    /**
     * True selects the expanded results of getPrimaryColor and getSecondaryColor, a zero right
     * margin on beds and baths, and lets the parking, acre and days-on-market columns show.
     */
    public boolean expanded;

    /**
     * All column and text references stay null until createView assigns them, so bind and the
     * getters depend on createView having run first.
     */
    public LinearLayout bedsStack;
    public TextView beds;
    public TextView bedsSubHeading;

    public LinearLayout bathsStack;
    public TextView baths;
    public TextView bathsSubHeading;

    public LinearLayout sqFtLayout;
    public TextView sqFt;
    public TextView sqFtSubHeading;

    public LinearLayout parkingLayout;
    public TextView parking;
    public TextView parkingSubHeading;

    public LinearLayout acreLayout;
    public TextView acre;
    public TextView acreSubHeading;

    public LinearLayout domLayout;
    public TextView dom;
    public TextView domSubHeading;

    /**
     * Only stores its arguments; no views exist until createView is called.
     */
    public ListingCardComponent(
            final ListingCardViewModel viewModel,
            final boolean expanded) {
        this.viewModel = viewModel;
        this.expanded = expanded;
    }

    /**
     * Returns the stored baths value view once createView has set it; before that the field is
     * null and the else branch is taken.
     */
    public final TextView getBaths() {
        TextView baths = this.baths;
        if (baths != null) {
            return baths;
        } else {
            Intrinsics.z("baths");
            return null;
        }
    }

    /**
     * Same pattern as getBaths, for the beds value view.
     */
    public final TextView getBeds() {
        TextView beds = this.beds;
        if (beds != null) {
            return beds;
        } else {
            Intrinsics.z("beds");
            return null;
        }
    }

    /**
     * Same pattern as getBaths, for the days-on-market value view.
     */
    public final TextView getDom() {
        TextView dom = this.dom;
        if (dom != null) {
            return dom;
        } else {
            Intrinsics.z("dom");
            return null;
        }
    }

    /**
     * Builds the views top-down. Each child is created by an Anko factory from its parent's
     * context, configured, and added to its parent before the next child is made. Each column gets
     * its layout parameters only after it has been added to the root.
     */
    @Override
    public View createView(final AnkoContext ankoContext) {
        Intrinsics.h(ankoContext, "ui");
        // Root row; the columns are appended to it in the order they appear below, which is also
        // their on-screen order.
        Function1 factory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        final View root = (View) factory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(ankoContext), 0));
        _LinearLayout rootLayout = (_LinearLayout) root;

        final Function1 factory2 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        final View bedsColumn = (View) factory2.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootLayout), 0));
        {
            _LinearLayout column = (_LinearLayout) bedsColumn;
            final Function1 factory3 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View valueView = (View) factory3.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView primaryTextView = (TextView) valueView;
            // Value texts use size 16 and the value typeface, with the color from getPrimaryColor
            // as it stands at build time.
            ViewStyler.setTextColor(primaryTextView, this.getPrimaryColor());
            primaryTextView.setTextSize(16.0F);
            primaryTextView.setTypeface(FontFactory.getValueTypeface(ankoContext.b()));
            primaryTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ListingCardViewModel model = this.viewModel;
            // The initial beds text comes from getBedsValue, whereas bind later uses the bedroom
            // text built from the listing; a null here leaves the text empty.
            primaryTextView.setText(model != null ? model.getBedsValue() : null);
            AnkoInternals.INSTANCE.addView(column, valueView);
            this.setBeds(primaryTextView);

            final Function1 factory4 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View labelView = (View) factory4.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView subHeadingTextView = (TextView) labelView;
            // This label stays BD because bind passes null as its value, and bindValue leaves the
            // text unchanged in that case.
            subHeadingTextView.setText("BD");
            ViewStyler.setTextColor(subHeadingTextView, this.getPrimaryColor());
            subHeadingTextView.setTextSize(14.0F);
            subHeadingTextView.setTypeface(FontFactory.getLabelTypeface(ankoContext.b()));
            subHeadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Applied after setTextColor, so the label first gets the color int and then the color
            // resource from getSecondaryColor.
            ViewColors.setTextColorResource(subHeadingTextView, this.getSecondaryColor());
            AnkoInternals.INSTANCE.addView(column, labelView);
            this.bedsSubHeading = subHeadingTextView;
            AnkoInternals.INSTANCE.addView(rootLayout, bedsColumn);

            LinearLayout bedsLayout = (LinearLayout) bedsColumn;
            // Width 0 with a weight shares the row's width by weight, and -2 wraps the height.
            // Beds, baths, parking and days on market weigh 0.9; square feet and acre weigh 1.5.
            // On a collapsed card only beds, baths and square feet show, so square feet gets 1.5
            // of 3.3, about 45 percent of the width left after margins and padding.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 0.9F);
            int rightMargin;
            // A collapsed card puts a 12 dp right margin on this column and an expanded card puts
            // 0 dp. bind clears it for expanded cards and leaves it unchanged otherwise.
            if (this.expanded) {
                Context context = rootLayout.getContext();
                Intrinsics.d(context, "context");
                rightMargin = DimensionUtils.dpIntToPx(context, 0);
            } else {
                Context context = rootLayout.getContext();
                Intrinsics.d(context, "context");
                rightMargin = DimensionUtils.dpIntToPx(context, 12);
            }

            params.rightMargin = rightMargin;
            bedsLayout.setLayoutParams(params);
            this.bedsStack = bedsLayout;
        }

        // The baths column repeats the beds steps with getBathsValue, the BA label, and the same
        // weight and right-margin rule.
        final Function1 factory5 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        final View bathsColumn = (View) factory5.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootLayout), 0));
        {
            _LinearLayout column = (_LinearLayout) bathsColumn;
            final Function1 factory6 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View valueView = (View) factory6.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView primaryTextView = (TextView) valueView;
            ViewStyler.setTextColor(primaryTextView, this.getPrimaryColor());
            primaryTextView.setTextSize(16.0F);
            primaryTextView.setTypeface(FontFactory.getValueTypeface(ankoContext.b()));
            primaryTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ListingCardViewModel model = this.viewModel;
            primaryTextView.setText(model != null ? model.getBathsValue() : null);
            AnkoInternals.INSTANCE.addView(column, valueView);
            this.setBaths(primaryTextView);

            final Function1 factory7 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View labelView = (View) factory7.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView subHeadingTextView = (TextView) labelView;
            subHeadingTextView.setText("BA");
            ViewStyler.setTextColor(subHeadingTextView, this.getPrimaryColor());
            subHeadingTextView.setTextSize(14.0F);
            subHeadingTextView.setTypeface(FontFactory.getLabelTypeface(ankoContext.b()));
            subHeadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ViewColors.setTextColorResource(subHeadingTextView, this.getSecondaryColor());
            AnkoInternals.INSTANCE.addView(column, labelView);
            this.bathsSubHeading = subHeadingTextView;
            AnkoInternals.INSTANCE.addView(rootLayout, bathsColumn);

            LinearLayout bathsLayout = (LinearLayout) bathsColumn;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 0.9F);
            int rightMargin;
            if (this.expanded) {
                Context context = rootLayout.getContext();
                Intrinsics.d(context, "context");
                rightMargin = DimensionUtils.dpIntToPx(context, 0);
            } else {
                Context context = rootLayout.getContext();
                Intrinsics.d(context, "context");
                rightMargin = DimensionUtils.dpIntToPx(context, 12);
            }

            params.rightMargin = rightMargin;
            bathsLayout.setLayoutParams(params);
            this.bathsStack = bathsLayout;
        }

        final Function1 factory8 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        final View parkingColumn = (View) factory8.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootLayout), 0));
        {
            _LinearLayout column = (_LinearLayout) parkingColumn;
            // Parking is visible (0) only on an expanded card whose view model exists and does not
            // show lot size; otherwise it is gone (8). bind applies the same rule.
            int visibility;
            if (this.expanded) {
                ListingCardViewModel visibilityModel = this.viewModel;
                if (visibilityModel != null && !visibilityModel.showsLotSize()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 8;
            }
            column.setVisibility(visibility);

            final Function1 factory9 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View valueView = (View) factory9.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView primaryTextView = (TextView) valueView;
            ViewStyler.setTextColor(primaryTextView, this.getPrimaryColor());
            primaryTextView.setTextSize(16.0F);
            primaryTextView.setTypeface(FontFactory.getValueTypeface(ankoContext.b()));
            primaryTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ListingCardViewModel model = this.viewModel;
            ProcessedListing listing;
            DetailedInfo info;
            Integer spaces;
            String parkingText;
            // Any null along the chain of model, listing, detailed info and parking-space count
            // falls back to 0 here, while bind uses -- for the same case. With 2 spaces the text
            // is 2.
            if (model == null || (listing = model.getListing()) == null || (info = listing.getDetailedInfo()) == null
                    || (spaces = info.getTotalParkingSpaces()) == null || (parkingText = spaces.toString()) == null) {
                parkingText = "0";
            }

            primaryTextView.setText(parkingText);
            AnkoInternals.INSTANCE.addView(column, valueView);
            this.setParking(primaryTextView);

            final Function1 factory10 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View labelView = (View) factory10.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView subHeadingTextView = (TextView) labelView;
            subHeadingTextView.setText("PRKG");
            ViewStyler.setTextColor(subHeadingTextView, this.getPrimaryColor());
            subHeadingTextView.setTextSize(14.0F);
            subHeadingTextView.setTypeface(FontFactory.getLabelTypeface(ankoContext.b()));
            subHeadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ViewColors.setTextColorResource(subHeadingTextView, this.getSecondaryColor());
            AnkoInternals.INSTANCE.addView(column, labelView);
            this.parkingSubHeading = subHeadingTextView;
            AnkoInternals.INSTANCE.addView(rootLayout, parkingColumn);

            LinearLayout parkingLayout = (LinearLayout) parkingColumn;
            // Parking gets no right margin in either mode.
            parkingLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.9F));
            this.parkingLayout = parkingLayout;
        }

        final Function1 factory11 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        final View sqFtColumn = (View) factory11.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootLayout), 0));
        {
            _LinearLayout column = (_LinearLayout) sqFtColumn;
            final Function1 factory12 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View valueView = (View) factory12.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView primaryTextView = (TextView) valueView;
            ViewStyler.setTextColor(primaryTextView, this.getPrimaryColor());
            primaryTextView.setTextSize(16.0F);
            primaryTextView.setTypeface(FontFactory.getValueTypeface(ankoContext.b()));
            primaryTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ListingCardViewModel model = this.viewModel;
            // The square-foot value is followed by a space and SF here. bind adds SF only when
            // expanded: 1200 becomes 1200 SF, or 1200 and a trailing space when collapsed.
            primaryTextView.setText((model != null ? model.getSquareFeet() : null) + " SF");
            AnkoInternals.INSTANCE.addView(column, valueView);
            this.sqFt = primaryTextView;

            final Function1 factory13 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View labelView = (View) factory13.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView subHeadingTextView = (TextView) labelView;
            ListingCardViewModel priceModel = this.viewModel;
            ProcessedListing listing;
            ListingPrice price;
            Double pricePerSqFt;
            String priceText;
            // The price per square foot is written with Double.toString, so 245.5 gives 245.5/SF.
            // bind reformats it with a dollar sign and two decimals, and on collapsed cards
            // replaces this label with Sq.Ft.
            if (priceModel != null && (listing = priceModel.getListing()) != null && (price = listing.getPrice()) != null
                    && (pricePerSqFt = price.getPricePerSqFt()) != null) {
                priceText = pricePerSqFt.toString();
            } else {
                priceText = null;
            }

            subHeadingTextView.setText(priceText + "/SF");
            ViewStyler.setTextColor(subHeadingTextView, this.getPrimaryColor());
            subHeadingTextView.setTextSize(14.0F);
            subHeadingTextView.setTypeface(FontFactory.getLabelTypeface(ankoContext.b()));
            subHeadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ViewColors.setTextColorResource(subHeadingTextView, this.getSecondaryColor());
            AnkoInternals.INSTANCE.addView(column, labelView);
            this.sqFtSubHeading = subHeadingTextView;
            AnkoInternals.INSTANCE.addView(rootLayout, sqFtColumn);

            LinearLayout sqFtLayout = (LinearLayout) sqFtColumn;
            // Weight 1.5 gives square feet more room than the 0.9 columns.
            sqFtLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.5F));
            this.sqFtLayout = sqFtLayout;
        }

        final Function1 factory14 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        final View acreColumn = (View) factory14.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootLayout), 0));
        {
            _LinearLayout column = (_LinearLayout) acreColumn;
            int visibility;
            // The acre column shows only on an expanded card whose model reports showsAcreage. The
            // value and label below depend on showsLotSize instead, so the two flags are read
            // separately.
            if (this.expanded) {
                ListingCardViewModel visibilityModel = this.viewModel;
                if (visibilityModel != null && visibilityModel.showsAcreage()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 8;
            }
            column.setVisibility(visibility);

            final Function1 factory15 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View valueView = (View) factory15.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView primaryTextView = (TextView) valueView;
            ViewStyler.setTextColor(primaryTextView, this.getPrimaryColor());
            primaryTextView.setTextSize(16.0F);
            primaryTextView.setTypeface(FontFactory.getValueTypeface(ankoContext.b()));
            primaryTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ListingCardViewModel model = this.viewModel;
            String acreText;
            // When lot size is not shown, the integer lot area is formatted by AreaFormatter.
            if (model != null && model.showsLotSize()) {
                // The lot size text holds parts separated by " / "; the second one is shown.
                ListingCardViewModel lotModel = this.viewModel;
                ProcessedListing listing;
                PhysicalSize size;
                String lotSize;
                List parts;
                if (lotModel != null && (listing = lotModel.getListing()) != null && (size = listing.getPhysicalSize()) != null
                        && (lotSize = size.getLotSizeText()) != null
                        && (parts = StringsKt__StringsKt.E0(lotSize, new String[]{" / "}, false, 0, 6, null)) != null) {
                    acreText = (String) CollectionsKt___CollectionsKt.j0(parts, 1);
                } else {
                    acreText = null;
                }
            } else {
                ListingCardViewModel areaModel = this.viewModel;
                ProcessedListing listing;
                PhysicalSize size;
                Integer area;
                if (areaModel != null && (listing = areaModel.getListing()) != null && (size = listing.getPhysicalSize()) != null
                        && (area = size.getLotArea()) != null) {
                    acreText = AreaFormatter.format(area.intValue());
                } else {
                    acreText = null;
                }
            }

            // A missing piece in either branch shows as --.
            primaryTextView.setText(acreText == null ? "--" : acreText);
            AnkoInternals.INSTANCE.addView(column, valueView);
            this.acre = primaryTextView;

            final Function1 factory16 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View labelView = (View) factory16.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView subHeadingTextView = (TextView) labelView;
            ListingCardViewModel labelModel = this.viewModel;
            boolean lotSizeShown = labelModel != null && labelModel.showsLotSize();
            // The label uses the same flag as the value: LOT SIZE goes with the lot size text and
            // AC with the formatted area.
            subHeadingTextView.setText(lotSizeShown ? "LOT SIZE" : "AC");
            ViewStyler.setTextColor(subHeadingTextView, this.getPrimaryColor());
            subHeadingTextView.setTextSize(14.0F);
            subHeadingTextView.setTypeface(FontFactory.getLabelTypeface(ankoContext.b()));
            subHeadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ViewColors.setTextColorResource(subHeadingTextView, this.getSecondaryColor());
            AnkoInternals.INSTANCE.addView(column, labelView);
            this.acreSubHeading = subHeadingTextView;
            AnkoInternals.INSTANCE.addView(rootLayout, acreColumn);

            LinearLayout acreLayout = (LinearLayout) acreColumn;
            acreLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.5F));
            this.acreLayout = acreLayout;
        }

        final Function1 factory17 = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        final View domColumn = (View) factory17.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootLayout), 0));
        {
            _LinearLayout column = (_LinearLayout) domColumn;
            // Days on market depends only on the expanded flag, with no condition on the view
            // model.
            column.setVisibility(this.expanded ? 0 : 8);
            final Function1 factory18 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View valueView = (View) factory18.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView primaryTextView = (TextView) valueView;
            ViewStyler.setTextColor(primaryTextView, this.getPrimaryColor());
            primaryTextView.setTextSize(16.0F);
            primaryTextView.setTypeface(FontFactory.getValueTypeface(ankoContext.b()));
            primaryTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ListingCardViewModel model = this.viewModel;
            ProcessedListing listing;
            ListingDate date;
            Integer daysOnMarket;
            String domText;
            if (model != null && (listing = model.getListing()) != null && (date = listing.getListingDate()) != null
                    && (daysOnMarket = date.getDaysOnMarket()) != null) {
                domText = daysOnMarket.toString();
            } else {
                domText = null;
            }

            // A missing day count leaves this text empty, whereas bind shows -- for the same case.
            primaryTextView.setText(domText);
            AnkoInternals.INSTANCE.addView(column, valueView);
            this.setDom(primaryTextView);

            final Function1 factory19 = $$Anko$Factories$Sdk25View.INSTANCE.getTEXT_VIEW();
            final View labelView = (View) factory19.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
            TextView subHeadingTextView = (TextView) labelView;
            subHeadingTextView.setText("DOM");
            ViewStyler.setTextColor(subHeadingTextView, this.getPrimaryColor());
            subHeadingTextView.setTextSize(14.0F);
            subHeadingTextView.setTypeface(FontFactory.getLabelTypeface(ankoContext.b()));
            subHeadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ViewColors.setTextColorResource(subHeadingTextView, this.getSecondaryColor());
            AnkoInternals.INSTANCE.addView(column, labelView);
            this.domSubHeading = subHeadingTextView;
            AnkoInternals.INSTANCE.addView(rootLayout, domColumn);

            LinearLayout domLayout = (LinearLayout) domColumn;
            domLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.9F));
            this.domLayout = domLayout;
        }

        Context context = rootLayout.getContext();
        Intrinsics.d(context, "context");
        // An 8 dp padding, converted to pixels for this context, is applied to the whole row.
        ViewColors.setPadding(rootLayout, DimensionUtils.dpIntToPx(context, 8));
        // The root is attached to the Anko context before it is returned.
        AnkoInternals.INSTANCE.addView(ankoContext, root);
        return (LinearLayout) root;
    }

    /**
     * Returns a color resource id, which is passed to setTextColorResource; labels receive it
     * after the primary color.
     */
    public final int getSecondaryColor() {
        return expanded ? R.color.grey_80 : R.color.white;
    }

    /**
     * Returns a color int rather than a resource id, for ViewStyler.setTextColor; the literal used
     * depends only on the expanded flag.
     */
    public final int getPrimaryColor() {
        return expanded ? -16777216 : -1;
    }

    public final TextView getParking() {
        TextView parking = this.parking;
        if (parking != null) {
            return parking;
        } else {
            Intrinsics.z("parking");
            return null;
        }
    }

    /**
     * createView uses these setters for the four fields that have getters; sqFt, acre and the
     * labels are assigned directly.
     */
    public final void setBaths(TextView baths) {
        Intrinsics.h(baths, "<set-?>");
        this.baths = baths;
    }

    public final void setBeds(TextView beds) {
        Intrinsics.h(beds, "<set-?>");
        this.beds = beds;
    }

    public final void setDom(TextView dom) {
        Intrinsics.h(dom, "<set-?>");
        this.dom = dom;
    }

    public final void setParking(TextView parking) {
        Intrinsics.h(parking, "<set-?>");
        this.parking = parking;
    }

    /**
     * Sets the text only when value is non-null, so passing null keeps the view's current text, as
     * bind does for the fixed labels. The primary color is applied first, then the secondary
     * resource when one is given.
     */
    public final void bindValue(
            TextView primary,
            LinearLayout layout,
            String value,
            int primaryColor,
            Integer secondaryColor) {
        if (value != null) {
            primary.setText(value);
        }

        ViewStyler.setTextColor(primary, primaryColor);
        if (secondaryColor != null) {
            ViewColors.setTextColorResource(primary, secondaryColor.intValue());
        }
    }

    /**
     * Rebinds views that createView already built and reads their fields without creating any. It
     * stores the new model and flag, updates visibility and margins, then rewrites each value and
     * label in the same column order.
     */
    public final void bind(
            final ListingCardViewModel viewModel,
            final boolean expanded) {
        Intrinsics.h(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.expanded = expanded;
        // The expanded case sets every column's visibility. Otherwise the parking, acre and
        // days-on-market columns are hidden.
        if (expanded) {
            View sqFtLayout = this.sqFtLayout;
            if (sqFtLayout == null) {
                Intrinsics.z("sqFtLayout");
            }
            // Square feet is set visible explicitly, although createView never hides it.
            sqFtLayout.setVisibility(0);

            View parkingLayout = this.parkingLayout;
            if (parkingLayout == null) {
                Intrinsics.z("parkingLayout");
            }
            // Uses the same rules as createView: parking shows when lot size is not shown, acre
            // shows when acreage is shown, and days on market always shows.
            parkingLayout.setVisibility(!viewModel.showsLotSize() ? 0 : 8);

            View acreLayout = this.acreLayout;
            if (acreLayout == null) {
                Intrinsics.z("acreLayout");
            }
            acreLayout.setVisibility(viewModel.showsAcreage() ? 0 : 8);

            View domLayout = this.domLayout;
            if (domLayout == null) {
                Intrinsics.z("domLayout");
            }
            domLayout.setVisibility(0);

            View bedsStack = this.bedsStack;
            if (bedsStack == null) {
                Intrinsics.z("bedsStack");
            }
            ViewGroup.LayoutParams bedsParams = bedsStack.getLayoutParams();
            // The margins are cleared on a copy of the current LinearLayout params, which keeps
            // width 0 and weight 0.9 and removes the 12 dp right margin a collapsed build set. The
            // cast holds because createView gave this column LinearLayout params.
            LinearLayout.LayoutParams bedlp = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) bedsParams);
            bedlp.setMargins(0, 0, 0, 0);
            bedsStack.setLayoutParams(bedlp);

            View bathsStack = this.bathsStack;
            if (bathsStack == null) {
                Intrinsics.z("bathsStack");
            }
            ViewGroup.LayoutParams bathsParams = bathsStack.getLayoutParams();
            LinearLayout.LayoutParams bathlp = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) bathsParams);
            bathlp.setMargins(0, 0, 0, 0);
            bathsStack.setLayoutParams(bathlp);
        } else {
            // A collapsed rebind only hides the three optional columns. Square-foot visibility and
            // the beds and baths margins keep whatever state they already had.
            this.parkingLayout.setVisibility(8);
            this.acreLayout.setVisibility(8);
            this.domLayout.setVisibility(8);
        }

        TextView beds = this.getBeds();
        LinearLayout bedsStack = this.bedsStack;
        if (bedsStack == null) {
            Intrinsics.z("bedsStack");
        }

        ListingCardViewModel bedsModel = this.viewModel;
        ProcessedListing bedsListing;
        // The beds text comes from ListingUtilsKt.getBedroomsText on the listing. If the model or
        // listing is null, null is passed and the previous beds text stays.
        String bedroomsText = bedsModel != null && (bedsListing = bedsModel.getListing()) != null
                ? ListingUtilsKt.getBedroomsText(bedsListing)
                : null;
        this.bindValue(beds, bedsStack, bedroomsText, this.getPrimaryColor(), null);
        TextView bedsSubHeading = this.bedsSubHeading;
        if (bedsSubHeading == null) {
            Intrinsics.z("bedsSubHeading");
        }
        // The label keeps BD; only its colors follow the current flag.
        this.bindValue(bedsSubHeading, null, null, this.getPrimaryColor(), this.getSecondaryColor());

        TextView baths = this.getBaths();
        LinearLayout bathsStack = this.bathsStack;
        if (bathsStack == null) {
            Intrinsics.z("bathsStack");
        }

        ListingCardViewModel bathsModel = this.viewModel;
        String bathsText;
        if (bathsModel == null || (bathsText = bathsModel.getBathsText()) == null) {
            // Baths fall back to -- when the model or its baths text is null.
            bathsText = "--";
        }
        this.bindValue(baths, bathsStack, bathsText, this.getPrimaryColor(), null);
        TextView bathsSubHeading = this.bathsSubHeading;
        if (bathsSubHeading == null) {
            Intrinsics.z("bathsSubHeading");
        }
        this.bindValue(bathsSubHeading, null, null, this.getPrimaryColor(), this.getSecondaryColor());

        ListingCardViewModel sqFtModel = this.viewModel;
        // Square feet, a space, then SF only when expanded: 1200 gives 1200 SF, or 1200 with a
        // trailing space when collapsed.
        String sqFtText = (sqFtModel != null ? sqFtModel.getSquareFeet() : null) + " " + (expanded ? "SF" : "");
        TextView sqFt = this.sqFt;
        if (sqFt == null) {
            Intrinsics.z("sqFt");
        }
        this.bindValue(sqFt, null, sqFtText, this.getPrimaryColor(), null);

        ListingCardViewModel priceModel = this.viewModel;
        String priceText = null;
        if (priceModel != null) {
            ProcessedListing priceListing = priceModel.getListing();
            if (priceListing != null) {
                ListingPrice price = priceListing.getPrice();
                if (price != null) {
                    Number number = price.getPricePerSqFt();
                    if (number != null) {
                        // Formats with two decimals in the default locale, so 245.5 becomes
                        // $245.50. The boxed value is passed as a one-element varargs array.
                        priceText = String.format("$%.2f", Arrays.copyOf(new Object[]{Double.valueOf(number.doubleValue())}, 1));
                        Intrinsics.g(priceText, "format(this, *args)");
                    }
                }
            }
        }
        if (priceText == null) {
            priceText = "$--";
        }

        // Expanded cards show the price per square foot, such as $245.50/SF, or $--/SF when it is
        // missing; collapsed cards show the fixed Sq.Ft. label.
        String sqftSubText = expanded ? priceText + "/SF" : "Sq.Ft.";
        TextView sqFtSubHeading = this.sqFtSubHeading;
        if (sqFtSubHeading == null) {
            Intrinsics.z("sqFtSubHeading");
        }
        this.bindValue(sqFtSubHeading, null, sqftSubText, this.getPrimaryColor(), this.getSecondaryColor());

        TextView parking = this.getParking();
        ListingCardViewModel parkingModel = this.viewModel;
        ProcessedListing parkingListing;
        DetailedInfo info;
        Integer spaces;
        String parkingText;
        // Parking falls back to -- here, unlike the 0 that createView uses.
        if (parkingModel == null || (parkingListing = parkingModel.getListing()) == null
                || (info = parkingListing.getDetailedInfo()) == null || (spaces = info.getTotalParkingSpaces()) == null
                || (parkingText = spaces.toString()) == null) {
            parkingText = "--";
        }
        this.bindValue(parking, null, parkingText, this.getPrimaryColor(), null);
        TextView parkingSubHeading = this.parkingSubHeading;
        if (parkingSubHeading == null) {
            Intrinsics.z("parkingSubHeading");
        }
        this.bindValue(parkingSubHeading, null, null, this.getPrimaryColor(), this.getSecondaryColor());

        ListingCardViewModel acreModel = this.viewModel;
        String acreValue;
        // Uses the same two sources as createView: the lot size text when showsLotSize is set,
        // otherwise AreaFormatter applied to the lot area.
        if (acreModel != null && acreModel.showsLotSize()) {
            // The lot size text holds parts separated by " / "; the second one is shown.
            ListingCardViewModel lotModel = this.viewModel;
            ProcessedListing lotListing;
            PhysicalSize size;
            String lotSize;
            List parts;
            if (lotModel != null && (lotListing = lotModel.getListing()) != null && (size = lotListing.getPhysicalSize()) != null
                    && (lotSize = size.getLotSizeText()) != null
                    && (parts = StringsKt__StringsKt.E0(lotSize, new String[]{" / "}, false, 0, 6, null)) != null) {
                acreValue = (String) CollectionsKt___CollectionsKt.j0(parts, 1);
            } else {
                acreValue = null;
            }
        } else {
            ListingCardViewModel areaModel = this.viewModel;
            ProcessedListing areaListing;
            PhysicalSize size;
            Integer area;
            if (areaModel != null && (areaListing = areaModel.getListing()) != null && (size = areaListing.getPhysicalSize()) != null
                    && (area = size.getLotArea()) != null) {
                acreValue = AreaFormatter.format(area.intValue());
            } else {
                acreValue = null;
            }
        }

        // A missing value in either branch becomes --.
        String acreText = acreValue == null ? "--" : acreValue;
        TextView acre = this.acre;
        if (acre == null) {
            Intrinsics.z("acre");
        }
        this.bindValue(acre, null, acreText, this.getPrimaryColor(), null);

        ListingCardViewModel labelModel = this.viewModel;
        // The label uses the same flag as the value, so moving a bound card between lot size and
        // area updates both together.
        String acreLabel = labelModel != null && labelModel.showsLotSize() ? "LOT SIZE" : "AC";
        TextView acreSubHeading = this.acreSubHeading;
        if (acreSubHeading == null) {
            Intrinsics.z("acreSubHeading");
        }
        this.bindValue(acreSubHeading, null, acreLabel, this.getPrimaryColor(), this.getSecondaryColor());

        TextView dom = this.getDom();
        ListingCardViewModel domModel = this.viewModel;
        ProcessedListing domListing;
        ListingDate date;
        Integer daysOnMarket;
        String domText;
        if (domModel == null || (domListing = domModel.getListing()) == null || (date = domListing.getListingDate()) == null
                || (daysOnMarket = date.getDaysOnMarket()) == null || (domText = daysOnMarket.toString()) == null) {
            // Days on market falls back to --; a count of 14 shows as 14.
            domText = "--";
        }
        this.bindValue(dom, null, domText, this.getPrimaryColor(), null);
        TextView domSubHeading = this.domSubHeading;
        if (domSubHeading == null) {
            Intrinsics.z("domSubHeading");
        }
        // This last call only refreshes the DOM label's colors for the new flag.
        this.bindValue(domSubHeading, null, null, this.getPrimaryColor(), this.getSecondaryColor());
    }
}
