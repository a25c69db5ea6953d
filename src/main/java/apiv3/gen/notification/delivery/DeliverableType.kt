/*
 * Defines numbered kinds of deliverable and a kotlinx serializer that writes and reads them as
 * their integer codes rather than as names. Each entry carries its own Int value, and the wire
 * format uses that value, not the declaration order. CodeLookup builds a map from code to entry
 * once, on first use. Its Serializer decodes an Int through that map and encodes a non-null entry
 * by writing its value. A property gets this code-based form only when it names
 * CodeLookup.Serializer as its serializer.
 */
package apiv3.gen.notification.delivery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Part of the 'notification' package.
 *
 * DeliverableType describes the type of a given Deliverable.
 */
enum class DeliverableType(val value: Int) {
    /**
     * Codes start at 0 here and rise by one per entry through 161, so all 162 codes are distinct.
     * Lookup goes by value, so moving an entry does not change its code, but editing a number
     * changes what is sent and what is accepted.
     */
    NEW_LEAD(0),

    NEW_SUBMISSION(1),

    CUSTOMER_SEARCH_ALERT_UPDATE(2),

    CUSTOMER_ASSIGNED(3),

    DEAL_CREATED(4),

    FOLDER_AGENT_ADDED(5),

    FOLDER_LISTING_UPDATED(6),

    FOLDER_LISTING_NEW(7),

    FOLDER_UPDATED(8),

    DEBUG(9),

    NEW_ASSIGNED_LEAD(10),

    SHARE_DOCUMENT(11),

    AGENT_CREATED_CUSTOMER(12),

    CUSTOMER_CLAIMED(13),

    BOARD_INVITATION_CREATED(14),

    BOARD_INVITATION_ACCEPTED(15),

    LEAD_RESPONSE(16),

    BOARD_LISTINGS_ADDED(17),

    BOARD_LISTINGS_ARCHIVED(18),

    BOARD_LISTINGS_UNARCHIVED(19),

    BOARD_LISTINGS_COMMENTS_ADDED(20),

    BOARD_NOTE_ADDED(21),

    BOARD_LISTINGS_UPDATED(22),

    SAVED_SEARCH_RUN(23),

    BOARD_ACTIVITY(24),

    MARKET_INSIGHTS_REPORT(25),

    PREFERENCE_UPDATED(26),

    MANUAL_PUSH(27),

    SAVED_SEARCH_PREFERENCE_UPDATED(28),

    CLIENT_ACCOUNT_CREATED(29),

    TOTAL_VIEWS_INSIGHTS_EMAIL(30),

    MARKETING_CENTER(31),

    BOARD_SAVED_SEARCH_ADDED(32),

    BOARD_LISTING_REVIEW_STAGE_ACTIVITY(33),

    PAID_MARKETING_CAMPAIGN_SUMMARY_EMAIL(34),

    PAID_MARKETING_CAMPAIGN_LIVE(35),

    PAID_MARKETING_CAMPAIGN_LISTING_INACTIVE(36),

    SENDGRID_ACCOUNT(37),

    PAID_MARKETING_CAMPAIGN_SUBMISSION(38),

    DEAL_INVITATION_CREATED(39),

    SEARCH_LISTING(40),

    SIGN_AGENT_CHANGE_CONFIRMATION(41),

    PAID_MARKETING_LISTING_COMING_SOON_REMINDER(42),

    FTUX(43),

    OPEN_HOUSE_EXPORT(44),

    NON_EXCLUSIVE_REFERRAL_EMAIL(45),

    CONTACT_INVITE(46),

    VERIFY_SENDER_IDENTITY(47),

    SENDER_IDENTITY_CONFIRMATION(48),

    AUDIENCE_CONTACTS_UPLOAD(49),

    CONTACT_TASKS(50),

    SHARE_ACTION_EMAIL_LISTINGS(51),

    TOURSHEET_SHARE_CREATED(52),

    SAVED_BUILDING(53),

    PROPERTY_DASHBOARD(54),

    SELL_AGENT_BRANDING(55),

    ACTIVITY_DIGEST(56),

    SHARE_ACTION_EMAIL_CMA(57),

    BULK_HTML(58),

    AGENT_BRANDED_BROCHUREWARE_LEAD(59),

    DIGITAL_AD_CONFIRMATION(60),

    DIGITAL_AD_LISTING_UPDATE(61),

    DIGITAL_AD_PAUSE_AD(62),

    ACTION_PLAN(63),

    SHARED_MARKETING_CENTER_COLLATERAL(64),

    CONTACT_SHARING_REMOVED(65),

    CONTACT_SHARING_TEAMMATE_REMOVED(66),

    CONTACT_SHARING_TEAMMATE_JOINED(67),

    CONTACT_SHARING_INVITE(68),

    WELCOME_EMAIL_V2(69),

    SHARE_ACTION_EMAIL_CMA_V2(70),

    SHARE_ACTION_EMAIL_LISTINGS_V2(71),

    AGENT_CONNECTION_CREATED(72),

    MARKETING_CAMPAIGNS(73),

    DEAL_CLOSER(74),

    MARKETING_PLAN(75),

    DIGITAL_AD_QUICK_START(76),

    CONTACT_SHARING_SYNC_COMPLETE(77),

    VIDEO_3_D_WALKTHROUGH(78),

    AGENT_CONNECTION_REMOVED(79),

    CONTACT_SHARING_SELECTIVE(80),

    DIGITAL_AD_LEAD_CREATED(81),

    VIDEO_3_D_WALKTHROUGH_CONFIRMATION(82),

    VIDEO_3_D_WALKTHROUGH_CANCELLED(83),

    VIDEO_3_D_WALKTHROUGH_RESCHEDULED(84),

    VIDEO_3_D_WALKTHROUGH_REMINDER(85),

    VIDEO_3_D_WALKTHROUGH_ASSETS_READY(86),

    FOLDER_SHARING_INVITE(87),

    FOLDER_SHARING_REMOVED(88),

    VIDEO_3_D_WALKTHROUGH_PAYMENTS_DATA_CSV(89),

    MARKETING_CAMPAIGNS_TEST(90),

    LEAD_CREATED_SINGLE(91),

    VIDEO_3_D_WALKTHROUGH_ASSETS_QA(92),

    MARKET_REPORT_SHARE_EMAIL(93),

    MARKET_REPORT_SHARE_EMAIL_PERIODIC(94),

    VIDEO_3_D_WALKTHROUGH_ASSETS_QA_REVIEW(95),

    DISABLED_ACCOUNT(96),

    RESET_PASSWORD_REQUEST(97),

    TASK_ASSIGNMENT(98),

    NON_COMPASS_LISTING_LEAD(99),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_UPDATED(100),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_STARTED(101),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_CANCELLED(102),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_PAYMENT_SUCCEEDED(103),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_PAYMENT_FAILED(104),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_PAYMENT_UPCOMING(105),

    DIGITAL_AD_EXTEND(106),

    CONTACTS_SMS(107),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_EXPIRED(108),

    COLLECTION_INVITATION_REMINDER(109),

    VIDEO_3_D_WALKTHROUGH_CAPTURE_TECH_RECVD(110),

    DIGITAL_AD_EXTEND_CONFIRMATION(111),

    CONTACTS_SENDEMAIL_FALLBACK(112),

    ECOM_SERVICE_EVENT_SUBSCRIPTION_AUTO_RENEW_COMING_UP(113),

    AI_TRUE_NORTH(114),

    PHOTOGRAPHY(115),

    PHOTOGRAPHY_NOTIFY_MEDIA_UPLOAD(116),

    VIDEO_3_D_WALKTHROUGH_TICKET_ALERT(117),

    LISTING_EDITOR_SHARING_DRAFT_INVITE(118),

    LISTING_EDITOR_SHARING_DRAFT_REMOVED(119),

    LISTING_EDITOR_SHARING_LISTING_INVITE(120),

    LISTING_EDITOR_SHARING_LISTING_REMOVED(121),

    PHOTOGRAPHY_SHARE_PROJECT(122),

    PHOTOGRAPHY_SCHEDULED_NOTIFY_MEDIA_UPLOAD(123),

    GLIDE_NOTIFICATION(124),

    CS_BULK_UPLOAD(125),

    LEAD_MANAGEMENT_NEW_ASSIGNMENT(126),

    DIFM(127),

    DIFM_ORDER_CONFIRMATION(128),

    DIFM_PRICE_UPDATE(129),

    DIFM_MC_CONNECT(130),

    ECOM_SERVICE_EVENT_INVOICE_PAYMENT_AUTO_CHARGE(131),

    ECOM_SERVICE_EVENT_INVOICE_PAYMENT_FAILURE(132),

    ECOM_SERVICE_EVENT_INVOICE_PAYMENT_REMINDER_BEFORE_DUE_DATE(133),

    ECOM_SERVICE_EVENT_INVOICE_PAYMENT_REMINDER_AFTER_DUE_DATE(134),

    DIFM_SUPPORT(135),

    SD_REQUEST_RECEIVED(136),

    SD_REQUEST_CLOSED(137),

    DIFM_CORE_ORDER_CONFIRMATION(138),

    AUTOMATED_SELLER_REPORT(139),

    ACCOUNT_SYNC_CONFIRMATION(140),

    SEND_EXPORTED_CSV(141),

    CONTACT_IMPORT_CSV_NOTIFICATION_V2(142),

    COMPASS_LEADS_NEW_LEAD(143),

    TITLE_AND_ESCROW(144),

    CO_BROKE_FOLDER_CREATION(145),

    SIGN_CENTER_SUPPORT_EMAIL(146),

    SIGN_CENTER_ORDER_PRINTING(147),

    SIGN_CENTER_ORDER_PROCESSING(148),

    SIGN_CENTER_ORDER_SHIPPING(149),

    SIGN_CENTER_ORDER_SHIPPED(150),

    SIGN_CENTER_INSTALLER_ORDER_SHIPPED(151),

    SIGN_CENTER_ORDER_PAYMENT(152),

    SIGN_CENTER_ORDER_CONFIRMATION(153),

    SIGN_CENTER_PROOF_EMAIL(154),

    SIGN_CENTER_LOGO_REPO(155),

    SIGN_CENTER_ORDER_CONFIRMATION_NEW(156),

    SIGN_CENTER_ORDER_INSTALLER_CONFIRMATION(157),

    ECOM_SERVICE_EVENT_AUTOPAY_ENROLLMENT(158),

    ECOM_SERVICE_EVENT_AUTOPAY_CARD_DECLINED_MANUAL_ACTION(159),

    ECOM_SERVICE_EVENT_AUTOPAY_CARD_DECLINED_INSUFFICIENT_FUNDS(160),

    ECOM_SERVICE_EVENT_INVOICE_PAYMENT_SUCCESSFUL(161),
    /**
     * This semicolon closes the entry list and must stay, because the enum body declares members
     * after its entries.
     */
    ;

    /**
     * Holds the reverse index and the serializer together, so decoding always uses the same map
     * that the entries define.
     */
    object CodeLookup {
        /**
         * associateBy keys each entry by its value. If two entries shared a code, the later entry
         * would silently replace the earlier one in the map, so each new entry needs an unused
         * number, such as 162 after the current last.
         */
        val typeTyValue = DeliverableType.entries.associateBy { it.value }

        /**
         * Typed for nullable DeliverableType, so a code with no matching entry can decode to null
         * instead of failing the whole object.
         */
        object Serializer : KSerializer<DeliverableType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * The result is the map lookup, or null when no entry matches. For example, 5 yields
             * FOLDER_AGENT_ADDED, while 162 or -1 yields null. A failure of a kind other than
             * NumberFormatException propagates to the caller.
             */
            override fun deserialize(decoder: Decoder) = try {
                // Reads the next value as an Int. A JSON number such as 25 is read directly and is
                // not parsed from a name.
                val code = decoder.decodeInt()
                // A plain map get, which returns null for codes outside 0..161.
                typeTyValue[code]
            } catch (e: NumberFormatException) {
                // Turns a NumberFormatException raised while reading the code into a missing type
                // rather than a decoding error.
                null
            }

            /**
             * Mirrors deserialize: DEAL_CREATED is written as 4, and reading 4 back gives
             * DEAL_CREATED through typeTyValue.
             */
            override fun serialize(encoder: Encoder, value: DeliverableType?) {
                // Only a non-null value leads to a call on the encoder. A null value writes
                // nothing at all.
                value?.let {
                    // Writes the entry's code, not its ordinal or name, so output stays tied to
                    // the numbers declared above.
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    /**
     * Gives the enum a Companion object that extension functions and properties can be declared
     * on. It has no members of its own.
     */
    companion object
}
