/*
 * Derives display text and yes/no flags for a ProcessedListing: prices, bedroom and bathroom
 * counts, areas, addresses, contacts, compliance restrictions and listing history. Each method is
 * static and takes the listing as its first argument. Most of them walk the listing's optional
 * nested objects with a null check at each level and fall back to a placeholder such as "--" when
 * a value is missing. getSummaryDetails and buildSummaryLines build their output from the
 * single-field getters, while isAddressHidden, isStudio and isSpecialPropertyType decide which
 * fields and labels appear. The only shared state is the decimalFormat and agentRoles fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import apiv3.gen.common.utils.StringKeyValuePair;
import apiv3.gen.contactinfo.ContactInfo;
import apiv3.gen.listing.listingcompliance.BehaviorCompliance;
import apiv3.gen.listing.listingcompliance.ListingCompliance;
import apiv3.gen.listing.listingcompliance.PriceCompliance;
import apiv3.gen.listing.listingstatus.ListingStatus;
import apiv3.gen.listingtranslation.processedlisting.DatabaseSource;
import apiv3.gen.listingtranslation.processedlisting.DealInfo;
import apiv3.gen.listingtranslation.processedlisting.DetailedInfo;
import apiv3.gen.listingtranslation.processedlisting.ListingDate;
import apiv3.gen.listingtranslation.processedlisting.ListingEvent;
import apiv3.gen.listingtranslation.processedlisting.ListingPrice;
import apiv3.gen.listingtranslation.processedlisting.Location;
import apiv3.gen.listingtranslation.processedlisting.PhysicalSize;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType;
import apiv3.gen.listingtranslation.processedlisting.TransactionType;
import apiv3.gen.propertytype.PropertyType;
import apiv3.gen.translationcommon.media.Media;
import apiv3.gen.translationcommon.media.MediaCategory;

import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ListingUtilsKt {

    /**
     * Used by the bedroom and bathroom formatters. It prints at most two fraction digits and drops
     * trailing zeros, so 3.0 prints as "3", 2.5 as "2.5" and 2.333 as "2.33".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("##.##");
    /**
     * Contact types that getAgentContacts keeps and getNonAgentContacts drops. Matching uses
     * List.contains, so a role must equal one of these strings exactly, including case.
     */
    public static final List agentRoles = CollectionsKt.listOf(new String[]{"Owner", "Listing Agent", "UCAgent", "Compass Agent", "Alternative Listing Agent", "Agent"});

    /**
     * Returns the listing's price object only when it may be shown. The result is null when there
     * is no price, when isPriceHidden is true, when the listing has rental info, or when
     * getPriceText yields one of its two placeholders.
     */
    public static final ListingPrice getDisplayablePrice(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingPrice listingPrice = listing.getPrice();
        // getPriceText returns its sold-listing placeholder only when the first price-compliance
        // entry is HIDE_PRICE_ON_SOLD_LISTINGS, and isPriceHidden already catches that case. The
        // "--" check is what rejects a price object that has no formatted text.
        if (listingPrice == null
                || NullableBooleansKt.orFalse(Boolean.valueOf(isPriceHidden(listing)))
                || NullableBooleansKt.orFalse(Boolean.valueOf(hasRentalInfo(listing)))
                || Intrinsics.areEqual(getPriceText(listing), "--")
                || Intrinsics.areEqual(getPriceText(listing), "\u23e4")) {
            return null;
        }
        return listingPrice;
    }

    /**
     * Scans the key details in order and returns the value of the first entry whose key is exactly
     * "MLS ID" or "MLS #". It returns null when there is no detailed info, no key details or no
     * matching key, and also when the matching entry's value is itself null.
     */
    public static final String getMlsId(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        String[] mlsIds = new String[]{"MLS ID", "MLS #"};
        DetailedInfo detailedInfo = listing.getDetailedInfo();
        if (detailedInfo != null) {
            List keyDetails = detailedInfo.getKeyDetails();
            if (keyDetails != null) {
                for (StringKeyValuePair stringKeyValuePair : (List<StringKeyValuePair>) keyDetails) {
                    if (ArraysKt.contains(mlsIds, stringKeyValuePair.getKey())) {
                        return stringKeyValuePair.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * A missing bedroom count is treated the same as 0. Either one yields "Studio" for a studio
     * listing and "--" otherwise, so this method never shows "0". Any other value goes through
     * decimalFormat, for example 2.0 gives "2".
     */
    public static final String getBedroomsText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        double bedrooms = 0.0;
        if (size != null) {
            Double value = size.getBedrooms();
            if (value != null) {
                bedrooms = value;
            }
        }
        // The exact 0.0 comparison is safe here because the value is either copied from the size
        // or left at the 0.0 default.
        if (bedrooms != 0.0) {
            String formatted = decimalFormat.format(bedrooms);
            Intrinsics.checkNotNullExpressionValue(formatted, "df.format(bedrooms)");
            return formatted;
        }
        return isStudio(listing) ? "Studio" : "--";
    }

    /**
     * The local holds either the boxed Double count or the string "--" when the count is missing,
     * and the comparisons below tell the two apart. Counts of 0.0 and 0.5 are held back so that a
     * studio shows "Studio" instead of a number. For a non-studio listing they still print: 0.0
     * gives "0", and 0.5 goes through decimalFormat.
     */
    public static final String getBedroomsDisplay(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        Object bedrooms = null;
        if (size != null) {
            bedrooms = size.getBedrooms();
        }
        if (bedrooms == null) {
            bedrooms = "--";
        }
        // Fast path for an ordinary count such as 3.0 (prints "3"). areEqual compares the boxed
        // Double by value, so only an exact 0.0 or 0.5 reaches the studio check below.
        if (!Intrinsics.areEqual(bedrooms, 0.0) && !Intrinsics.areEqual(bedrooms, 0.5) && !Intrinsics.areEqual(bedrooms, "--")) {
            String formatted = decimalFormat.format(bedrooms);
            Intrinsics.checkNotNullExpressionValue(formatted, "df.format(bedrooms)");
            return formatted;
        }
        if (isStudio(listing)) {
            return "Studio";
        }
        if (Intrinsics.areEqual(bedrooms, "--")) {
            return "--";
        }
        // Only a 0.0 or 0.5 count reaches this point. Zero is written as a literal "0" rather than
        // passed to decimalFormat.
        String formatted;
        if (Intrinsics.areEqual(bedrooms, 0.0)) {
            formatted = "0";
        } else {
            formatted = decimalFormat.format(bedrooms);
            Intrinsics.checkNotNullExpressionValue(formatted, "df.format(bedrooms)");
        }
        return formatted;
    }

    /**
     * Builds an ordered map from string-resource IDs to display text. LinkedHashMap keeps
     * insertion order: bedrooms, bathrooms, rooms, year built, square feet, price, days on market,
     * which callers can rely on when rendering the map in sequence. The rooms entry and the
     * year-built entry are optional, while every other entry is always present, possibly as a "--"
     * or "$--" placeholder.
     */
    public static final Map getSummaryDetails(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        String roomCountText = null;
        if (size != null) {
            Integer roomCount = size.getLegalRoomCount();
            if (roomCount != null) {
                roomCountText = roomCount.toString();
            }
        }
        if (roomCountText == null) {
            roomCountText = "";
        }
        DetailedInfo detailedInfo = listing.getDetailedInfo();
        String yearBuiltText = null;
        if (detailedInfo != null) {
            String yearBuilt = detailedInfo.getBuildingAge();
            if (yearBuilt != null) {
                yearBuiltText = yearBuilt;
            }
        }
        if (yearBuiltText == null) {
            yearBuiltText = "--";
        }
        // The bedrooms entry uses getBedroomsText, so a zero or missing count shows "Studio" or
        // "--", never "0".
        Map details = new LinkedHashMap();
        details.put(R.string.bedrooms, getBedroomsText(listing));
        // The bathrooms entry uses getFullBathroomsText, which prefers the full-bathroom count over the
        // total.
        details.put(R.string.bathrooms, getFullBathroomsText(listing));
        // A missing room count becomes "", which is blank, so the rooms entry is left out entirely
        // instead of showing a placeholder.
        if (!StringsKt.isBlank(roomCountText)) {
            details.put(R.string.rooms, roomCountText);
        }
        // Year built is left out for hidden-address listings and special property types. Otherwise
        // it is always added, as "--" when the building age is missing.
        if (!isAddressHidden(listing) && !isSpecialPropertyType(listing)) {
            details.put(R.string.year_built, yearBuiltText);
        }
        details.put(R.string.square_feet, formatSquareFeet(listing));
        details.put(R.string.price, formatPrice(listing));
        details.put(R.string.days_on_market, getDaysOnMarketText(listing));
        return details;
    }

    /**
     * Unlike getBedroomsText and getBedroomsDisplay, this ignores the studio check. A zero count
     * gives "0", a missing size or count gives "--", and anything else is formatted, for example
     * 1.5 gives "1.5".
     */
    public static final String getBedroomsNumberText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        String formatted = null;
        if (size != null) {
            Double bedrooms = size.getBedrooms();
            if (bedrooms != null) {
                double value = bedrooms.doubleValue();
                if (value == 0.0) {
                    formatted = "0";
                } else {
                    formatted = ListingUtilsKt.decimalFormat.format(value);
                }
            }
        }

        return formatted == null ? "--" : formatted;
    }

    /**
     * Formats the total bathroom count through decimalFormat, for example 2.5 gives "2.5" and 3.0
     * gives "3". A missing size or count gives "--". Compare getFullBathroomsText, which prefers
     * the integer full-bathroom count.
     */
    public static final String getBathroomsText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        String formatted = "--";
        if (size != null) {
            Number bathrooms = size.getBathrooms();
            String value = bathrooms != null ? decimalFormat.format(bathrooms.doubleValue()) : null;
            if (value != null) {
                formatted = value;
            }
        }

        return formatted;
    }

    /**
     * The source depends on address visibility. A hidden address uses the area string with its
     * square-feet prefix stripped, and any other listing uses the lot size in acres. Either path falls
     * back to "--".
     */
    public static final String getLotSizeText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        String text = null;
        if (isAddressHidden(listing)) {
            PhysicalSize size = listing.getSize();
            if (size != null) {
                String areaString = size.getFormattedLotSize();
                if (areaString != null) {
                    // An area string without the " SF / " marker comes back from
                    // stripSquareFeetPrefix as "--", not null, so the fallback below does not
                    // change it.
                    text = stripSquareFeetPrefix(areaString);
                }
            }
        } else {
            PhysicalSize size = listing.getSize();
            if (size != null) {
                Integer lotSquareFeet = size.getLotSizeInSquareFeet();
                if (lotSquareFeet != null) {
                    // The integer lot size in square feet is handed to AreaFormatter.formatAcres.
                    // A null result from it still ends in "--".
                    text = AreaFormatter.formatAcres(lotSquareFeet.intValue());
                }
            }
        }

        return text == null ? "--" : text;
    }

    /**
     * Returns the full-bathroom count as a plain integer string when it is present, even if a
     * fractional total also exists. For example, a full count of 2 with a total of 2.5 gives "2".
     * Only when the full count is missing does it fall back to the formatted total, and then to
     * "--".
     */
    public static final String getFullBathroomsText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        String formatted = "--";
        if (size != null) {
            Integer fullBathrooms = size.getFullBathrooms();
            if (fullBathrooms != null) {
                return fullBathrooms.toString();
            }

            Number bathrooms = size.getBathrooms();
            String value = bathrooms != null ? decimalFormat.format(bathrooms.doubleValue()) : null;
            if (value != null) {
                formatted = value;
            }
        }

        return formatted;
    }

    /**
     * Picks the label shown beside a sold listing's price and returns "" for every status other
     * than SOLD. The price-compliance list is searched in full with contains, not only its first
     * entry as in isPriceHidden.
     */
    public static final String getSoldPriceLabel(ProcessedListing listing, Context context) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (listing.getStatus() == ListingStatus.SOLD) {
            ListingCompliance compliance = listing.getUserListingCompliance();
            List priceCompliance;
            String label;
            // DISPLAY_LISTED_PRICE is tested first, so when both flags are present it wins over
            // DISPLAY_LAST_SOLD_PRICE_OFF_MARKET_LISTINGS. With neither flag the label falls back
            // to last_sold_price.
            if (compliance != null && (priceCompliance = compliance.getPriceCompliance()) != null
                    && priceCompliance.contains(PriceCompliance.DISPLAY_LISTED_PRICE)) {
                label = context.getString(R.string.last_list_price);
                Intrinsics.checkNotNullExpressionValue(label, "{\n            context.ge\u2026ast_list_price)\n        }");
            } else {
                ListingCompliance otherCompliance = listing.getUserListingCompliance();
                List otherPriceCompliance;
                if (otherCompliance != null && (otherPriceCompliance = otherCompliance.getPriceCompliance()) != null
                        && otherPriceCompliance.contains(PriceCompliance.DISPLAY_LAST_SOLD_PRICE_OFF_MARKET_LISTINGS)) {
                    label = context.getString(R.string.asking_price);
                    Intrinsics.checkNotNullExpressionValue(label, "{\n            context.ge\u2026t_asking_price)\n        }");
                } else {
                    label = context.getString(R.string.last_sold_price);
                    Intrinsics.checkNotNullExpressionValue(label, "{\n            context.ge\u2026ast_sold_price)\n        }");
                }
            }
            return label;
        }
        return "";
    }

    /**
     * Formats the listed amount as a dollar sign plus the whole number rounded with no fraction
     * digits or grouping. For example, 1250000.4 gives "$1250000". It gives "$--" when there is no
     * price or no listed amount. It ignores isPriceHidden and the formatted price text.
     */
    public static final String formatPrice(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingPrice price = listing.getPrice();
        if (price != null) {
            Number amount = price.getListed();
            if (amount != null) {
                // The arguments are wrapped in an Object array because String.format is variadic.
                // The one-element array carries the amount boxed as a Double, since "%.0f" needs a
                // floating-point argument.
                String format = String.format("$%.0f", Arrays.copyOf(new Object[]{Double.valueOf(amount.doubleValue())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                return format;
            }
        }

        return "$--";
    }

    /**
     * Prefers the agent address and falls back to the pretty address when the agent address is
     * null or blank. The result can still be null when both are missing or the listing has no
     * location.
     */
    public static final String getLocationName(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Location location = listing.getLocation();
        String name = location != null ? location.getAgentAddress() : null;
        if (name == null || StringsKt.isBlank(name)) {
            Location fallbackLocation = listing.getLocation();
            name = fallbackLocation != null ? fallbackLocation.getPrettyAddress() : null;
        }
        return name;
    }

    /**
     * Returns the unit number as given, including an empty string. Only a missing location or a
     * null unit number gives "--".
     */
    public static final String getUnitNumberText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Location location = listing.getLocation();
        if (location != null) {
            String unitNumber = location.getUnitNumber();
            if (unitNumber != null) {
                return unitNumber;
            }
        }

        return "--";
    }

    /**
     * Returns the square-feet figure from AreaFormatter.formatWithPattern with the bare "%s"
     * pattern. It gives "--" when the size, the square feet or the formatted result is null.
     */
    public static final String formatSquareFeet(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        PhysicalSize size = listing.getSize();
        if (size != null) {
            Double squareFeet = size.getSquareFeet();
            if (squareFeet != null) {
                String formatted = AreaFormatter.formatWithPattern(squareFeet, "%s");
                if (formatted != null) {
                    return formatted;
                }
            }
        }

        return "--";
    }

    /**
     * The greedy ".* SF / " match removes everything up to and including the last " SF / " on the
     * line. For example, "1,200 SF / 0.03 AC" becomes "0.03 AC". Input without that marker gives
     * "--" rather than being returned unchanged.
     */
    public static final String stripSquareFeetPrefix(String areaString) {
        Intrinsics.checkNotNullParameter(areaString, "<this>");
        return (new Regex(".* SF / ")).containsMatchIn(areaString) ? (new Regex(".* SF / ")).replace(areaString, "") : "--";
    }

    /**
     * A hidden address shows the location name and the neighborhood on separate lines. Any other
     * listing shows the location name and getFullAddress joined by ", ". listOfNotNull drops null
     * parts. getFullAddress never returns null, so it is always kept, even when it is empty.
     */
    public static final String getAddressLines(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        String lines;
        if (isAddressHidden(listing)) {
            String[] parts = new String[2];
            parts[0] = getLocationName(listing);
            Location location = listing.getLocation();
            parts[1] = location != null ? location.getNeighborhood() : null;
            lines = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), "\n", "", "", -1, "...", null);
        } else {
            lines = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{getLocationName(listing), getFullAddress(listing)}), ", ", "", "", -1, "...", null);
        }

        return lines;
    }

    /**
     * Builds "city, state zip" from the listing's location, and for hidden-address listings also
     * puts the neighborhood in front. For example, a hidden address with neighborhood "Riverside",
     * city "Springfield", state "NY" and zip "10001" gives "Riverside, Springfield, NY 10001". A
     * shown address gives "Springfield, NY 10001". Missing parts are skipped, and the result is ""
     * when every part is missing.
     */
    public static final String getFullAddress(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Location location = listing.getLocation();
        String neighborhood = location != null ? location.getNeighborhood() : null;
        String[] stateZipParts = new String[2];
        Location stateLocation = listing.getLocation();
        stateZipParts[0] = stateLocation != null ? stateLocation.getState() : null;
        Location zipLocation = listing.getLocation();
        stateZipParts[1] = zipLocation != null ? zipLocation.getZipCode() : null;
        String stateZip = CollectionsKt.joinToString(ArraysKt.filterNotNull(stateZipParts), " ", "", "", -1, "...", null);
        // State and zip are joined with a space first. When both are missing the join is "", which
        // is turned into null so that no empty segment and no stray ", " appear in the final join.
        if (StringsKt.isBlank(stateZip)) {
            stateZip = null;
        }

        String[] parts = new String[3];
        // The neighborhood is included only when the address is hidden, because a visible address
        // is otherwise shown through the location name.
        parts[0] = isAddressHidden(listing) ? neighborhood : null;
        Location cityLocation = listing.getLocation();
        parts[1] = cityLocation != null ? cityLocation.getCity() : null;
        parts[2] = stateZip;
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), ", ", "", "", -1, "...", null);
    }

    /**
     * Delegates to AddressVisibility.isHidden with the listing's location, which may be null.
     * getLotSizeText, getAddressLines, getFullAddress, getSummaryDetails and buildSummaryLines all
     * branch on this result.
     */
    public static final boolean isAddressHidden(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        return AddressVisibility.isHidden(listing.getLocation());
    }

    /**
     * Reads the master-type map under PropertyTypeKeys.masterTypeKey() and wraps that single value
     * in a list of at most one element. The result is true only when that value equals
     * PropertyTypeKeys.studioType(). Any missing level of detailed info, property type or map
     * gives false.
     */
    public static final boolean isSpecialPropertyType(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        DetailedInfo detailedInfo = listing.getDetailedInfo();
        if (detailedInfo != null) {
            PropertyType propertyType = detailedInfo.getPropertyType();
            if (propertyType != null) {
                Map masterType = propertyType.getMasterType();
                if (masterType != null) {
                    List types = CollectionsKt.listOfNotNull(masterType.get(PropertyTypeKeys.masterTypeKey()));
                    if (types != null) {
                        return types.contains(PropertyTypeKeys.studioType());
                    }
                }
            }
        }

        return false;
    }

    /**
     * For listings that are not a special property type, every field is shown. For special types,
     * a field is hidden when its value is the placeholder from PropertyTypeKeys.hiddenFieldValue()
     * or "--".
     */
    public static final boolean shouldShowField(ProcessedListing listing, String fieldValue) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Intrinsics.checkNotNullParameter(fieldValue, "fieldValue");
        return !isSpecialPropertyType(listing)
                || !Intrinsics.areEqual(fieldValue, PropertyTypeKeys.hiddenFieldValue()) && !Intrinsics.areEqual(fieldValue, "--");
    }

    /**
     * Only the first entry of the price-compliance list is examined. The method is true when that
     * entry is HIDE_PRICE or HIDE_PRICE_ON_SOLD_LISTINGS. A hide flag in any later position is
     * ignored, and a missing or empty list gives false.
     */
    public static final boolean isPriceHidden(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingCompliance compliance = listing.getUserListingCompliance();
        PriceCompliance firstCompliance = null;
        if (compliance != null) {
            List priceCompliance = compliance.getPriceCompliance();
            if (priceCompliance != null) {
                firstCompliance = (PriceCompliance) CollectionsKt.firstOrNull(priceCompliance);
            }
        }
        if (firstCompliance != PriceCompliance.HIDE_PRICE) {
            ListingCompliance soldCompliance = listing.getUserListingCompliance();
            PriceCompliance firstSoldCompliance = null;
            if (soldCompliance != null) {
                List priceCompliance = soldCompliance.getPriceCompliance();
                if (priceCompliance != null) {
                    firstSoldCompliance = (PriceCompliance) CollectionsKt.firstOrNull(priceCompliance);
                }
            }
            if (firstSoldCompliance != PriceCompliance.HIDE_PRICE_ON_SOLD_LISTINGS) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds an image address from the footer compliance image name with a ".png" suffix. It
     * returns null when there is no compliance object or the name is null or empty. The name is
     * read a second time for the concatenation.
     */
    public static final String getComplianceImageUrl(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingCompliance compliance = listing.getUserListingCompliance();
        CharSequence image = compliance != null ? compliance.getListingFooterComplianceImage() : null;
        if (image != null && image.length() != 0) {
            ListingCompliance imageCompliance = listing.getUserListingCompliance();
            return "https://assets.example/listing-assets/latest/img/compliance/"
                    + (imageCompliance != null ? imageCompliance.getListingFooterComplianceImage() : null) + ".png";
        }
        return null;
    }

    /**
     * Only checks that rental info is present, so an empty rental-info object still counts.
     * getDisplayablePrice uses this to withhold the sale price.
     */
    public static final boolean hasRentalInfo(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        return listing.getRentalInfo() != null;
    }

    /**
     * Like isSpecialPropertyType, but the master-type value is checked against the set from
     * PropertyTypeKeys.studioTypes() rather than a single value. The result is false whenever any
     * level from detailed info down to the map is missing.
     */
    public static final boolean isStudio(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        DetailedInfo detailedInfo = listing.getDetailedInfo();
        Boolean studio = null;
        if (detailedInfo != null) {
            PropertyType propertyType = detailedInfo.getPropertyType();
            if (propertyType != null) {
                Map masterType = propertyType.getMasterType();
                if (masterType != null) {
                    List types = CollectionsKt.listOfNotNull(masterType.get(PropertyTypeKeys.masterTypeKey()));
                    if (types != null) {
                        boolean anyStudio = false;
                        for (Object type : types) {
                            // The cast assumes the master-type map stores String values. A value
                            // of another type would throw ClassCastException here.
                            if (PropertyTypeKeys.studioTypes().contains((String) type)) {
                                anyStudio = true;
                                break;
                            }
                        }
                        studio = anyStudio;
                    }
                }
            }
        }

        return NullableBooleansKt.orFalse(studio);
    }

    /**
     * A listing with no deal info or no transaction type is not exclusive.
     */
    public static final boolean isExclusive(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        DealInfo dealInfo = listing.getDealInfo();
        return (dealInfo != null ? dealInfo.getTransactionType() : null) == TransactionType.EXCLUSIVE;
    }

    /**
     * Everything except RENTAL and SHORT_TERM_RENTAL counts as for sale, including a listing whose
     * type is null.
     */
    public static final boolean isForSale(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        return !CollectionsKt.contains(CollectionsKt.listOf(new ProcessedListingType[]{ProcessedListingType.RENTAL, ProcessedListingType.SHORT_TERM_RENTAL}), listing.getListingType());
    }

    /**
     * True when at least one media item has the FLOORPLAN category. A null media list and a list
     * with no floorplans both give false.
     */
    public static final boolean hasFloorplan(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        List media = listing.getMedia();
        Collection floorplans;
        if (media != null) {
            floorplans = new ArrayList();
            for (Object element : media) {
                if (((Media) element).getCategory() == MediaCategory.FLOORPLAN) {
                    floorplans.add(element);
                }
            }
        } else {
            floorplans = null;
        }

        return !(floorplans == null || floorplans.isEmpty());
    }

    public static final boolean hasMedia(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Collection media = listing.getMedia();
        return media != null && !media.isEmpty();
    }

    /**
     * First keeps contacts that have an email or a phone, then looks for emails and falls back to
     * phones only when no email was found. A null contact list is treated as empty and gives
     * false.
     */
    public static final boolean hasContactInfo(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        List contacts = listing.getFullContacts();
        Collection reachable;
        if (contacts != null) {
            reachable = new ArrayList();
            for (Object element : contacts) {
                ContactInfo contactInfo = (ContactInfo) element;
                if (contactInfo.getEmail() != null || contactInfo.getPhone() != null) {
                    reachable.add(element);
                }
            }
        } else {
            reachable = CollectionsKt.emptyList();
        }

        ArrayList emails = new ArrayList();
        for (ContactInfo contactInfo : (Iterable<ContactInfo>) reachable) {
            String email = contactInfo.getEmail();
            if (email != null) {
                emails.add(email);
            }
        }

        // True when at least one contact has an email or a phone
        boolean result = !emails.isEmpty();
        // Phones are collected only when no email was found, because any email already settles the
        // result as true.
        if (emails.isEmpty()) {
            Collection phones = new ArrayList();
            for (ContactInfo contactInfo : (Iterable<ContactInfo>) reachable) {
                String phone = contactInfo.getPhone();
                if (phone != null) {
                    phones.add(phone);
                }
            }
            if (!phones.isEmpty()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Keeps contacts that have both a name and a company and whose contact type is one of
     * agentRoles. Contacts missing a name or company appear in neither this list nor
     * getNonAgentContacts. A null contact list gives a read-only empty list.
     */
    public static final List getAgentContacts(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        List contacts = listing.getFullContacts();
        List agentContacts;
        if (contacts != null) {
            agentContacts = new ArrayList();
            for (Object element : contacts) {
                ContactInfo contactInfo = (ContactInfo) element;
                if (contactInfo.getContactName() != null && contactInfo.getCompany() != null
                        && CollectionsKt.contains(agentRoles, contactInfo.getContactType())) {
                    agentContacts.add(element);
                }
            }
        } else {
            agentContacts = CollectionsKt.emptyList();
        }

        return agentContacts;
    }

    /**
     * The complement of getAgentContacts among named contacts with a company. It keeps those whose
     * type is not in agentRoles, including contacts with a null type.
     */
    public static final List getNonAgentContacts(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        List contacts = listing.getFullContacts();
        List nonAgentContacts;
        if (contacts != null) {
            nonAgentContacts = new ArrayList();
            for (Object element : contacts) {
                ContactInfo contactInfo = (ContactInfo) element;
                if (contactInfo.getContactName() != null && contactInfo.getCompany() != null
                        && !CollectionsKt.contains(agentRoles, contactInfo.getContactType())) {
                    nonAgentContacts.add(element);
                }
            }
        } else {
            nonAgentContacts = CollectionsKt.emptyList();
        }

        return nonAgentContacts;
    }

    /**
     * The behavior-compliance list holds codes, so it is searched for the getCode() values of
     * REQUIRE_LOGIN and REQUIRE_CONFIRMATION. Either code makes this true.
     */
    public static final boolean requiresAnyVerification(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingCompliance compliance = listing.getUserListingCompliance();
        List behaviorCompliance;
        if (compliance != null && (behaviorCompliance = compliance.getBehaviorCompliance()) != null
                && behaviorCompliance.contains(BehaviorCompliance.REQUIRE_LOGIN.getCode())) {
            return true;
        }
        ListingCompliance confirmationCompliance = listing.getUserListingCompliance();
        List confirmationBehavior;
        return confirmationCompliance != null && (confirmationBehavior = confirmationCompliance.getBehaviorCompliance()) != null
                && confirmationBehavior.contains(BehaviorCompliance.REQUIRE_CONFIRMATION.getCode());
    }

    /**
     * Decides whether the description is gated. LOGIN_REQUIRED is checked first and applies only
     * when the user is logged out. After that, VERIFICATION_REQUIRED applies whatever the login
     * state. Otherwise the result is null.
     */
    public static final ListingDescriptionRestriction getDescriptionRestriction(ProcessedListing listing, boolean isLoggedOut) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingCompliance compliance = listing.getUserListingCompliance();
        List behaviorCompliance;
        boolean requiresLogin = compliance != null && (behaviorCompliance = compliance.getBehaviorCompliance()) != null
                && behaviorCompliance.contains(BehaviorCompliance.REQUIRE_LOGIN.getCode());
        // A logged-in user on a listing that only requires login falls through. If confirmation is
        // not also required, the result is null, so the description is not restricted.
        if (requiresLogin && isLoggedOut) {
            return ListingDescriptionRestriction.LOGIN_REQUIRED;
        }

        ListingCompliance confirmationCompliance = listing.getUserListingCompliance();
        List confirmationBehavior;
        if (confirmationCompliance != null && (confirmationBehavior = confirmationCompliance.getBehaviorCompliance()) != null
                && confirmationBehavior.contains(BehaviorCompliance.REQUIRE_CONFIRMATION.getCode())) {
            return ListingDescriptionRestriction.VERIFICATION_REQUIRED;
        }

        return null;
    }

    /**
     * Builds up to four summary lines in order: bedrooms, bathrooms, square feet and size. The
     * first three are gated by shouldShowField. The size line is gated only by isAgent, isStudio
     * and the "do_not_add" check, not by shouldShowField. The isAgent flag chooses between the
     * agent and consumer plural resources for bedrooms and bathrooms and turns off the size line.
     */
    public static final List buildSummaryLines(ProcessedListing listing, Context context, boolean isAgent) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        List items = new ArrayList();
        // The field test uses getBedroomsDisplay, so for a studio the value "Studio" passes
        // shouldShowField and is added as a literal line, not through a plural resource.
        if (shouldShowField(listing, getBedroomsDisplay(listing))) {
            String bedrooms = getBedroomsDisplay(listing);
            String quantityString;
            if (Intrinsics.areEqual(bedrooms, "--")) {
                quantityString = context.getResources().getQuantityString(isAgent ? R.plurals.agent_listing_detail_bedrooms : R.plurals.consumer_listing_detail_bedrooms, 0, "-");
            } else if (Intrinsics.areEqual(bedrooms, "Studio")) {
                quantityString = "Studio";
            } else {
                Resources resources = context.getResources();
                int pluralId = isAgent ? R.plurals.agent_listing_detail_bedrooms : R.plurals.consumer_listing_detail_bedrooms;
                // The plural quantity comes from parsing the display text as an integer, falling
                // back to 0. For example, "3" selects the quantity-3 form with "3" as the
                // argument, while "2.5" does not parse and selects the quantity-0 form with "2.5"
                // as the argument.
                Integer count = StringsKt.toIntOrNull(getBedroomsDisplay(listing));
                quantityString = resources.getQuantityString(pluralId, count != null ? count.intValue() : 0, getBedroomsDisplay(listing));
            }
            Intrinsics.checkNotNullExpressionValue(quantityString, "when (consumerListingCar\u2026      }\n                }");
            items.add(quantityString);
        }

        if (shouldShowField(listing, getBathroomsText(listing))) {
            String quantityString;
            if (Intrinsics.areEqual(getBathroomsText(listing), "--")) {
                // A missing bathroom count is shown through the quantity-0 plural form with "-" as
                // the argument, in place of "--".
                quantityString = context.getResources().getQuantityString(isAgent ? R.plurals.agent_listing_detail_bathrooms : R.plurals.consumer_listing_detail_bathrooms, 0, "-");
            } else {
                Resources resources = context.getResources();
                int pluralId = isAgent ? R.plurals.agent_listing_detail_bathrooms : R.plurals.consumer_listing_detail_bathrooms;
                // Parsed the same way as the bedroom count: "2" uses quantity 2, while a
                // fractional text such as "1.5" falls back to quantity 0 but still shows "1.5".
                Integer count = StringsKt.toIntOrNull(getBathroomsText(listing));
                quantityString = resources.getQuantityString(pluralId, count != null ? count.intValue() : 0, getBathroomsText(listing));
            }
            Intrinsics.checkNotNullExpressionValue(quantityString, "when (consumerListingCar\u2026      }\n                }");
            items.add(quantityString);
        }

        if (shouldShowField(listing, formatSquareFeet(listing))) {
            String squareFeetLine;
            if (Intrinsics.areEqual(formatSquareFeet(listing), "--")) {
                // The placeholder "--" becomes a single "-" inside the square_feet_format
                // resource. Any other value is passed through unchanged.
                squareFeetLine = context.getResources().getString(R.string.square_feet_format, "-");
            } else {
                squareFeetLine = context.getResources().getString(R.string.square_feet_format, formatSquareFeet(listing));
            }
            Intrinsics.checkNotNullExpressionValue(squareFeetLine, "when (squareFeetText) {\n\u2026      }\n                }");
            items.add(squareFeetLine);
        }

        // The size line is only for non-agent, non-studio listings. A getLotSizeText result of
        // "do_not_add" suppresses it.
        if (!isAgent && !isStudio(listing) && !Intrinsics.areEqual(getLotSizeText(listing), "do_not_add")) {
            String sizeLine;
            if (Intrinsics.areEqual(getLotSizeText(listing), "--")) {
                // The label follows isAddressHidden, the same test getLotSizeText uses to choose
                // between the area string and acres, so the label and value stay paired.
                sizeLine = context.getResources().getString(isAddressHidden(listing) ? R.string.acres_label : R.string.size_label, "-");
            } else if (isAddressHidden(listing)) {
                sizeLine = context.getResources().getString(R.string.acres_label, getLotSizeText(listing));
            } else {
                sizeLine = context.getResources().getString(R.string.size_label, getLotSizeText(listing));
            }
            Intrinsics.checkNotNullExpressionValue(sizeLine, "when {\n                 \u2026      }\n                }");
            items.add(sizeLine);
        }

        return items;
    }

    // Default-argument bridge: bit 2 of the mask means isAgent was omitted
    public static List buildSummaryLines$default(ProcessedListing listing, Context context, boolean isAgent, int mask, Object marker) {
        return buildSummaryLines(listing, context, (mask & 2) != 0 ? false : isAgent);
    }

    /**
     * Returns the sold-listing placeholder when the first price-compliance entry is
     * HIDE_PRICE_ON_SOLD_LISTINGS. Otherwise it returns the price's formatted text, and "--" when
     * that is missing. A HIDE_PRICE first entry is not checked here, so the formatted price is
     * still returned in that case.
     */
    public static final String getPriceText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingCompliance compliance = listing.getUserListingCompliance();
        PriceCompliance firstCompliance = null;
        if (compliance != null) {
            List priceCompliance = compliance.getPriceCompliance();
            if (priceCompliance != null) {
                firstCompliance = (PriceCompliance) CollectionsKt.firstOrNull(priceCompliance);
            }
        }

        // A dash character stands in for a price that must not be shown on sold listings
        if (firstCompliance == PriceCompliance.HIDE_PRICE_ON_SOLD_LISTINGS) {
            return "\u23e4";
        }
        ListingPrice price = listing.getPrice();
        if (price != null) {
            String priceTextStr = price.getFormatted();
            if (priceTextStr != null) {
                return priceTextStr;
            }
        }
        return "--";
    }

    /**
     * Returns the day count as a plain integer string, for example 14 gives "14". It gives "--"
     * when the date or the count is missing.
     */
    public static final String getDaysOnMarketText(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        ListingDate date = listing.getDate();
        if (date != null) {
            Integer daysOnMarket = date.getDaysOnMarket();
            if (daysOnMarket != null) {
                return daysOnMarket.toString();
            }
        }

        return "--";
    }

    /**
     * Same parts as the shown-address branch of getAddressLines, but joined by a newline instead
     * of ", ". It applies no address-hidden check of its own, although getFullAddress still adds
     * the neighborhood for hidden addresses.
     */
    public static final String getLocationSummary(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{getLocationName(listing), getFullAddress(listing)}), "\n", "", "", -1, "...", null);
    }

    /**
     * The result is based on the visual-asset list: it is true when that list is present and
     * non-empty, whatever kinds of asset it holds.
     */
    public static final boolean hasVideos(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Collection visualAssets = listing.getVisualAssets();
        return visualAssets != null && !visualAssets.isEmpty();
    }

    /**
     * True when the open-house list is present and non-empty.
     */
    public static final boolean hasOpenHouses(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Collection openHouses = listing.getOpenHouses();
        return openHouses != null && !openHouses.isEmpty();
    }

    /**
     * Returns the history events in their original order after three passes, each keeping the
     * first event it meets. It returns null, not an empty list, when the listing has no history.
     */
    public static final List getDistinctListingEvents(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        List history = listing.getHistory();
        ArrayList distinctEvents;
        if (history != null) {
            // Drop the events of this listing, then keep one event per timestamp and per feed listing id
            // (an event's DatabaseSource carries no exclusion flag, so none is dropped as excluded)
            ArrayList notExcluded = new ArrayList(history);

            ArrayList otherListingEvents = new ArrayList();
            for (Object element : notExcluded) {
                // Drops events whose feed listing id equals this listing's own. If the listing's
                // id is null, events with a null id are dropped as well.
                if (!Intrinsics.areEqual(((ListingEvent) element).getFeedListingId(), listing.getFeedListingID())) {
                    otherListingEvents.add(element);
                }
            }

            HashSet timestamps = new HashSet();
            ArrayList distinctByTimestamp = new ArrayList();
            for (Object element : otherListingEvents) {
                // HashSet.add returns false for a timestamp already seen, so only the first event
                // at each timestamp survives. A null timestamp counts as one value.
                if (timestamps.add(((ListingEvent) element).getTimestamp())) {
                    distinctByTimestamp.add(element);
                }
            }

            HashSet feedListingIds = new HashSet();
            distinctEvents = new ArrayList();
            for (Object element : distinctByTimestamp) {
                // The second pass works on the timestamp-filtered list. For example, A(t1, f1),
                // B(t1, f2), C(t2, f2) becomes A and C after the timestamp pass, and both stay
                // because their feed ids differ.
                if (feedListingIds.add(((ListingEvent) element).getFeedListingId())) {
                    distinctEvents.add(element);
                }
            }
        } else {
            distinctEvents = null;
        }

        return distinctEvents;
    }

    /**
     * Treats a null history and an empty filtered result the same, so both give false.
     */
    public static final boolean hasDistinctEvents(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        Collection distinctEvents = getDistinctListingEvents(listing);
        return distinctEvents != null && !distinctEvents.isEmpty();
    }

    /**
     * Converts the listing's page link through ImageUrlKt.toUrl.
     */
    public static final URL getListingUrl(ProcessedListing listing) {
        Intrinsics.checkNotNullParameter(listing, "<this>");
        // The canonical page link is preferred whenever it is non-null, and the plain page link is
        // used only when it is missing.
        String pageLink = listing.getCanonicalPageLink() != null ? listing.getCanonicalPageLink() : listing.getPageLink();
        // A listing with no page link gives a null URL.
        return pageLink != null ? ImageUrlKt.toUrl(pageLink) : null;
    }
}
