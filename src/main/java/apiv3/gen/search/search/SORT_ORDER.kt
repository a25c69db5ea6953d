/*
 * Defines the sort orders a search request can name, each tied to a fixed integer code, and
 * converts them to and from that code during kotlinx serialization. The enum carries the code in
 * value. ValueLookup builds a map from code to constant once, and its Serializer reads an integer
 * through that map and writes the value of a constant. Decoding yields null for a code that no
 * constant holds, and encoding a null makes no encoder call, so fields of this type stay nullable
 * from end to end.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Binding the class to this custom serializer makes every property of this type go through
 * ValueLookup.Serializer, so the wire form is the integer value and not the constant name.
 */
@Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
public enum class SORT_ORDER(public val value: Int) {
    /**
     * Holds code 0, so decoding a 0 yields this constant and not null.
     */
    __IGNORE(0),
    MOST_RECENT(1),
    PRICE_UP(2),
    PRICE_DOWN(3),
    BEST_MATCH(4),
    FEE_OR_MOST_RECENT(5),
    PROXIMITY(6),
    DATE_AVAILABLE(7),
    NEIGHBORHOOD_GUIDES_SORT(8),
    LAST_UPDATED(9),
    ADDRESS(10),
    MOST_RECENT_MARKET_EXIT(11),
    SALES_PRICE_UP(12),
    SALES_PRICE_DOWN(13),

    ADDRESS_DOWN(14),

    // for sorting by neighborhood name
    NEIGHBORHOOD_UP(15),
    NEIGHBORHOOD_DOWN(16),

    // Numbers of Rooms of a home
    LEGAL_ROOM_COUNT_UP(17),
    LEGAL_ROOM_COUNT_DOWN(18),

    // Numbers of Bed Rooms of a rental
    BEDROOMS_UP(19),
    BEDROOMS_DOWN(20),

    // Numbers of Bath Rooms of a home
    BATHROOMS_UP(21),
    BATHROOMS_DOWN(22),

    // Sort property by area.
    SQUARE_FEET_UP(23),
    SQUARE_FEET_DOWN(24),

    TOTAL_MONTHLY_SALES_CHARGES_UP(25),
    TOTAL_MONTHLY_SALES_CHARGES_DOWN(26),

    BUILDING_OWNERSHIP_UP(27),
    BUILDING_OWNERSHIP_DOWN(28),

    RENTAL_TRANSACTION_TYPE_UP(29),
    RENTAL_TRANSACTION_TYPE_DOWN(30),

    SALES_TRANSACTION_TYPE_UP(31),
    SALES_TRANSACTION_TYPE_DOWN(32),
    LEAST_RECENT(33),
    LEAST_RECENT_LAST_UPDATED(34),
    RENTAL_STATUS_UP(35),
    RENTAL_STATUS_DOWN(36),

    SALE_STATUS_UP(37),
    SALE_STATUS_DOWN(38),

    MANAGEMENT_COMPANY_UP(39),
    MANAGEMENT_COMPANY_DOWN(40),

    INCENTIVES_UP(41),
    INCENTIVES_DOWN(42),

    // Sort by date available descending
    DATE_AVAILABLE_DOWN(43),

    // Sort by price per square foot
    PRICE_PER_SQUARE_FOOT_UP(44),
    PRICE_PER_SQUARE_FOOT_DOWN(45),

    // Sort by time on market in days
    TIME_ON_MARKET_DAYS_UP(46),
    TIME_ON_MARKET_DAYS_DOWN(47),

    // Sort by list date
    LIST_DATE_UP(48),
    LIST_DATE_DOWN(49),

    // Sort by contract date
    CONTRACT_DATE_UP(50),
    CONTRACT_DATE_DOWN(51),

    // Sort by close date
    CLOSE_DATE_UP(52),
    CLOSE_DATE_DOWN(53),

    // Sort by close price
    CLOSE_PRICE_UP(54),
    CLOSE_PRICE_DOWN(55),

    // Sort by transaction type
    TRANSACTION_TYPE_UP(56),
    TRANSACTION_TYPE_DOWN(57),

    // Sort by status
    STATUS_UP(58),
    STATUS_DOWN(59),

    LISTING_ID_SHAS(60),

    // Sort by half bathrooms
    HALF_BATHROOMS_UP(61),
    HALF_BATHROOMS_DOWN(62),
    // Sort by building property type
    PROPERTY_TYPE_UP(63),
    PROPERTY_TYPE_DOWN(64),
    BOARD_MOST_RECENT(65),
    // Sort by list price
    LIST_PRICE_UP(66),
    LIST_PRICE_DOWN(67),
    CITY_UP(68),
    CITY_DOWN(69),
    PROPERTY_SUB_TYPE_UP(70),
    PROPERTY_SUB_TYPE_DOWN(71),
    // Sort by hoa_fees
    HOA_FEES_UP(72),
    HOA_FEES_DOWN(73),
    // Sort by maintenance common charges
    MAINTENANCE_COMMON_CHARGES_UP(74),
    MAINTENANCE_COMMON_CHARGES_DOWN(75),
    // Sort by re taxes
    RE_TAXES_UP(76),
    RE_TAXES_DOWN(77),
    // Sort by lot size
    LOT_SIZE_UP(78),
    LOT_SIZE_DOWN(79),

    OPEN_HOUSE_UP(80),
    OPEN_HOUSE_DOWN(81),
    BY_COMPARABLE_SCORE(82),
    SEO_BROWSE(83),
    LAST_PRICE_STATUS_CHANGE(84),
    LEAST_RECENT_LAST_PRICE_STATUS_CHANGE(85),
    // Sort by building total units
    BUILDING_UNITS_UP(86),
    BUILDING_UNITS_DOWN(87),

    // Sort by full bathrooms
    FULL_BATHROOMS_UP(88),
    FULL_BATHROOMS_DOWN(89),
    AGENT_SEARCH_DEFAULT(90),
    // Sort by building year opened
    BUILDING_YEAR_OPENED_UP(91),
    BUILDING_YEAR_OPENED_DOWN(92),
    TOTAL_MONTHLY_SALES_CHARGES_INCL_TAXES_UP(93),
    TOTAL_MONTHLY_SALES_CHARGES_INCL_TAXES_DOWN(94),
    // Sort by propertyTypeCodeGlobal
    PROPERTY_TYPE_GLOBAL_UP(95),
    PROPERTY_TYPE_GLOBAL_DOWN(96),
    FEE_OR_MOST_RECENT_DOWN(97),
    TOTAL_BATHROOMS_UP(98),
    TOTAL_BATHROOMS_DOWN(99),
    OPEN_HOUSE_TYPE_UP(100),
    OPEN_HOUSE_TYPE_DOWN(101),
    RENTAL_SALE_STATUS_UP(102),
    RENTAL_SALE_STATUS_DOWN(103),
    LAST_STATUS_CHANGE_DATE_UP(104),
    LAST_STATUS_CHANGE_DATE_DOWN(105),
    CUMULATIVE_TIME_ON_MARKET_DAYS_UP(106),
    CUMULATIVE_TIME_ON_MARKET_DAYS_DOWN(107),
    MLS_ID_UP(108),
    MLS_ID_DOWN(109),
    TOTAL_ROOMS_UP(110),
    TOTAL_ROOMS_DOWN(111),

    L1_SCORE_AGENT_UP(112),
    L1_SCORE_AGENT_DOWN(113),

    L1_SCORE_CONSUMER_UP(114),
    L1_SCORE_CONSUMER_DOWN(115),
    PRE_CLOSE_PRICE_UP(116),
    PRE_CLOSE_PRICE_DOWN(117),

    BOOSTED_PRIVATE_EXCLUSIVES_UP(118),
    BOOSTED_PRIVATE_EXCLUSIVES_DOWN(119),
    // sort by PriceStatusType
    PRICE_STATUS_TYPE_UP(120),
    PRICE_STATUS_TYPE_DOWN(121),

    PROXIMITY_WITH_IMAGES(122),

    MLS_NEIGHBORHOOD_UP(123),

    // Sort by state
    STATE_UP(124),
    STATE_DOWN(125),

    // Sort by zipCode
    ZIP_CODE_UP(126),
    ZIP_CODE_DOWN(127),

    CTR_RANK(128),

    CLOSING_VERIFICATION_STATUS_DISPLAY_NAME_UP(129),
    CLOSING_VERIFICATION_STATUS_DISPLAY_NAME_DOWN(130),
    MAJOR_CONTRIBUTING_DATASET_UP(131),

    MAJOR_CONTRIBUTING_DATASET_DOWN(132),

    OUTDOOR_SPACE_UP(133),
    OUTDOOR_SPACE_DOWN(134),
    TOTAL_PARKING_SPACES_UP(135),
    TOTAL_PARKING_SPACES_DOWN(136),
    RENTAL_DEFAULT_ORDER_UP(137),
    RENTAL_DEFAULT_ORDER_DOWN(138),
    PARCEL_NUMBER_ORDER_UP(139),

    PARCEL_NUMBER_ORDER_DOWN(140),
    DISPLAY_OWNERS_ORDER_UP(141),

    DISPLAY_OWNERS_ORDER_DOWN(142),
    HAS_FIREPLACE_ORDER_UP(143),

    HAS_FIREPLACE_ORDER_DOWN(144),
    YEAR_BUILT_ORDER_UP(145),

    YEAR_BUILT_ORDER_DOWN(146),
    ZONING_CODE_ORDER_UP(147),

    ZONING_CODE_ORDER_DOWN(148),

    OWNERSHIP_TRANSFER_DATE_ORDER_UP(149),
    OWNERSHIP_TRANSFER_DATE_ORDER_DOWN(150),
    FIRST_MORTGAGE_DATE_ORDER_UP(151),
    FIRST_MORTGAGE_DATE_ORDER_DOWN(152),
    FIRST_LENDER_NAME_ORDER_UP(153),
    FIRST_LENDER_NAME_ORDER_DOWN(154),
    OWNERSHIP_TYPE_ORDER_UP(155),
    OWNERSHIP_TYPE_ORDER_DOWN(156),
    FIRST_INTEREST_RATE_TYPE_ORDER_UP(157),
    FIRST_INTEREST_RATE_TYPE_ORDER_DOWN(158),
    FIRST_LOAN_TYPE_ORDER_UP(159),
    FIRST_LOAN_TYPE_ORDER_DOWN(160),
    FIRST_LENDER_TYPE_ORDER_UP(161),
    FIRST_LENDER_TYPE_ORDER_DOWN(162),
    TOTAL_STORIES_ORDER_UP(163),
    TOTAL_STORIES_ORDER_DOWN(164),
    LAST_SOLD_DATE_ORDER_UP(165),
    LAST_SOLD_DATE_ORDER_DOWN(166),
    PRIMARY_OWNER_NAME_ORDER_UP(167),
    PRIMARY_OWNER_NAME_ORDER_DOWN(168),
    APARTMENT_LAYOUT_UP(169),
    APARTMENT_LAYOUT_DOWN(170),
    BUILDING_ADDRESS_UP(171),
    BUILDING_ADDRESS_DOWN(172),
    BUILDING_AGE_UP(173),
    BUILDING_AGE_DOWN(174),

    RENTAL_COBROKER_FEE_PERCENT_UP(175),

    RENTAL_COBROKER_FEE_PERCENT_DOWN(176),
    MINIMUM_DOWN_PAYMENT_PERCENTAGE_UP(177),

    MINIMUM_DOWN_PAYMENT_PERCENTAGE_DOWN(178),
    PET_POLICY_UP(179),

    PET_POLICY_DOWN(180),
    NEGOTIABILITY_UP(181),

    NEGOTIABILITY_DOWN(182),
    SALES_COBROKER_FEE_PERCENT_UP(183),
    SALES_COBROKER_FEE_PERCENT_DOWN(184),
    FIREPLACE_TYPE_ORDER_UP(185),

    FIREPLACE_TYPE_ORDER_DOWN(186),
    TRANSIT_LINE_DISTANCE_ORDER_UP(187),
    TRANSIT_LINE_DISTANCE_ORDER_DOWN(188),
    SENIOR_COMMUNITY_YN_UP(189),
    SENIOR_COMMUNITY_YN_DOWN(190),
    WATERFRONT_YN_UP(191),
    WATERFRONT_YN_DOWN(192),
    RESO_STORIES_UP(193),

    /**
     * The semicolon ends the constant list. Codes run from 0 up to 194 in declaration order. The
     * serializer and valueMap use value and never the ordinal, so reordering constants does not
     * change the wire form. A new constant needs its own unused code, because a repeated code
     * would hide one of the two constants from decoding.
     */
    RESO_STORIES_DOWN(194);

    /**
     * Keeps the code lookup and the serializer in a nested object, so the map is built once on
     * first access and shared by every decode.
     */
    public object ValueLookup {
        /**
         * associateBy keys each constant by its value, and if two constants shared a code, the
         * later one in declaration order would take the key. For example, key 3 maps to PRICE_DOWN
         * and key 194 maps to RESO_STORIES_DOWN.
         */
        public val valueMap = SORT_ORDER.values().associateBy(SORT_ORDER::value)

        /**
         * Typed as nullable SORT_ORDER so that unknown codes and absent values pass through as
         * null instead of failing.
         */
        public object Serializer : KSerializer<SORT_ORDER?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            // Reads one integer and looks it up in valueMap. An input of 2 returns PRICE_UP, while
            // 195 or -1 finds no key and returns null instead of throwing.
            override fun deserialize(decoder: Decoder): SORT_ORDER? {
                var deserialized: SORT_ORDER? = null
                try {
                    // If decodeInt throws NumberFormatException, it is caught and the result stays
                    // null, while any other exception from the decoder propagates to the caller.
                    deserialized = valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                }
                return deserialized
            }

            // Writes the integer code of value, for example encodeInt(5) for FEE_OR_MOST_RECENT,
            // and a null value makes no encoder call at all.
            public fun encodeValue(encoder: Encoder, value: SORT_ORDER?) {
                value?.let { encoder.encodeInt(it.value) }
            }

            // Delegates to encodeValue so the null handling lives in one place.
            override fun serialize(encoder: Encoder, value: SORT_ORDER?) {
                encodeValue(encoder, value)
            }
        }
    }

    public companion object
}
