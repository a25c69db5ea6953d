/*
 * Turns an inflated layout root into its generated data-binding object, and maps root tags and BR
 * ids back to layout ids and names. A caller passes a layout id with either one root view or an
 * array of roots. layoutIds turns the layout id into a small local id. getDataBinder then rejects
 * an untagged root, picks a block of 50 local ids and hands off to that block's createBinding
 * method. Each block method switches on the local id, checks the root tag against
 * "layout/<name>_0" and constructs the binding, throwing on a mismatch. Unknown ids yield null,
 * and collectDependencies supplies the mappers of other modules.
 */
package com.cydevex.compass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ContentBinding;
import unnamed.SectionTopPropertyTypeBinding;
import unnamed.SectionTopLocationsBinding;
import unnamed.SectionListingAggregatesInfoBinding;
import unnamed.SectionUnitsBinding;
import unnamed.SectionMediaCtaBinding;
import unnamed.SectionMediaGalleryBinding;
import unnamed.SectionBuildingPoliciesBinding;
import unnamed.ViewDetailsSectionBinding;
import unnamed.BuildingSectionBuildingFactsBinding;
import unnamed.BottomsheetStickyListBinding;
import unnamed.FragmentBuildingUnitsBinding;
import unnamed.CompassWebViewBinding;
import unnamed.AdCardViewBindingImpl;
import unnamed.FragmentCollectionSharedBinding;
import unnamed.FragmentCollectionUnsharedBindingImpl;
import unnamed.FragmentCollectionViewBinding;
import unnamed.FragmentGenericErrorBinding;
import unnamed.FragmentCreateMarketWatchNameBindingImpl;
import unnamed.CreateNewBottomSheetBindingImpl;
import unnamed.DealDetailsBinding;
import unnamed.FragmentEditDealsBinding;
import unnamed.MediaGalleryCtaBinding;
import unnamed.ListingPastPhotosBinding;
import unnamed.ListingPastSaleInfoBinding;
import unnamed.HomeItemBinding;
import unnamed.LayoutTasksCategoryWithHeaderBindingImpl;
import unnamed.ActivityEditLeadBinding;
import unnamed.ActivityContactsFilterBinding;
import unnamed.ContactMinMaxDatePickerViewBinding;
import unnamed.AddAddressLayoutBinding;
import unnamed.AddContactWebsiteBinding;
import unnamed.AddMoreLeadBinding;
import unnamed.AddSocialProfileBinding;
import unnamed.LeadBuyerLayoutBinding;
import unnamed.LeadRenterLayoutBinding;
import unnamed.LeadTypeBottomSheetBinding;
import unnamed.FragmentLeadNotesBinding;
import unnamed.SearchResultsEmptyViewBinding;
import unnamed.PaymentOptionsBinding;
import unnamed.ItemLayoutBinding;
import unnamed.ViewFabChatBinding;
import unnamed.FragmentMoreBinding;
import unnamed.PersonListBottomSheetBinding;
import unnamed.CollectionSharedFiltersBottomSheetBinding;
import unnamed.CreateCollectionBinding;
import unnamed.ActivityEditCollectionNotificationBinding;
import unnamed.FragmentConversationMessageBinding;
import unnamed.ActivityConversationSearchBinding;
import unnamed.FragmentSearchContainerBinding;
import unnamed.ListingDetailV2BindingImpl;
import unnamed.TransitRowBinding;
import unnamed.SchoolsListBinding;
import unnamed.ViewSimilarHomesBinding;
import unnamed.SchoolsBinding;
import unnamed.FragmentSimilarHomesBinding;
import unnamed.ReviewAndSaveBottomBarBinding;
import unnamed.FragmentMarketWatchBinding;
import unnamed.FragmentMarketingCenterBinding;
import unnamed.FragmentMarketingCenterCategoryBinding;
import unnamed.MarketingCenterViewBinding;
import unnamed.FragmentAgentConnectionSuccessBinding;
import unnamed.FragmentMyAgentBrandingBinding;
import unnamed.CreateContactsBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityTypeBindingImpl;
import unnamed.FragmentClientCreateCollectionBinding;
import unnamed.FragmentClientCollectionsListBinding;
import unnamed.FragmentListingsPillCollectionBinding;
import unnamed.BaseListingsCollectionBinding;
import unnamed.ClientListSavedSearchBinding;
import unnamed.FragmentClientDashboardCommentsBinding;
import unnamed.CommentsThreadBinding;
import unnamed.SectionCommentsBinding;
import unnamed.BottomSheetTransactionSwitcherBinding;
import unnamed.FragmentTransactionAgentsBinding;
import unnamed.FragmentClientInvitationBinding;
import unnamed.FragmentAboutContactViewBinding;
import unnamed.FragmentAboutContactActivityBinding;
import unnamed.FragmentAddEditTaskBinding;
import unnamed.MeTrainingAndSupportBinding;
import unnamed.MyProfileFragmentBinding;
import unnamed.ProfileActionsBinding;
import unnamed.SectionAgentTeamBinding;
import unnamed.SectionTeamMembersViewBinding;
import unnamed.SectionProfileListingsBinding;
import unnamed.SectionActivityByLocationMapBinding;
import unnamed.SectionProfileClosedDealsBinding;
import unnamed.SectionProfileDealDetailsHearderBinding;
import unnamed.SectionProfileHeadshotBinding;
import unnamed.BottomSheetMyQrCodeBinding;
import unnamed.ShareActionBindingImpl;
import unnamed.TaxRecordBinding;
import unnamed.MarketWatchSummaryBinding;
import unnamed.FragmentNotificationFeedBinding;
import unnamed.FragmentNotificationTabBinding;
import unnamed.ItemNotificationFeedBinding;
import unnamed.NotificationFeedEmptyErrorTurnedOffBinding;
import unnamed.FragmentEmailComposeBindingImpl;
import unnamed.FragmentViewTaskBindingImpl;
import unnamed.FragmentViewAllDealsBinding;
import unnamed.FragmentClientDashboardBinding;
import unnamed.SectionMoreBinding;
import unnamed.SectionEmptyCollectionListingsBinding;
import unnamed.SectionSavedSearchesMoreBinding;
import unnamed.ListingsCarouselBinding;
import unnamed.FragmentSavedBuildingsBinding;
import unnamed.SavedBuildingsNotificationSettingBinding;
import unnamed.BuildingDetailBinding;
import unnamed.ActivityOpenHouseV2Binding;
import unnamed.OpenHouseViewBinding;
import unnamed.ActivityZoomableImageGalleryBinding;
import unnamed.SectionBuildingSummaryBinding;
import unnamed.SectionAmenitiesBinding;
import unnamed.SectionBuildingKeyDetailsBinding;
import unnamed.SectionDisclaimerBinding;
import unnamed.FragmentMarketWatchListingsBinding;
import unnamed.FragmentEditMarketWatchBinding;
import unnamed.SectionMembersViewBinding;
import unnamed.SectionCollectionsViewBinding;
import unnamed.SectionSavedSearchViewBinding;
import unnamed.ItemTaskBinding;
import unnamed.ActivitySavedSearchNotificationPreferenceBinding;
import unnamed.ActivityEditSavedSearchBinding;
import unnamed.FragmentCreateSaveSearchBinding;
import unnamed.ActivityImportContactBinding;
import unnamed.FragmentSharedWithBinding;
import unnamed.FragmentCreateOccasionBinding;
import unnamed.ActivityContactSettingsBinding;
import unnamed.FragmentRelateTaskBinding;
import unnamed.FragmentTasksBusinessFolderBinding;
import unnamed.FragmentTasksContactsBinding;
import unnamed.FragmentTasksListBinding;
import unnamed.LayoutTaskInfoListBinding;
import unnamed.SheetTaskDueDateBinding;
import unnamed.SheetTaskTypeBinding;
import unnamed.BuildingSummaryBinding;
import unnamed.ItemValueLabelBinding;
import unnamed.ViewQuickLinksBinding;
import unnamed.ViewPublicRecordBinding;
import unnamed.PublicRecordBinding;
import unnamed.ViewTransitBinding;
import unnamed.BottomsheetFragmentAddressBinding;
import unnamed.ViewKeyDetailsBinding;
import unnamed.ViewDescriptionBinding;
import unnamed.BottomsheetFragmentDescriptionBinding;
import unnamed.BottomsheetFragmentAmenitiesBinding;
import unnamed.ViewPreApprovedBinding;
import unnamed.SimilarBuildingsSectionBinding;
import unnamed.ViewSimilarBuildingsBinding;
import unnamed.ItemSimilarBuildingBinding;
import unnamed.ActivityListingDetailMediaBinding;
import unnamed.FragmentCollectionBinding;
import unnamed.FragmentCustomizedCalculationBinding;
import unnamed.FragmentInviteCollaboratorBinding;
import unnamed.BottomsheetContactBinding;
import unnamed.FragmentCollaborateFilterBinding;
import unnamed.FragmentCollaborateOwnerFilterBinding;
import unnamed.ActivityLinkToCollectionBinding;
import unnamed.FragmentMediaPhotosBinding;
import unnamed.FragmentVirtualTourListBinding;
import unnamed.FragmentMapBinding;
import unnamed.ViewOpenHouseBinding;
import unnamed.ContactDatePickerViewBinding;
import unnamed.SectionListingMapBinding;
import unnamed.DescriptionBinding;
import unnamed.SectionContactsBinding;
import unnamed.SectionTransitBinding;
import unnamed.StickyListAgentItemBinding;
import unnamed.StickyListAgentsHeaderBinding;
import unnamed.SectionSalesManagerAgentsStickyRvBinding;
import unnamed.SectionSchoolsBinding;

/**
 * All state is static: layoutIds and the two nested lookup tables are filled once by static
 * initializers, and this class only reads them afterwards, so every instance answers every call
 * the same way. Routing has two stages. First, a layout id becomes a local id through layoutIds.
 * Then the local id becomes a binding through a block method or the View[] switch. Each tag string
 * appears both in a case test and as a key in InnerLayoutIdLookup, and the two copies must stay
 * identical.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 and steer dispatch: getDataBinder sends local id n to block (n - 1) /
     * 50, so 1 to 50 go to createBinding1To50, 51 to 100 go to createBinding51To100, and so on.
     * Changing a value can move a layout into another block method, which then needs the matching
     * case as well. 0 is never assigned, because layoutIds returns 0 for a layout it does not hold
     * and getDataBinder reads that as not handled here.
     */
    private static final int LAYOUT_ACTIVITYCOLLABORATEFILTER = 1;
    private static final int LAYOUT_ACTIVITYCONTACTSETTINGS = 2;
    private static final int LAYOUT_ACTIVITYCONTACTSFILTER = 3;
    private static final int LAYOUT_ACTIVITYCREATECOLLECTION = 4;
    private static final int LAYOUT_ACTIVITYCREATECONTACT = 5;
    private static final int LAYOUT_ACTIVITYEDITCOLLECTIONNOTIFICATION = 6;
    private static final int LAYOUT_ACTIVITYEDITSAVEDSEARCH = 7;
    private static final int LAYOUT_ACTIVITYEDITTAGS = 8;
    private static final int LAYOUT_ACTIVITYEMPTYSTATEVIEW = 9;
    private static final int LAYOUT_ACTIVITYIMPORTCONTACT = 10;
    private static final int LAYOUT_ACTIVITYLINKTOCOLLECTION = 11;
    private static final int LAYOUT_ACTIVITYLISTINGCOMMENTS = 12;
    private static final int LAYOUT_ACTIVITYLISTINGDETAILMEDIA = 13;
    private static final int LAYOUT_ACTIVITYLISTINGMAPV2 = 14;
    private static final int LAYOUT_ACTIVITYMAIN = 15;
    private static final int LAYOUT_ACTIVITYMCSHARESHEET = 16;
    private static final int LAYOUT_ACTIVITYOPENHOUSEV2 = 17;
    private static final int LAYOUT_ACTIVITYSAVEDSEARCHNOTIFICATIONPREFERENCE = 18;
    private static final int LAYOUT_ACTIVITYTRAININGSUPPORT = 19;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 20;
    private static final int LAYOUT_ACTIVITYZOOMABLEIMAGEGALLERY = 21;
    private static final int LAYOUT_ADCARDVIEW = 22;
    private static final int LAYOUT_ADDMORELAYOUT = 23;
    private static final int LAYOUT_ADDIONALINFOROW = 24;
    private static final int LAYOUT_BOTTOMSHEETMYQRCODE = 25;
    private static final int LAYOUT_BOTTOMSHEETCONTACT = 26;
    private static final int LAYOUT_BOTTOMSHEETCONTACTLISTINGAGENT = 27;
    private static final int LAYOUT_BOTTOMSHEETFRAGMENTADDRESS = 28;
    private static final int LAYOUT_BOTTOMSHEETFRAGMENTAMENITIES = 29;
    private static final int LAYOUT_BOTTOMSHEETFRAGMENTDESCRIPTION = 30;
    private static final int LAYOUT_BOTTOMSHEETFRAGMENTPUBLICRECORD = 31;
    private static final int LAYOUT_BOTTOMSHEETFRAGMENTSHARE = 32;
    private static final int LAYOUT_BOTTOMSHEETSTICKYLIST = 33;
    private static final int LAYOUT_BUILDINGSECTIONBUILDINGFACTS = 34;
    private static final int LAYOUT_CONTACTDATEPICKERVIEW = 35;
    private static final int LAYOUT_CONTACTEMPTYSTATEVIEW = 36;
    private static final int LAYOUT_CONTACTMINMAXDATEPICKERVIEW = 37;
    private static final int LAYOUT_DEALLISTINGSECTIONVIEW = 38;
    private static final int LAYOUT_DRAWABLEITEMADDNEWCONTACT = 39;
    private static final int LAYOUT_FRAGMENTABOUTCONTACTACTIVITY = 40;
    private static final int LAYOUT_FRAGMENTABOUTCONTACTACTIVITYFILTER = 41;
    private static final int LAYOUT_FRAGMENTABOUTCONTACTDETAILS = 42;
    private static final int LAYOUT_FRAGMENTABOUTCONTACTOVERVIEW = 43;
    private static final int LAYOUT_FRAGMENTABOUTCONTACTTOOLS = 44;
    private static final int LAYOUT_FRAGMENTABOUTCONTACTVIEW = 45;
    private static final int LAYOUT_FRAGMENTADDCOLLAB = 46;
    private static final int LAYOUT_FRAGMENTADDDEALDETAILS = 47;
    private static final int LAYOUT_FRAGMENTADDEDITTASK = 48;
    private static final int LAYOUT_FRAGMENTAGENTBRANDINGOVERWRITE = 49;
    private static final int LAYOUT_FRAGMENTAGENTCONNECTIONSUCCESS = 50;
    /**
     * 51 opens the second block: (51 - 1) / 50 = 1, while the 50 of the constant before gives 49 /
     * 50 = 0 and stays in the first. A local id of 51 is therefore routed to createBinding51To100.
     */
    private static final int LAYOUT_FRAGMENTAGENTSHAREAPP = 51;
    private static final int LAYOUT_FRAGMENTASSIGNTASK = 52;
    private static final int LAYOUT_FRAGMENTBUILDINGDETAIL = 53;
    private static final int LAYOUT_FRAGMENTBUILDINGUNITS = 54;
    private static final int LAYOUT_FRAGMENTCLIENTCOLLECTIONSLIST = 55;
    private static final int LAYOUT_FRAGMENTCLIENTCREATECOLLECTION = 56;
    private static final int LAYOUT_FRAGMENTCLIENTDASHBOARD = 57;
    private static final int LAYOUT_FRAGMENTCLIENTDASHBOARDCOMMENTS = 58;
    private static final int LAYOUT_FRAGMENTCLIENTINVITATION = 59;
    private static final int LAYOUT_FRAGMENTCLIENTSAVEDSEARCHLIST = 60;
    private static final int LAYOUT_FRAGMENTCOLLABORATEFILTER = 61;
    private static final int LAYOUT_FRAGMENTCOLLABORATEOWNERFILTER = 62;
    private static final int LAYOUT_FRAGMENTCOLLABORATIONSHARE = 63;
    private static final int LAYOUT_FRAGMENTCOLLECTION = 64;
    private static final int LAYOUT_FRAGMENTCOLLECTIONSHARED = 65;
    private static final int LAYOUT_FRAGMENTCOLLECTIONUNSHARED = 66;
    private static final int LAYOUT_FRAGMENTCOLLECTIONVIEW = 67;
    private static final int LAYOUT_FRAGMENTCOMMENTSTHREAD = 68;
    private static final int LAYOUT_FRAGMENTCONTACTSHARE = 69;
    private static final int LAYOUT_FRAGMENTCONTACTSHAREBOTTOMSHEET = 70;
    private static final int LAYOUT_FRAGMENTCONTACTSSHARING = 71;
    private static final int LAYOUT_FRAGMENTCONVERSATIONMESSAGE = 72;
    private static final int LAYOUT_FRAGMENTCREATEACTIVITY = 73;
    private static final int LAYOUT_FRAGMENTCREATEACTIVITYBOTTOMSHEET = 74;
    private static final int LAYOUT_FRAGMENTCREATEADDRESS = 75;
    private static final int LAYOUT_FRAGMENTCREATECOLLECTIONMOREDETAILS = 76;
    private static final int LAYOUT_FRAGMENTCREATEMARKETWATCHNAME = 77;
    private static final int LAYOUT_FRAGMENTCREATENEWBOTTOMSHEET = 78;
    private static final int LAYOUT_FRAGMENTCREATENOTE = 79;
    private static final int LAYOUT_FRAGMENTCREATEOCCASION = 80;
    private static final int LAYOUT_FRAGMENTCREATESAVESEARCH = 81;
    private static final int LAYOUT_FRAGMENTCREATESOCIALPROFILES = 82;
    private static final int LAYOUT_FRAGMENTCREATEWEBSITE = 83;
    private static final int LAYOUT_FRAGMENTCUSTOMIZEDCALCULATION = 84;
    private static final int LAYOUT_FRAGMENTDEALVIEW = 85;
    private static final int LAYOUT_FRAGMENTEDITCOLLECTION = 86;
    private static final int LAYOUT_FRAGMENTEDITDEALS = 87;
    private static final int LAYOUT_FRAGMENTEDITMARKETWATCH = 88;
    private static final int LAYOUT_FRAGMENTEMAILCOMPOSE = 89;
    private static final int LAYOUT_FRAGMENTFLOORPLANSFULLVIEW = 90;
    private static final int LAYOUT_FRAGMENTGENERICERROR = 91;
    private static final int LAYOUT_FRAGMENTIMPORTFAILURE = 92;
    private static final int LAYOUT_FRAGMENTIMPORTPARTIALFAILURE = 93;
    private static final int LAYOUT_FRAGMENTINVITECOLLABORATOR = 94;
    private static final int LAYOUT_FRAGMENTLEADNOTES = 95;
    private static final int LAYOUT_FRAGMENTLISTINGAGENTBOTTOMSHEET = 96;
    private static final int LAYOUT_FRAGMENTLISTINGAGENTMAP = 97;
    private static final int LAYOUT_FRAGMENTLISTINGDETAILV2 = 98;
    private static final int LAYOUT_FRAGMENTLISTINGSCOLLECTION = 99;
    private static final int LAYOUT_FRAGMENTLISTINGSPILLCOLLECTION = 100;
    /**
     * 101 opens the third block: (101 - 1) / 50 = 2. fragment_map, which layoutIds maps to this
     * id, is built in createBinding101To150.
     */
    private static final int LAYOUT_FRAGMENTMAP = 101;
    private static final int LAYOUT_FRAGMENTMARKETWATCH = 102;
    private static final int LAYOUT_FRAGMENTMARKETWATCHLISTINGS = 103;
    private static final int LAYOUT_FRAGMENTMARKETWATCHSUMMARY = 104;
    private static final int LAYOUT_FRAGMENTMARKETINGCENTER = 105;
    private static final int LAYOUT_FRAGMENTMARKETINGCENTERCATEGORY = 106;
    private static final int LAYOUT_FRAGMENTMCSHARESHEET = 107;
    private static final int LAYOUT_FRAGMENTME = 108;
    private static final int LAYOUT_FRAGMENTMEDIAPASTPHOTOS = 109;
    private static final int LAYOUT_FRAGMENTMEDIAPHOTOS = 110;
    private static final int LAYOUT_FRAGMENTMORE = 111;
    private static final int LAYOUT_FRAGMENTMYAGENTBRANDING = 112;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONFEED = 113;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONTAB = 114;
    private static final int LAYOUT_FRAGMENTPANORAMAMAP = 115;
    private static final int LAYOUT_FRAGMENTPENDINGCONNECTION = 116;
    private static final int LAYOUT_FRAGMENTRELATETASK = 117;
    private static final int LAYOUT_FRAGMENTSAVEDBUILDINGS = 118;
    private static final int LAYOUT_FRAGMENTSAVEDBUILDINGSNOTIFICATION = 119;
    private static final int LAYOUT_FRAGMENTSAVEDSEARCH = 120;
    private static final int LAYOUT_FRAGMENTSCHOOLSBOTTOMSHEET = 121;
    private static final int LAYOUT_FRAGMENTSEARCHCONTAINER = 122;
    private static final int LAYOUT_FRAGMENTSEARCHMAP = 123;
    private static final int LAYOUT_FRAGMENTSEARCHRESULTS = 124;
    private static final int LAYOUT_FRAGMENTSELECTDEALSTAGE = 125;
    private static final int LAYOUT_FRAGMENTSETTINGS = 126;
    private static final int LAYOUT_FRAGMENTSETTINGSSAVEDSEARCH = 127;
    private static final int LAYOUT_FRAGMENTSHAREDWITH = 128;
    private static final int LAYOUT_FRAGMENTSIMILARBUILDINGS = 129;
    private static final int LAYOUT_FRAGMENTSIMILARHOMES = 130;
    private static final int LAYOUT_FRAGMENTTASKSBUSINESSFOLDER = 131;
    private static final int LAYOUT_FRAGMENTTASKSCONTACTS = 132;
    private static final int LAYOUT_FRAGMENTTASKSLIST = 133;
    private static final int LAYOUT_FRAGMENTTRANSACTIONAGENTS = 134;
    private static final int LAYOUT_FRAGMENTVIEWADDRESS = 135;
    private static final int LAYOUT_FRAGMENTVIEWALLDEALS = 136;
    private static final int LAYOUT_FRAGMENTVIEWFLOORPLANS = 137;
    private static final int LAYOUT_FRAGMENTVIEWNOTE = 138;
    private static final int LAYOUT_FRAGMENTVIEWTASK = 139;
    private static final int LAYOUT_FRAGMENTVIRTUALTOURLIST = 140;
    private static final int LAYOUT_GRIDIMAGEVIEW = 141;
    private static final int LAYOUT_ITEMBUILDINGPOLICY = 142;
    private static final int LAYOUT_ITEMBUILDINGUNIT = 143;
    private static final int LAYOUT_ITEMCAROUSELMEDIAGALLERY = 144;
    private static final int LAYOUT_ITEMCOLLABORATOR = 145;
    private static final int LAYOUT_ITEMCOMMENT = 146;
    private static final int LAYOUT_ITEMLISTINGZOOMIMAGEGALLERY = 147;
    private static final int LAYOUT_ITEMMEDIACTA = 148;
    private static final int LAYOUT_ITEMMEDIAGALLERY = 149;
    private static final int LAYOUT_ITEMNOTIFICATIONFEED = 150;
    /**
     * 151 opens the fourth block: (151 - 1) / 50 = 3. From here up to 200 createBinding151To200
     * does the building, for example item_saved_building at 153 and item_task at 155.
     */
    private static final int LAYOUT_ITEMPERSON = 151;
    private static final int LAYOUT_ITEMPROPERTYDETAILSSTICKYLIST = 152;
    private static final int LAYOUT_ITEMSAVEDBUILDING = 153;
    private static final int LAYOUT_ITEMSIMILARBUILDING = 154;
    private static final int LAYOUT_ITEMTASK = 155;
    private static final int LAYOUT_ITEMTAXRECORDS = 156;
    private static final int LAYOUT_ITEMVALUELABEL = 157;
    private static final int LAYOUT_LAYOUTCOLLECTIONSHAREDFILTERS = 158;
    private static final int LAYOUT_LAYOUTLISTINGPASTSALEINFO = 159;
    private static final int LAYOUT_LAYOUTMCSHARESHEETBOTTOMSHEET = 160;
    private static final int LAYOUT_LAYOUTPERSONLISTBOTTOMSHEET = 161;
    private static final int LAYOUT_LAYOUTPROFILEACTIONS = 162;
    private static final int LAYOUT_LAYOUTSCHOOLCARD = 163;
    private static final int LAYOUT_LAYOUTSCHOOLSLAYEROPTIONS = 164;
    private static final int LAYOUT_LAYOUTTASKINFOLIST = 165;
    private static final int LAYOUT_LAYOUTTASKSCATEGORYWITHHEADER = 166;
    private static final int LAYOUT_LEADTYPEBOTTOMSHEET = 167;
    private static final int LAYOUT_LISTITEMBUILDINGFACTS = 168;
    private static final int LAYOUT_LISTITEMCONFIDENTIALDATA = 169;
    private static final int LAYOUT_LISTITEMPUBLICRECORD = 170;
    private static final int LAYOUT_LISTSECTIONPUBLICRECORD = 171;
    private static final int LAYOUT_MARKETINGCENTERVIEW = 172;
    private static final int LAYOUT_NOTIFICATIONFEEDEMPTYERRORTURNEDOFF = 173;
    private static final int LAYOUT_NOTIFICATIONSETTINGEMPTYVIEW = 174;
    private static final int LAYOUT_REVIEWANDSAVEBOTTOMBAR = 175;
    private static final int LAYOUT_SEARCHOMNIBOXVIEW = 176;
    private static final int LAYOUT_SEARCHRESULTSEMPTYVIEW = 177;
    private static final int LAYOUT_SECTIONACTIVITYBYLOCATIONMAP = 178;
    private static final int LAYOUT_SECTIONAGENTTEAM = 179;
    private static final int LAYOUT_SECTIONAMENITIES = 180;
    private static final int LAYOUT_SECTIONBUILDINGDESCRIPTION = 181;
    private static final int LAYOUT_SECTIONBUILDINGINFO = 182;
    private static final int LAYOUT_SECTIONBUILDINGKEYDETAILS = 183;
    private static final int LAYOUT_SECTIONBUILDINGPOLICIES = 184;
    private static final int LAYOUT_SECTIONBUILDINGPOLICY = 185;
    private static final int LAYOUT_SECTIONBUILDINGQUICKLINKS = 186;
    private static final int LAYOUT_SECTIONBUILDINGSUMMARY = 187;
    private static final int LAYOUT_SECTIONCLIENTHEADER = 188;
    private static final int LAYOUT_SECTIONCOLLECTIONSVIEW = 189;
    private static final int LAYOUT_SECTIONCOMMENTS = 190;
    private static final int LAYOUT_SECTIONCONFIDENTIALDATA = 191;
    private static final int LAYOUT_SECTIONCONTACTS = 192;
    private static final int LAYOUT_SECTIONDEALLISTINGSINGLELINE = 193;
    private static final int LAYOUT_SECTIONDESCRIPTION = 194;
    private static final int LAYOUT_SECTIONDISCLAIMER = 195;
    private static final int LAYOUT_SECTIONDOCUMENTS = 196;
    private static final int LAYOUT_SECTIONEMPTYCOLLECTIONLISTINGS = 197;
    private static final int LAYOUT_SECTIONKEYDETAILS = 198;
    private static final int LAYOUT_SECTIONLISTINGAGGREGATESINFO = 199;
    private static final int LAYOUT_SECTIONLISTINGMAP = 200;
    /**
     * 201 opens the fifth block: (201 - 1) / 50 = 4, served by createBinding201To250.
     * section_schools at 218 and the sticky list header and item at 237 and 236 are built there.
     */
    private static final int LAYOUT_SECTIONLISTINGSCAROUSEL = 201;
    private static final int LAYOUT_SECTIONMEDIACTA = 202;
    private static final int LAYOUT_SECTIONMEDIAGALLERY = 203;
    private static final int LAYOUT_SECTIONMEMBERSVIEW = 204;
    private static final int LAYOUT_SECTIONMORE = 205;
    private static final int LAYOUT_SECTIONOPENHOUSE = 206;
    private static final int LAYOUT_SECTIONPAYMENTCALCULATOR = 207;
    private static final int LAYOUT_SECTIONPROFILECLOSEDDEALS = 208;
    private static final int LAYOUT_SECTIONPROFILEDEALDETAILSHEARDER = 209;
    private static final int LAYOUT_SECTIONPROFILEHEADSHOT = 210;
    private static final int LAYOUT_SECTIONPROFILELISTINGS = 211;
    private static final int LAYOUT_SECTIONPROPERTYDETAILS = 212;
    private static final int LAYOUT_SECTIONPROPERTYHISTORY = 213;
    private static final int LAYOUT_SECTIONPUBLICRECORD = 214;
    private static final int LAYOUT_SECTIONQUICKLINKS = 215;
    private static final int LAYOUT_SECTIONSALESMANAGERAGENTSSTICKYRV = 216;
    private static final int LAYOUT_SECTIONSAVEDSEARCHVIEW = 217;
    private static final int LAYOUT_SECTIONSCHOOLS = 218;
    private static final int LAYOUT_SECTIONSIMILARBUILDINGS = 219;
    private static final int LAYOUT_SECTIONSIMILARHOMES = 220;
    private static final int LAYOUT_SECTIONSUMMARY = 221;
    private static final int LAYOUT_SECTIONTEAMMEMBERSVIEW = 222;
    private static final int LAYOUT_SECTIONTOPLOCATIONS = 223;
    private static final int LAYOUT_SECTIONTOPPROPERTYTYPE = 224;
    private static final int LAYOUT_SECTIONTRANSIT = 225;
    private static final int LAYOUT_SECTIONUNITS = 226;
    private static final int LAYOUT_SECTIONVIEWALLHOMES = 227;
    private static final int LAYOUT_SHEETLISTINGDOCUMENTS = 228;
    private static final int LAYOUT_SHEETMAPLAYERS = 229;
    private static final int LAYOUT_SHEETSCHOOLSLAYERLISTOPTIONS = 230;
    private static final int LAYOUT_SHEETSCHOOLSLAYERRATING = 231;
    private static final int LAYOUT_SHEETTASKDUEDATE = 232;
    private static final int LAYOUT_SHEETTASKTYPE = 233;
    private static final int LAYOUT_SHEETTRANSACTIONSWITCHER = 234;
    private static final int LAYOUT_SHIMMERCOMMENTSSCREEN = 235;
    private static final int LAYOUT_STICKYLISTAGENTITEM = 236;
    private static final int LAYOUT_STICKYLISTAGENTSHEADER = 237;
    private static final int LAYOUT_STICKYLISTSECTION = 238;
    private static final int LAYOUT_TASKFILTERITEM = 239;
    private static final int LAYOUT_TASKTEAMMEMBERITEM = 240;
    private static final int LAYOUT_TASKSFILTERFRAGMENT = 241;
    private static final int LAYOUT_TEXTKEYVALUEWITHBULLET = 242;
    private static final int LAYOUT_VIEWAMENITIES = 243;
    private static final int LAYOUT_VIEWBUILDINGINFO = 244;
    private static final int LAYOUT_VIEWBUILDINGKEYDETAILS = 245;
    private static final int LAYOUT_VIEWBUILDINGPOLICIES = 246;
    private static final int LAYOUT_VIEWBUILDINGQUICKLINKS = 247;
    private static final int LAYOUT_VIEWBUILDINGSUMMARY = 248;
    private static final int LAYOUT_VIEWCONFIDENTIALDATA = 249;
    private static final int LAYOUT_VIEWDESCRIPTION = 250;
    /**
     * 251 opens the last block that getDataBinder tests: (251 - 1) / 50 = 5. view_details_section
     * has this id. It is built by createBinding251To274 from a lone root and by the View[] switch
     * from several roots.
     */
    private static final int LAYOUT_VIEWDETAILSSECTION = 251;
    private static final int LAYOUT_VIEWDISCLAIMER = 252;
    private static final int LAYOUT_VIEWDOCUMENTS = 253;
    private static final int LAYOUT_VIEWFABCHAT = 254;
    private static final int LAYOUT_VIEWHETEROGENEOUSUNITSLIST = 255;
    private static final int LAYOUT_VIEWHOMOGENEOUSUNITSLIST = 256;
    private static final int LAYOUT_VIEWKEYDETAILS = 257;
    private static final int LAYOUT_VIEWLISTINGAGENTS = 258;
    private static final int LAYOUT_VIEWLISTINGDETAILMAP = 259;
    private static final int LAYOUT_VIEWMEDIAGALLERY = 260;
    private static final int LAYOUT_VIEWOPENHOUSE = 261;
    private static final int LAYOUT_VIEWPAYMENTCALCULATOR = 262;
    private static final int LAYOUT_VIEWPREAPPROVED = 263;
    private static final int LAYOUT_VIEWPROPERTYHISTORY = 264;
    private static final int LAYOUT_VIEWPUBLICRECORD = 265;
    private static final int LAYOUT_VIEWQUICKLINKS = 266;
    private static final int LAYOUT_VIEWSCHOOLS = 267;
    private static final int LAYOUT_VIEWSCHOOLSLIST = 268;
    private static final int LAYOUT_VIEWSIMILARBUILDINGS = 269;
    private static final int LAYOUT_VIEWSUMMARY = 270;
    private static final int LAYOUT_VIEWTRANSIT = 271;
    private static final int LAYOUT_VIEWTRANSITROW = 272;
    private static final int LAYOUT_VIEWUNITS = 273;
    /**
     * 274 is the top of the range createBinding251To274 is named for, but the block rule does not
     * stop there. Every local id from 251 to 300 gives 5, so the later constants from 275 to 296
     * land in the same method. An id of 301 would give block 6, which getDataBinder does not test,
     * so it would return null.
     */
    private static final int LAYOUT_VIRTUALTOURCONTAINERVIEW = 274;
    // The lead form's layouts, in the last block (251 to 300) after it.
    private static final int LAYOUT_ACTIVITYEDITLEAD = 275;
    /**
     * Like the others in this group, 276 gives (276 - 1) / 50 = 5. These six ids and 275 each have
     * a single-root case in createBinding251To274 and none in the View[] switch. The array
     * overload therefore returns null for them even though layoutIds knows them.
     */
    private static final int LAYOUT_ADDADDRESSLAYOUT = 276;
    private static final int LAYOUT_ADDCONTACTWEBSITE = 277;
    private static final int LAYOUT_ADDMORELEADLAYOUT = 278;
    private static final int LAYOUT_ADDSOCIALPROFILE = 279;
    private static final int LAYOUT_LEADBUYERLAYOUT = 280;
    private static final int LAYOUT_LEADRENTERLAYOUT = 281;
    /** Added after the generated range: in block 5, bound only from its roots (a merge layout). */
    private static final int LAYOUT_VIEWSIMILARHOMES = 282;
    /** The SMS contact search's activity (in block 5). */
    private static final int LAYOUT_ACTIVITYCONVERSATIONSEARCH = 290;
    /** The dashboard's link to all saved searches (in block 5). */
    private static final int LAYOUT_SECTIONSAVEDSEARCHESMORE = 296;

    /**
     * Maps a layout id to a local id. SparseIntArray.get returns 0 for a key that was never put,
     * so 0 doubles as "not this module's layout", which is why getDataBinder tests for a value
     * above 0. The 274 is only an initial capacity: the array grows as puts arrive, and it keeps
     * keys sorted so every lookup is a binary search.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(274);

    static {
        // The key is the resource id assigned by the build and the value is the local id. Keys
        // must be unique, because a second put on the same R.layout id would silently replace the
        // first mapping and leave one local id unreachable. Only layouts whose binding class is in
        // the build are put here; the other rows wait in DataBinderMapperPending.
        layoutIds.put(R.layout.activity_create_contact, LAYOUT_ACTIVITYCREATECONTACT);
        // The order of these puts does not matter, since SparseIntArray sorts keys whatever order
        // they arrive in. What matters is that each local id put here has a case in the block
        // method its number selects, or in the View[] switch for layouts bound from several roots.
        // An id with neither passes the > 0 test and still yields null.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_mc_share_sheet, LAYOUT_ACTIVITYMCSHARESHEET);
        layoutIds.put(R.layout.activity_training_support, LAYOUT_ACTIVITYTRAININGSUPPORT);
        layoutIds.put(R.layout.layout_person_list_bottomsheet, LAYOUT_LAYOUTPERSONLISTBOTTOMSHEET);
        layoutIds.put(R.layout.layout_collection_shared_filters, LAYOUT_LAYOUTCOLLECTIONSHAREDFILTERS);
        layoutIds.put(R.layout.activity_create_collection, LAYOUT_ACTIVITYCREATECOLLECTION);
        layoutIds.put(R.layout.activity_edit_collection_notification, LAYOUT_ACTIVITYEDITCOLLECTIONNOTIFICATION);
        layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(R.layout.ad_card_view, LAYOUT_ADCARDVIEW);
        layoutIds.put(R.layout.bottomsheet_fragment_share, LAYOUT_BOTTOMSHEETFRAGMENTSHARE);
        layoutIds.put(R.layout.fragment_about_contact_view, LAYOUT_FRAGMENTABOUTCONTACTVIEW);
        layoutIds.put(R.layout.fragment_about_contact_activity, LAYOUT_FRAGMENTABOUTCONTACTACTIVITY);
        layoutIds.put(R.layout.fragment_add_edit_task, LAYOUT_FRAGMENTADDEDITTASK);
        layoutIds.put(R.layout.fragment_client_create_collection, LAYOUT_FRAGMENTCLIENTCREATECOLLECTION);
        layoutIds.put(R.layout.fragment_client_collections_list, LAYOUT_FRAGMENTCLIENTCOLLECTIONSLIST);
        layoutIds.put(R.layout.fragment_client_saved_search_list, LAYOUT_FRAGMENTCLIENTSAVEDSEARCHLIST);
        layoutIds.put(R.layout.fragment_listings_collection, LAYOUT_FRAGMENTLISTINGSCOLLECTION);
        layoutIds.put(R.layout.fragment_listings_pill_collection, LAYOUT_FRAGMENTLISTINGSPILLCOLLECTION);
        layoutIds.put(R.layout.fragment_client_dashboard_comments, LAYOUT_FRAGMENTCLIENTDASHBOARDCOMMENTS);
        layoutIds.put(R.layout.sheet_transaction_switcher, LAYOUT_SHEETTRANSACTIONSWITCHER);
        layoutIds.put(R.layout.fragment_transaction_agents, LAYOUT_FRAGMENTTRANSACTIONAGENTS);
        layoutIds.put(R.layout.fragment_client_invitation, LAYOUT_FRAGMENTCLIENTINVITATION);
        layoutIds.put(R.layout.fragment_comments_thread, LAYOUT_FRAGMENTCOMMENTSTHREAD);
        layoutIds.put(R.layout.fragment_collection_shared, LAYOUT_FRAGMENTCOLLECTIONSHARED);
        layoutIds.put(R.layout.fragment_collection_unshared, LAYOUT_FRAGMENTCOLLECTIONUNSHARED);
        layoutIds.put(R.layout.fragment_collection_view, LAYOUT_FRAGMENTCOLLECTIONVIEW);
        layoutIds.put(R.layout.fragment_generic_error, LAYOUT_FRAGMENTGENERICERROR);
        layoutIds.put(R.layout.fragment_create_activity_bottom_sheet, LAYOUT_FRAGMENTCREATEACTIVITYBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_create_market_watch_name, LAYOUT_FRAGMENTCREATEMARKETWATCHNAME);
        layoutIds.put(R.layout.fragment_create_new_bottom_sheet, LAYOUT_FRAGMENTCREATENEWBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_deal_view, LAYOUT_FRAGMENTDEALVIEW);
        layoutIds.put(R.layout.fragment_edit_deals, LAYOUT_FRAGMENTEDITDEALS);
        layoutIds.put(R.layout.fragment_market_watch_summary, LAYOUT_FRAGMENTMARKETWATCHSUMMARY);
        layoutIds.put(R.layout.fragment_market_watch, LAYOUT_FRAGMENTMARKETWATCH);
        layoutIds.put(R.layout.fragment_marketing_center, LAYOUT_FRAGMENTMARKETINGCENTER);
        layoutIds.put(R.layout.fragment_marketing_center_category, LAYOUT_FRAGMENTMARKETINGCENTERCATEGORY);
        layoutIds.put(R.layout.marketing_center_view, LAYOUT_MARKETINGCENTERVIEW);
        layoutIds.put(R.layout.fragment_listing_detail_v2, LAYOUT_FRAGMENTLISTINGDETAILV2);
        layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        layoutIds.put(R.layout.fragment_media_past_photos, LAYOUT_FRAGMENTMEDIAPASTPHOTOS);
        layoutIds.put(R.layout.activity_saved_search_notification_preference, LAYOUT_ACTIVITYSAVEDSEARCHNOTIFICATIONPREFERENCE);
        layoutIds.put(R.layout.activity_edit_saved_search, LAYOUT_ACTIVITYEDITSAVEDSEARCH);
        layoutIds.put(R.layout.fragment_create_save_search, LAYOUT_FRAGMENTCREATESAVESEARCH);
        layoutIds.put(R.layout.fragment_shared_with, LAYOUT_FRAGMENTSHAREDWITH);
        layoutIds.put(R.layout.fragment_create_occasion, LAYOUT_FRAGMENTCREATEOCCASION);
        layoutIds.put(R.layout.view_transit_row, LAYOUT_VIEWTRANSITROW);
        layoutIds.put(R.layout.view_schools_list, LAYOUT_VIEWSCHOOLSLIST);
        // view_similar_homes maps to 282, which passes the > 0 test in both getDataBinder
        // overloads. Only the View[] switch has a case for it, though. A single-root call computes
        // (282 - 1) / 50 = 5, reaches the default of createBinding251To274 and gets null.
        layoutIds.put(R.layout.view_similar_homes, LAYOUT_VIEWSIMILARHOMES);
        layoutIds.put(R.layout.section_similar_buildings, LAYOUT_SECTIONSIMILARBUILDINGS);
        layoutIds.put(R.layout.view_similar_buildings, LAYOUT_VIEWSIMILARBUILDINGS);
        layoutIds.put(R.layout.item_similar_building, LAYOUT_ITEMSIMILARBUILDING);
        layoutIds.put(R.layout.view_pre_approved, LAYOUT_VIEWPREAPPROVED);
        layoutIds.put(R.layout.fragment_conversation_message, LAYOUT_FRAGMENTCONVERSATIONMESSAGE);
        // activity_conversation_search maps to 290, and (290 - 1) / 50 = 5 sends it to
        // createBinding251To274, where its case sits. No constant between 282 and 290 is declared,
        // and that gap is harmless because only ids put here are ever looked up.
        layoutIds.put(R.layout.activity_conversation_search, LAYOUT_ACTIVITYCONVERSATIONSEARCH);
        // section_saved_searches_more maps to 296, the highest local id in use. (296 - 1) / 50 = 5
        // routes it to the last block method as well, still short of the 300 that ends that block.
        layoutIds.put(R.layout.section_saved_searches_more, LAYOUT_SECTIONSAVEDSEARCHESMORE);
        layoutIds.put(R.layout.view_schools, LAYOUT_VIEWSCHOOLS);
        layoutIds.put(R.layout.fragment_similar_homes, LAYOUT_FRAGMENTSIMILARHOMES);
        layoutIds.put(R.layout.review_and_save_bottom_bar, LAYOUT_REVIEWANDSAVEBOTTOMBAR);
        layoutIds.put(R.layout.fragment_agent_connection_success, LAYOUT_FRAGMENTAGENTCONNECTIONSUCCESS);
        layoutIds.put(R.layout.fragment_my_agent_branding, LAYOUT_FRAGMENTMYAGENTBRANDING);
        layoutIds.put(R.layout.fragment_search_container, LAYOUT_FRAGMENTSEARCHCONTAINER);
        layoutIds.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
        layoutIds.put(R.layout.fragment_notification_feed, LAYOUT_FRAGMENTNOTIFICATIONFEED);
        layoutIds.put(R.layout.fragment_notification_tab, LAYOUT_FRAGMENTNOTIFICATIONTAB);
        layoutIds.put(R.layout.fragment_email_compose, LAYOUT_FRAGMENTEMAILCOMPOSE);
        layoutIds.put(R.layout.fragment_view_all_deals, LAYOUT_FRAGMENTVIEWALLDEALS);
        layoutIds.put(R.layout.fragment_view_task, LAYOUT_FRAGMENTVIEWTASK);
        layoutIds.put(R.layout.item_media_cta, LAYOUT_ITEMMEDIACTA);
        layoutIds.put(R.layout.item_notification_feed, LAYOUT_ITEMNOTIFICATIONFEED);
        layoutIds.put(R.layout.item_saved_building, LAYOUT_ITEMSAVEDBUILDING);
        layoutIds.put(R.layout.layout_profile_actions, LAYOUT_LAYOUTPROFILEACTIONS);
        layoutIds.put(R.layout.item_tax_records, LAYOUT_ITEMTAXRECORDS);
        layoutIds.put(R.layout.layout_tasks_category_with_header, LAYOUT_LAYOUTTASKSCATEGORYWITHHEADER);
        layoutIds.put(R.layout.lead_type_bottom_sheet, LAYOUT_LEADTYPEBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_lead_notes, LAYOUT_FRAGMENTLEADNOTES);
        // activity_edit_lead maps to 275, one past the 274 in the method name. (275 - 1) / 50 = 5
        // still delivers it to createBinding251To274, which holds the whole lead form group.
        layoutIds.put(R.layout.activity_edit_lead, LAYOUT_ACTIVITYEDITLEAD);
        layoutIds.put(R.layout.add_address_layout, LAYOUT_ADDADDRESSLAYOUT);
        layoutIds.put(R.layout.add_contact_website, LAYOUT_ADDCONTACTWEBSITE);
        layoutIds.put(R.layout.add_more_lead_layout, LAYOUT_ADDMORELEADLAYOUT);
        layoutIds.put(R.layout.add_social_profile, LAYOUT_ADDSOCIALPROFILE);
        layoutIds.put(R.layout.lead_buyer_layout, LAYOUT_LEADBUYERLAYOUT);
        layoutIds.put(R.layout.lead_renter_layout, LAYOUT_LEADRENTERLAYOUT);
        layoutIds.put(R.layout.notification_feed_empty_error_turned_off, LAYOUT_NOTIFICATIONFEEDEMPTYERRORTURNEDOFF);
        layoutIds.put(R.layout.search_results_empty_view, LAYOUT_SEARCHRESULTSEMPTYVIEW);
        // view_heterogeneous_units_list maps to 255, and view_homogeneous_units_list, two puts
        // further on, maps to 256. Both fall in block 5, and each has two cases: one in
        // createBinding251To274 for a lone root and one in the View[] switch for an array of
        // roots.
        layoutIds.put(R.layout.view_heterogeneous_units_list, LAYOUT_VIEWHETEROGENEOUSUNITSLIST);
        layoutIds.put(R.layout.view_fab_chat, LAYOUT_VIEWFABCHAT);
        layoutIds.put(R.layout.view_homogeneous_units_list, LAYOUT_VIEWHOMOGENEOUSUNITSLIST);
        layoutIds.put(R.layout.section_agent_team, LAYOUT_SECTIONAGENTTEAM);
        layoutIds.put(R.layout.section_team_members_view, LAYOUT_SECTIONTEAMMEMBERSVIEW);
        layoutIds.put(R.layout.section_profile_listings, LAYOUT_SECTIONPROFILELISTINGS);
        layoutIds.put(R.layout.section_activity_by_location_map, LAYOUT_SECTIONACTIVITYBYLOCATIONMAP);
        layoutIds.put(R.layout.fragment_client_dashboard, LAYOUT_FRAGMENTCLIENTDASHBOARD);
        layoutIds.put(R.layout.section_comments, LAYOUT_SECTIONCOMMENTS);
        layoutIds.put(R.layout.section_more, LAYOUT_SECTIONMORE);
        layoutIds.put(R.layout.section_empty_collection_listings, LAYOUT_SECTIONEMPTYCOLLECTIONLISTINGS);
        layoutIds.put(R.layout.section_listings_carousel, LAYOUT_SECTIONLISTINGSCAROUSEL);
        layoutIds.put(R.layout.fragment_saved_buildings, LAYOUT_FRAGMENTSAVEDBUILDINGS);
        layoutIds.put(R.layout.fragment_saved_buildings_notification, LAYOUT_FRAGMENTSAVEDBUILDINGSNOTIFICATION);
        layoutIds.put(R.layout.fragment_building_detail, LAYOUT_FRAGMENTBUILDINGDETAIL);
        layoutIds.put(R.layout.section_profile_closed_deals, LAYOUT_SECTIONPROFILECLOSEDDEALS);
        layoutIds.put(R.layout.section_profile_deal_details_hearder, LAYOUT_SECTIONPROFILEDEALDETAILSHEARDER);
        layoutIds.put(R.layout.section_top_property_type, LAYOUT_SECTIONTOPPROPERTYTYPE);
        layoutIds.put(R.layout.section_top_locations, LAYOUT_SECTIONTOPLOCATIONS);
        layoutIds.put(R.layout.section_listing_aggregates_info, LAYOUT_SECTIONLISTINGAGGREGATESINFO);
        layoutIds.put(R.layout.section_profile_headshot, LAYOUT_SECTIONPROFILEHEADSHOT);
        layoutIds.put(R.layout.bottom_sheet_my_qr_code, LAYOUT_BOTTOMSHEETMYQRCODE);
        layoutIds.put(R.layout.activity_open_house_v2, LAYOUT_ACTIVITYOPENHOUSEV2);
        layoutIds.put(R.layout.section_open_house, LAYOUT_SECTIONOPENHOUSE);
        layoutIds.put(R.layout.activity_zoomable_image_gallery, LAYOUT_ACTIVITYZOOMABLEIMAGEGALLERY);
        layoutIds.put(R.layout.section_building_summary, LAYOUT_SECTIONBUILDINGSUMMARY);
        layoutIds.put(R.layout.section_amenities, LAYOUT_SECTIONAMENITIES);
        layoutIds.put(R.layout.section_units, LAYOUT_SECTIONUNITS);
        layoutIds.put(R.layout.section_building_policies, LAYOUT_SECTIONBUILDINGPOLICIES);
        layoutIds.put(R.layout.view_details_section, LAYOUT_VIEWDETAILSSECTION);
        layoutIds.put(R.layout.building_section_building_facts, LAYOUT_BUILDINGSECTIONBUILDINGFACTS);
        layoutIds.put(R.layout.bottomsheet_sticky_list, LAYOUT_BOTTOMSHEETSTICKYLIST);
        layoutIds.put(R.layout.fragment_building_units, LAYOUT_FRAGMENTBUILDINGUNITS);
        layoutIds.put(R.layout.section_building_key_details, LAYOUT_SECTIONBUILDINGKEYDETAILS);
        layoutIds.put(R.layout.section_disclaimer, LAYOUT_SECTIONDISCLAIMER);
        layoutIds.put(R.layout.section_media_cta, LAYOUT_SECTIONMEDIACTA);
        layoutIds.put(R.layout.section_media_gallery, LAYOUT_SECTIONMEDIAGALLERY);
        layoutIds.put(R.layout.fragment_market_watch_listings, LAYOUT_FRAGMENTMARKETWATCHLISTINGS);
        layoutIds.put(R.layout.fragment_edit_market_watch, LAYOUT_FRAGMENTEDITMARKETWATCH);
        layoutIds.put(R.layout.section_members_view, LAYOUT_SECTIONMEMBERSVIEW);
        layoutIds.put(R.layout.section_collections_view, LAYOUT_SECTIONCOLLECTIONSVIEW);
        layoutIds.put(R.layout.section_saved_search_view, LAYOUT_SECTIONSAVEDSEARCHVIEW);
        layoutIds.put(R.layout.item_task, LAYOUT_ITEMTASK);
        layoutIds.put(R.layout.activity_import_contact, LAYOUT_ACTIVITYIMPORTCONTACT);
        layoutIds.put(R.layout.activity_contacts_filter, LAYOUT_ACTIVITYCONTACTSFILTER);
        layoutIds.put(R.layout.contact_min_max_date_picker_view, LAYOUT_CONTACTMINMAXDATEPICKERVIEW);
        layoutIds.put(R.layout.activity_contact_settings, LAYOUT_ACTIVITYCONTACTSETTINGS);
        layoutIds.put(R.layout.layout_listing_past_sale_info, LAYOUT_LAYOUTLISTINGPASTSALEINFO);
        layoutIds.put(R.layout.sheet_task_type, LAYOUT_SHEETTASKTYPE);
        layoutIds.put(R.layout.sheet_task_due_date, LAYOUT_SHEETTASKDUEDATE);
        layoutIds.put(R.layout.layout_task_info_list, LAYOUT_LAYOUTTASKINFOLIST);
        layoutIds.put(R.layout.fragment_tasks_contacts, LAYOUT_FRAGMENTTASKSCONTACTS);
        layoutIds.put(R.layout.fragment_tasks_business_folder, LAYOUT_FRAGMENTTASKSBUSINESSFOLDER);
        layoutIds.put(R.layout.fragment_tasks_list, LAYOUT_FRAGMENTTASKSLIST);
        layoutIds.put(R.layout.fragment_relate_task, LAYOUT_FRAGMENTRELATETASK);
        layoutIds.put(R.layout.view_summary, LAYOUT_VIEWSUMMARY);
        layoutIds.put(R.layout.item_value_label, LAYOUT_ITEMVALUELABEL);
        layoutIds.put(R.layout.view_quick_links, LAYOUT_VIEWQUICKLINKS);
        layoutIds.put(R.layout.view_public_record, LAYOUT_VIEWPUBLICRECORD);
        layoutIds.put(R.layout.section_public_record, LAYOUT_SECTIONPUBLICRECORD);
        layoutIds.put(R.layout.view_transit, LAYOUT_VIEWTRANSIT);
        layoutIds.put(R.layout.bottomsheet_fragment_address, LAYOUT_BOTTOMSHEETFRAGMENTADDRESS);
        layoutIds.put(R.layout.view_key_details, LAYOUT_VIEWKEYDETAILS);
        layoutIds.put(R.layout.view_description, LAYOUT_VIEWDESCRIPTION);
        layoutIds.put(R.layout.bottomsheet_fragment_description, LAYOUT_BOTTOMSHEETFRAGMENTDESCRIPTION);
        layoutIds.put(R.layout.bottomsheet_fragment_amenities, LAYOUT_BOTTOMSHEETFRAGMENTAMENITIES);
        layoutIds.put(R.layout.activity_listing_detail_media, LAYOUT_ACTIVITYLISTINGDETAILMEDIA);
        layoutIds.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
        layoutIds.put(R.layout.fragment_customized_calculation, LAYOUT_FRAGMENTCUSTOMIZEDCALCULATION);
        layoutIds.put(R.layout.fragment_invite_collaborator, LAYOUT_FRAGMENTINVITECOLLABORATOR);
        layoutIds.put(R.layout.bottomsheet_contact, LAYOUT_BOTTOMSHEETCONTACT);
        layoutIds.put(R.layout.fragment_collaborate_filter, LAYOUT_FRAGMENTCOLLABORATEFILTER);
        layoutIds.put(R.layout.fragment_collaborate_owner_filter, LAYOUT_FRAGMENTCOLLABORATEOWNERFILTER);
        layoutIds.put(R.layout.activity_link_to_collection, LAYOUT_ACTIVITYLINKTOCOLLECTION);
        layoutIds.put(R.layout.fragment_media_photos, LAYOUT_FRAGMENTMEDIAPHOTOS);
        layoutIds.put(R.layout.fragment_virtual_tour_list, LAYOUT_FRAGMENTVIRTUALTOURLIST);
        layoutIds.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        layoutIds.put(R.layout.view_open_house, LAYOUT_VIEWOPENHOUSE);
        layoutIds.put(R.layout.contact_date_picker_view, LAYOUT_CONTACTDATEPICKERVIEW);
        layoutIds.put(R.layout.section_listing_map, LAYOUT_SECTIONLISTINGMAP);
        layoutIds.put(R.layout.section_building_description, LAYOUT_SECTIONBUILDINGDESCRIPTION);
        layoutIds.put(R.layout.section_contacts, LAYOUT_SECTIONCONTACTS);
        layoutIds.put(R.layout.section_transit, LAYOUT_SECTIONTRANSIT);
        layoutIds.put(R.layout.sticky_list_agent_item, LAYOUT_STICKYLISTAGENTITEM);
        layoutIds.put(R.layout.sticky_list_agents_header, LAYOUT_STICKYLISTAGENTSHEADER);
        layoutIds.put(R.layout.section_sales_manager_agents_sticky_rv, LAYOUT_SECTIONSALESMANAGERAGENTSSTICKYRV);
        // The static block runs once, when the class is initialized, so layoutIds is complete
        // before any getDataBinder call can read it. Since both getDataBinder overloads start with
        // a lookup here, a layout left out of these puts can never be bound by this mapper.
        layoutIds.put(R.layout.section_schools, LAYOUT_SECTIONSCHOOLS);
    }

    /**
     * Returns the mappers of the other modules whose layouts this app also inflates. A new list is
     * built on every call, and the initial capacity of 3 matches the three entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(3);
        // Each call builds new mapper objects as well as a new list, so nothing returned here is
        // shared between two calls. The androidx base adapters mapper is the first entry, ahead of
        // the two app-module mappers that follow.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.cydevex.designsystem.library.DataBinderMapperImpl());
        list.add(new com.cydevex.uilibrary.DataBinderMapperImpl());
        return list;
    }

    /**
     * Single-root entry point. It returns null when layoutId is not in layoutIds, or when the
     * block method has no case for the local id. It throws RuntimeException for an untagged root,
     * and the block method throws IllegalArgumentException for a tag that does not match. For
     * example, fragment_me maps to 108 and (108 - 1) / 50 = 2, so createBinding101To150 builds
     * MyProfileFragmentBinding if the tag is "layout/fragment_me_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId from another module, or 0 itself, is absent from layoutIds and reads as 0
        // here. The > 0 test then sends it straight to the final return null without touching the
        // view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is fetched once and passed down, so each block method compares it without
            // calling getTag() again. A null tag is rejected here, so the block methods reached
            // through this path never receive null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layout ids are handled in blocks of 50
            int block = (localizedLayoutId - 1) / 50;
            // Integer division truncates: 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1 and 300 gives
            // 299 / 50 = 5, so subtracting one keeps each block's top edge in the lower block.
            // Each if returns, so at most one block method runs, and a block number above 5 skips
            // them all.
            if (block == 0) {
                return createBinding1To50(component, view, localizedLayoutId, tag);
            }
            if (block == 1) {
                return createBinding51To100(component, view, localizedLayoutId, tag);
            }
            if (block == 2) {
                return createBinding101To150(component, view, localizedLayoutId, tag);
            }
            if (block == 3) {
                return createBinding151To200(component, view, localizedLayoutId, tag);
            }
            if (block == 4) {
                return createBinding201To250(component, view, localizedLayoutId, tag);
            }
            // Block 5 reaches createBinding251To274 for every local id from 251 to 300. For
            // example, 296 for section_saved_searches_more gives 295 / 50 = 5.
            if (block == 5) {
                return createBinding251To274(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for a layoutId that layoutIds does not hold, and for a local id above 300, whose
        // block number is 6 or more.
        return null;
    }

    /**
     * Multi-root entry point, for layouts bound from an array of root views. A null or empty array
     * returns null before any lookup. Only the layouts listed in the switch are built, and any
     * other local id that passes the > 0 test drops out of the switch to the final null. For
     * example, view_open_house maps to 261, and "layout/view_open_house_0" on the first root
     * yields a ViewOpenHouseBinding over all the roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty check must come before views[0], which would throw
        // ArrayIndexOutOfBoundsException on a zero-length array. Null and empty input both give
        // null rather than an exception.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag decides which binding is built; the tags on views[1]
            // onward are not read here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no block split here. The switch lists only the multi-root layouts, whose
            // local ids run from 175 for review_and_save_bottom_bar to 282 for view_similar_homes,
            // so a single switch spans ids that the single-root path spreads over three block
            // methods.
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWOPENHOUSE: {
                    // Every case in this switch passes the whole views array, so the binding sees
                    // all the roots. The same layouts bound from one root through the other
                    // overload get a one-element array built in their block method, so both paths
                    // use the View[] constructor.
                    if ("layout/view_open_house_0".equals(tag)) {
                        return new ViewOpenHouseBinding(component, views);
                    }
                    // A mismatch throws rather than returning null, so a wrongly tagged root fails
                    // at bind time. The tag cannot be null here, so the message shows the tag's
                    // toString().
                    throw new IllegalArgumentException("The tag for view_open_house is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDESCRIPTION: {
                    if ("layout/view_description_0".equals(tag)) {
                        return new ViewDescriptionBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_description is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWKEYDETAILS: {
                    if ("layout/view_key_details_0".equals(tag)) {
                        return new ViewKeyDetailsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_key_details is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTRANSIT: {
                    if ("layout/view_transit_0".equals(tag)) {
                        return new ViewTransitBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_transit is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWQUICKLINKS: {
                    if ("layout/view_quick_links_0".equals(tag)) {
                        return new ViewQuickLinksBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_quick_links is invalid. Received: " + tag);
                }
                // view_heterogeneous_units_list is built as PaymentOptionsBinding, a class whose
                // name does not follow the layout name, so a search by layout name will not find
                // it. createBinding251To274 repeats this pairing for a lone root, and the two
                // cases must change together.
                case  LAYOUT_VIEWHETEROGENEOUSUNITSLIST: {
                    if ("layout/view_heterogeneous_units_list_0".equals(tag)) {
                        return new PaymentOptionsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_heterogeneous_units_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFABCHAT: {
                    if ("layout/view_fab_chat_0".equals(tag)) {
                        return new ViewFabChatBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_fab_chat is invalid. Received: " + tag);
                }
                // review_and_save_bottom_bar is the only layout in this switch below 250. Its id,
                // 175, sends its single-root form to createBinding151To200, and view_description
                // at 250 goes to createBinding201To250; every other layout here goes to the last
                // block.
                case  LAYOUT_REVIEWANDSAVEBOTTOMBAR: {
                    if ("layout/review_and_save_bottom_bar_0".equals(tag)) {
                        return new ReviewAndSaveBottomBarBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for review_and_save_bottom_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSCHOOLSLIST: {
                    if ("layout/view_schools_list_0".equals(tag)) {
                        return new SchoolsListBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_schools_list is invalid. Received: " + tag);
                }
                // view_similar_homes, at 282, is built only in this switch. Bound from one root
                // through the other overload, it reaches the default of createBinding251To274 and
                // yields null.
                case  LAYOUT_VIEWSIMILARHOMES: {
                    if ("layout/view_similar_homes_0".equals(tag)) {
                        return new ViewSimilarHomesBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_similar_homes is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSIMILARBUILDINGS: {
                    if ("layout/view_similar_buildings_0".equals(tag)) {
                        return new ViewSimilarBuildingsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_similar_buildings is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREAPPROVED: {
                    if ("layout/view_pre_approved_0".equals(tag)) {
                        return new ViewPreApprovedBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_pre_approved is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSCHOOLS: {
                    if ("layout/view_schools_0".equals(tag)) {
                        return new SchoolsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_schools is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTRANSITROW: {
                    if ("layout/view_transit_row_0".equals(tag)) {
                        return new TransitRowBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_transit_row is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDETAILSSECTION: {
                    if ("layout/view_details_section_0".equals(tag)) {
                        return new ViewDetailsSectionBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_details_section is invalid. Received: " + tag);
                }
                // view_homogeneous_units_list is built as ItemLayoutBinding, another class named
                // unlike its layout. The single-root twin of this case sits in
                // createBinding251To274 and wraps the view in an array.
                case  LAYOUT_VIEWHOMOGENEOUSUNITSLIST: {
                    if ("layout/view_homogeneous_units_list_0".equals(tag)) {
                        return new ItemLayoutBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_homogeneous_units_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the local id is 0 or matches none of the cases above, for example the lead
        // form ids 275 to 281 or fragment_me at 108.
        return null;
    }

    /**
     * Builds the binding for local ids 1 to 50. getDataBinder calls it only after the block test
     * and the null tag check. Called directly with a null tag, any known id throws
     * IllegalArgumentException with "Received: null", since equals(null) is false. Every case
     * either returns a new binding or throws, so null comes only from default. Being final, the
     * dispatch cannot be changed by overriding.
     */
    public final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // A Java switch jumps straight to the matching label whatever the textual order, so the
        // default placed between the cases changes nothing. It is taken only when no label equals
        // the id, for example 1, which no case here names.
        switch(localizedLayoutId) {
            // contact_date_picker_view is local id 35, and (35 - 1) / 50 = 0 routes it here. The
            // tag match is exact, suffix included, so a root tagged any other way throws instead
            // of falling back to another binding.
            case  LAYOUT_CONTACTDATEPICKERVIEW: {
                if ("layout/contact_date_picker_view_0".equals(tag)) {
                    return new ContactDatePickerViewBinding(component, view);
                }
                // Also thrown when the tag is not a String at all, because String.equals returns
                // false for any other type. For a known id with a bad tag the caller never gets
                // null, only this exception.
                throw new IllegalArgumentException("The tag for contact_date_picker_view is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETCONTACT: {
                if ("layout/bottomsheet_contact_0".equals(tag)) {
                    return new BottomsheetContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLINKTOCOLLECTION: {
                if ("layout/activity_link_to_collection_0".equals(tag)) {
                    return new ActivityLinkToCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_link_to_collection is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLISTINGDETAILMEDIA: {
                if ("layout/activity_listing_detail_media_0".equals(tag)) {
                    return new ActivityListingDetailMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_listing_detail_media is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETFRAGMENTAMENITIES: {
                if ("layout/bottomsheet_fragment_amenities_0".equals(tag)) {
                    return new BottomsheetFragmentAmenitiesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_fragment_amenities is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETFRAGMENTDESCRIPTION: {
                if ("layout/bottomsheet_fragment_description_0".equals(tag)) {
                    return new BottomsheetFragmentDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_fragment_description is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETFRAGMENTADDRESS: {
                if ("layout/bottomsheet_fragment_address_0".equals(tag)) {
                    return new BottomsheetFragmentAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_fragment_address is invalid. Received: " + tag);
            }
            // activity_edit_saved_search is local id 7. Like every case in this method, it passes
            // the single view to a constructor that takes (component, view), unlike the View[]
            // constructors used for multi-root layouts.
            case  LAYOUT_ACTIVITYEDITSAVEDSEARCH: {
                if ("layout/activity_edit_saved_search_0".equals(tag)) {
                    return new ActivityEditSavedSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_saved_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTSETTINGS: {
                if ("layout/activity_contact_settings_0".equals(tag)) {
                    return new ActivityContactSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTSFILTER: {
                if ("layout/activity_contacts_filter_0".equals(tag)) {
                    return new ActivityContactsFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contacts_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTACTMINMAXDATEPICKERVIEW: {
                if ("layout/contact_min_max_date_picker_view_0".equals(tag)) {
                    return new ContactMinMaxDatePickerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_min_max_date_picker_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMPORTCONTACT: {
                if ("layout/activity_import_contact_0".equals(tag)) {
                    return new ActivityImportContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_import_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETSTICKYLIST: {
                if ("layout/bottomsheet_sticky_list_0".equals(tag)) {
                    return new BottomsheetStickyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_sticky_list is invalid. Received: " + tag);
            }
            case  LAYOUT_BUILDINGSECTIONBUILDINGFACTS: {
                if ("layout/building_section_building_facts_0".equals(tag)) {
                    return new BuildingSectionBuildingFactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for building_section_building_facts is invalid. Received: " + tag);
            }
            // Returns null for an id in 1 to 50 that no case names. getDataBinder passes that null
            // on to its caller unchanged.
            default:{
                return null;
            }
            // bottom_sheet_my_qr_code is local id 25: (25 - 1) / 50 = 0. The cases after the
            // default are matched exactly like those before it.
            case  LAYOUT_BOTTOMSHEETMYQRCODE: {
                if ("layout/bottom_sheet_my_qr_code_0".equals(tag)) {
                    return new BottomSheetMyQrCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_my_qr_code is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYZOOMABLEIMAGEGALLERY: {
                if ("layout/activity_zoomable_image_gallery_0".equals(tag)) {
                    return new ActivityZoomableImageGalleryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zoomable_image_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSAVEDSEARCHNOTIFICATIONPREFERENCE: {
                if ("layout/activity_saved_search_notification_preference_0".equals(tag)) {
                    return new ActivitySavedSearchNotificationPreferenceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_saved_search_notification_preference is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOPENHOUSEV2: {
                if ("layout/activity_open_house_v2_0".equals(tag)) {
                    return new ActivityOpenHouseV2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_house_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAGENTCONNECTIONSUCCESS: {
                if ("layout/fragment_agent_connection_success_0".equals(tag)) {
                    return new FragmentAgentConnectionSuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_agent_connection_success is invalid. Received: " + tag);
            }
            // activity_create_contact, local id 5, is built as CreateContactsBinding. The class
            // name does not follow the layout name, so renaming either side means editing this
            // case, the tag string and the InnerLayoutIdLookup key together.
            case  LAYOUT_ACTIVITYCREATECONTACT: {
                if ("layout/activity_create_contact_0".equals(tag)) {
                    return new CreateContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITCOLLECTIONNOTIFICATION: {
                if ("layout/activity_edit_collection_notification_0".equals(tag)) {
                    return new ActivityEditCollectionNotificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_collection_notification is invalid. Received: " + tag);
            }
            // activity_create_collection is local id 4, in block 0 since (4 - 1) / 50 = 0.
            case  LAYOUT_ACTIVITYCREATECOLLECTION: {
                if ("layout/activity_create_collection_0".equals(tag)) {
                    // activity_create_collection is bound by CreateCollectionBinding.
                    return new CreateCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_collection is invalid. Received: " + tag);
            }
            // activity_training_support, local id 19, is built as MeTrainingAndSupportBinding, a
            // class named unlike its layout. Only the tag string ties the two together here.
            case  LAYOUT_ACTIVITYTRAININGSUPPORT: {
                if ("layout/activity_training_support_0".equals(tag)) {
                    return new MeTrainingAndSupportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_training_support is invalid. Received: " + tag);
            }
            // activity_main is local id 15. A mismatched tag on it throws like any other, so a
            // caller binding the main layout gets an exception, never null, once layoutIds knows
            // the id.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // activity_mc_share_sheet, local id 16, is built as ContentBinding. The class name
            // gives no hint of the layout, so this case is the place to look when tracing which
            // binding that layout produces.
            case  LAYOUT_ACTIVITYMCSHARESHEET: {
                if ("layout/activity_mc_share_sheet_0".equals(tag)) {
                    return new ContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mc_share_sheet is invalid. Received: " + tag);
            }
            // activity_web_view, local id 20, is built as CompassWebViewBinding, again a class
            // named unlike the layout it binds.
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new CompassWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            // ad_card_view, local id 22, constructs AdCardViewBindingImpl itself. The caller
            // receives it as ViewDataBinding and must cast it to whatever type it needs.
            case  LAYOUT_ADCARDVIEW: {
                if ("layout/ad_card_view_0".equals(tag)) {
                    return new AdCardViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ad_card_view is invalid. Received: " + tag);
            }
            // bottomsheet_fragment_share, local id 32, is built as ShareActionBindingImpl. This is
            // the Impl class again, and its name follows neither the layout nor the other cases.
            case  LAYOUT_BOTTOMSHEETFRAGMENTSHARE: {
                if ("layout/bottomsheet_fragment_share_0".equals(tag)) {
                    return new ShareActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_fragment_share is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTCONTACTACTIVITY: {
                if ("layout/fragment_about_contact_activity_0".equals(tag)) {
                    return new FragmentAboutContactActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_contact_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTCONTACTVIEW: {
                if ("layout/fragment_about_contact_view_0".equals(tag)) {
                    return new FragmentAboutContactViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_contact_view is invalid. Received: " + tag);
            }
            // fragment_add_edit_task is local id 48, close to the top of block 0: (48 - 1) / 50 =
            // 0. An id of 51 would already go to the next method.
            case  LAYOUT_FRAGMENTADDEDITTASK: {
                if ("layout/fragment_add_edit_task_0".equals(tag)) {
                    return new FragmentAddEditTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_task is invalid. Received: " + tag);
            }
        }
    }

    /**
     * Builds the binding for local ids 51 to 100, under the same contract as createBinding1To50:
     * the tag is compared by exact string, a mismatch throws IllegalArgumentException, and null
     * comes only from default. For example, fragment_invite_collaborator is 94 and (94 - 1) / 50 =
     * 1, which is how it arrives here.
     */
    public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTINVITECOLLABORATOR: {
                if ("layout/fragment_invite_collaborator_0".equals(tag)) {
                    return new FragmentInviteCollaboratorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_collaborator is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLLABORATEFILTER: {
                if ("layout/fragment_collaborate_filter_0".equals(tag)) {
                    return new FragmentCollaborateFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collaborate_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLLABORATEOWNERFILTER: {
                if ("layout/fragment_collaborate_owner_filter_0".equals(tag)) {
                    return new FragmentCollaborateOwnerFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collaborate_owner_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCUSTOMIZEDCALCULATION: {
                if ("layout/fragment_customized_calculation_0".equals(tag)) {
                    return new FragmentCustomizedCalculationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customized_calculation is invalid. Received: " + tag);
            }
            // fragment_collection is local id 64. Its tag "layout/fragment_collection_0" is a
            // prefix-free exact match, so it does not collide with fragment_collection_view or the
            // shared and unshared variants, each of which has its own case.
            case  LAYOUT_FRAGMENTCOLLECTION: {
                if ("layout/fragment_collection_0".equals(tag)) {
                    return new FragmentCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEOCCASION: {
                if ("layout/fragment_create_occasion_0".equals(tag)) {
                    return new FragmentCreateOccasionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_occasion is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLEADNOTES: {
                if ("layout/fragment_lead_notes_0".equals(tag)) {
                    return new FragmentLeadNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lead_notes is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONVERSATIONMESSAGE: {
                if ("layout/fragment_conversation_message_0".equals(tag)) {
                    return new FragmentConversationMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_conversation_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUILDINGUNITS: {
                if ("layout/fragment_building_units_0".equals(tag)) {
                    return new FragmentBuildingUnitsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_building_units is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEDITMARKETWATCH: {
                if ("layout/fragment_edit_market_watch_0".equals(tag)) {
                    return new FragmentEditMarketWatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_market_watch is invalid. Received: " + tag);
            }
            // Taken for an id in 51 to 100 with no case, for example 51, which no case in this
            // method names; the null then flows back through getDataBinder.
            default:{
                return null;
            }
            case  LAYOUT_FRAGMENTCLIENTDASHBOARDCOMMENTS: {
                if ("layout/fragment_client_dashboard_comments_0".equals(tag)) {
                    return new FragmentClientDashboardCommentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_dashboard_comments is invalid. Received: " + tag);
            }
            // fragment_listings_collection, local id 99, is built as
            // BaseListingsCollectionBinding, a class named unlike its layout.
            case  LAYOUT_FRAGMENTLISTINGSCOLLECTION: {
                if ("layout/fragment_listings_collection_0".equals(tag)) {
                    return new BaseListingsCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_listings_collection is invalid. Received: " + tag);
            }
            // fragment_listings_pill_collection is local id 100, the top edge of this block: (100
            // - 1) / 50 = 1, so it is handled here rather than by createBinding101To150.
            case  LAYOUT_FRAGMENTLISTINGSPILLCOLLECTION: {
                if ("layout/fragment_listings_pill_collection_0".equals(tag)) {
                    return new FragmentListingsPillCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_listings_pill_collection is invalid. Received: " + tag);
            }
            // fragment_client_saved_search_list, local id 60, is built as
            // ClientListSavedSearchBinding, with the words of the layout name in another order.
            case  LAYOUT_FRAGMENTCLIENTSAVEDSEARCHLIST: {
                if ("layout/fragment_client_saved_search_list_0".equals(tag)) {
                    return new ClientListSavedSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_saved_search_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCLIENTCOLLECTIONSLIST: {
                if ("layout/fragment_client_collections_list_0".equals(tag)) {
                    return new FragmentClientCollectionsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_collections_list is invalid. Received: " + tag);
            }
            // fragment_building_detail, local id 53, is built as BuildingDetailBinding, without
            // the fragment prefix.
            case  LAYOUT_FRAGMENTBUILDINGDETAIL: {
                if ("layout/fragment_building_detail_0".equals(tag)) {
                    return new BuildingDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_building_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCLIENTDASHBOARD: {
                if ("layout/fragment_client_dashboard_0".equals(tag)) {
                    return new FragmentClientDashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCLIENTINVITATION: {
                if ("layout/fragment_client_invitation_0".equals(tag)) {
                    return new FragmentClientInvitationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_invitation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCLIENTCREATECOLLECTION: {
                if ("layout/fragment_client_create_collection_0".equals(tag)) {
                    return new FragmentClientCreateCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_create_collection is invalid. Received: " + tag);
            }
            // fragment_comments_thread is local id 68, which (68 - 1) / 50 = 1 places in this
            // block.
            case  LAYOUT_FRAGMENTCOMMENTSTHREAD: {
                if ("layout/fragment_comments_thread_0".equals(tag)) {
                    // fragment_comments_thread is bound by CommentsThreadBinding.
                    return new CommentsThreadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comments_thread is invalid. Received: " + tag);
            }
            // fragment_deal_view, local id 85, is built as DealDetailsBinding. Searching for the
            // layout name will not find the class, so this case and the tag are the link between
            // the two.
            case  LAYOUT_FRAGMENTDEALVIEW: {
                if ("layout/fragment_deal_view_0".equals(tag)) {
                    return new DealDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deal_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEDITDEALS: {
                if ("layout/fragment_edit_deals_0".equals(tag)) {
                    return new FragmentEditDealsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_deals is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGENERICERROR: {
                if ("layout/fragment_generic_error_0".equals(tag)) {
                    return new FragmentGenericErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_generic_error is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLLECTIONVIEW: {
                if ("layout/fragment_collection_view_0".equals(tag)) {
                    return new FragmentCollectionViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collection_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLLECTIONSHARED: {
                if ("layout/fragment_collection_shared_0".equals(tag)) {
                    return new FragmentCollectionSharedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collection_shared is invalid. Received: " + tag);
            }
            // fragment_collection_unshared, local id 66, constructs the Impl class directly, while
            // its sibling fragment_collection_shared uses a plain binding class. Both are returned
            // as ViewDataBinding.
            case  LAYOUT_FRAGMENTCOLLECTIONUNSHARED: {
                if ("layout/fragment_collection_unshared_0".equals(tag)) {
                    return new FragmentCollectionUnsharedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collection_unshared is invalid. Received: " + tag);
            }
            // fragment_create_activity_bottom_sheet, local id 74, is built as
            // ActivityTypeBindingImpl, an Impl class whose name does not follow the layout.
            case  LAYOUT_FRAGMENTCREATEACTIVITYBOTTOMSHEET: {
                if ("layout/fragment_create_activity_bottom_sheet_0".equals(tag)) {
                    return new ActivityTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_activity_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATESAVESEARCH: {
                if ("layout/fragment_create_save_search_0".equals(tag)) {
                    return new FragmentCreateSaveSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_save_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEMARKETWATCHNAME: {
                if ("layout/fragment_create_market_watch_name_0".equals(tag)) {
                    return new FragmentCreateMarketWatchNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_market_watch_name is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATENEWBOTTOMSHEET: {
                if ("layout/fragment_create_new_bottom_sheet_0".equals(tag)) {
                    return new CreateNewBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_new_bottom_sheet is invalid. Received: " + tag);
            }
            // fragment_listing_detail_v2 is local id 98: (98 - 1) / 50 = 1. It constructs
            // ListingDetailV2BindingImpl, dropping the fragment prefix.
            case  LAYOUT_FRAGMENTLISTINGDETAILV2: {
                if ("layout/fragment_listing_detail_v2_0".equals(tag)) {
                    return new ListingDetailV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_listing_detail_v2 is invalid. Received: " + tag);
            }
            // fragment_email_compose is local id 89 and also builds an Impl class directly.
            case  LAYOUT_FRAGMENTEMAILCOMPOSE: {
                if ("layout/fragment_email_compose_0".equals(tag)) {
                    return new FragmentEmailComposeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_compose is invalid. Received: " + tag);
            }
        }
    }

    /**
     * Builds the binding for local ids 101 to 150, with the same tag contract as the other block
     * methods. For example, fragment_media_photos is 110 and (110 - 1) / 50 = 2 routes it here.
     */
    public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTMEDIAPHOTOS: {
                if ("layout/fragment_media_photos_0".equals(tag)) {
                    return new FragmentMediaPhotosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_media_photos is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIRTUALTOURLIST: {
                if ("layout/fragment_virtual_tour_list_0".equals(tag)) {
                    return new FragmentVirtualTourListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_virtual_tour_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAP: {
                if ("layout/fragment_map_0".equals(tag)) {
                    return new FragmentMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHAREDWITH: {
                if ("layout/fragment_shared_with_0".equals(tag)) {
                    return new FragmentSharedWithBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shared_with is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTASKSCONTACTS: {
                if ("layout/fragment_tasks_contacts_0".equals(tag)) {
                    return new FragmentTasksContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tasks_contacts is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTASKSBUSINESSFOLDER: {
                if ("layout/fragment_tasks_business_folder_0".equals(tag)) {
                    return new FragmentTasksBusinessFolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tasks_business_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTASKSLIST: {
                if ("layout/fragment_tasks_list_0".equals(tag)) {
                    return new FragmentTasksListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tasks_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRELATETASK: {
                if ("layout/fragment_relate_task_0".equals(tag)) {
                    return new FragmentRelateTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_relate_task is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMARKETWATCHLISTINGS: {
                if ("layout/fragment_market_watch_listings_0".equals(tag)) {
                    return new FragmentMarketWatchListingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_watch_listings is invalid. Received: " + tag);
            }
            // Taken for an id in 101 to 150 with no case, for example 107, which no case in this
            // method names.
            default:{
                return null;
            }
            case  LAYOUT_FRAGMENTTRANSACTIONAGENTS: {
                if ("layout/fragment_transaction_agents_0".equals(tag)) {
                    return new FragmentTransactionAgentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_agents is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMILARHOMES: {
                if ("layout/fragment_similar_homes_0".equals(tag)) {
                    return new FragmentSimilarHomesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_similar_homes is invalid. Received: " + tag);
            }
            // fragment_saved_buildings_notification, local id 119, is built as
            // SavedBuildingsNotificationSettingBinding, a class named unlike its layout.
            case  LAYOUT_FRAGMENTSAVEDBUILDINGSNOTIFICATION: {
                if ("layout/fragment_saved_buildings_notification_0".equals(tag)) {
                    return new SavedBuildingsNotificationSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_buildings_notification is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSAVEDBUILDINGS: {
                if ("layout/fragment_saved_buildings_0".equals(tag)) {
                    return new FragmentSavedBuildingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_buildings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYAGENTBRANDING: {
                if ("layout/fragment_my_agent_branding_0".equals(tag)) {
                    return new FragmentMyAgentBrandingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_agent_branding is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHCONTAINER: {
                if ("layout/fragment_search_container_0".equals(tag)) {
                    return new FragmentSearchContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_container is invalid. Received: " + tag);
            }
            // fragment_me is local id 108 and is built as MyProfileFragmentBinding. This is the
            // worked case for the whole path: layoutIds gives 108, (108 - 1) / 50 = 2, and this
            // case matches "layout/fragment_me_0".
            case  LAYOUT_FRAGMENTME: {
                if ("layout/fragment_me_0".equals(tag)) {
                    return new MyProfileFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMARKETINGCENTER: {
                if ("layout/fragment_marketing_center_0".equals(tag)) {
                    return new FragmentMarketingCenterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_marketing_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMARKETINGCENTERCATEGORY: {
                if ("layout/fragment_marketing_center_category_0".equals(tag)) {
                    return new FragmentMarketingCenterCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_marketing_center_category is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMARKETWATCH: {
                if ("layout/fragment_market_watch_0".equals(tag)) {
                    return new FragmentMarketWatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_watch is invalid. Received: " + tag);
            }
            // fragment_media_past_photos, local id 109, is built as ListingPastPhotosBinding, a
            // class named unlike its layout.
            case  LAYOUT_FRAGMENTMEDIAPASTPHOTOS: {
                if ("layout/fragment_media_past_photos_0".equals(tag)) {
                    return new ListingPastPhotosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_media_past_photos is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMORE: {
                if ("layout/fragment_more_0".equals(tag)) {
                    return new FragmentMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATIONFEED: {
                if ("layout/fragment_notification_feed_0".equals(tag)) {
                    return new FragmentNotificationFeedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_feed is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATIONTAB: {
                if ("layout/fragment_notification_tab_0".equals(tag)) {
                    return new FragmentNotificationTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWALLDEALS: {
                if ("layout/fragment_view_all_deals_0".equals(tag)) {
                    return new FragmentViewAllDealsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_all_deals is invalid. Received: " + tag);
            }
            // fragment_view_task is local id 139. It constructs FragmentViewTaskBindingImpl, the
            // Impl class, and the caller sees it as ViewDataBinding.
            case  LAYOUT_FRAGMENTVIEWTASK: {
                if ("layout/fragment_view_task_0".equals(tag)) {
                    return new FragmentViewTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_task is invalid. Received: " + tag);
            }
            // item_media_cta, local id 148, is built as MediaGalleryCtaBinding. section_media_cta,
            // at 202, is a different layout with its own class in createBinding201To250.
            case  LAYOUT_ITEMMEDIACTA: {
                if ("layout/item_media_cta_0".equals(tag)) {
                    return new MediaGalleryCtaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_media_cta is invalid. Received: " + tag);
            }
            // fragment_market_watch_summary, local id 104, is built as MarketWatchSummaryBinding,
            // without the fragment prefix.
            case  LAYOUT_FRAGMENTMARKETWATCHSUMMARY: {
                if ("layout/fragment_market_watch_summary_0".equals(tag)) {
                    return new MarketWatchSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_watch_summary is invalid. Received: " + tag);
            }
            // item_notification_feed is local id 150, the top edge of this block: (150 - 1) / 50 =
            // 2, so 150 stays here and 151 moves on to createBinding151To200.
            case  LAYOUT_ITEMNOTIFICATIONFEED: {
                if ("layout/item_notification_feed_0".equals(tag)) {
                    return new ItemNotificationFeedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_feed is invalid. Received: " + tag);
            }
        }
    }

    /**
     * Builds the binding for local ids 151 to 200, with the same tag contract as the other block
     * methods. For example, section_contacts is 192 and (192 - 1) / 50 = 3 routes it here.
     */
    public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_SECTIONCONTACTS: {
                if ("layout/section_contacts_0".equals(tag)) {
                    return new SectionContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_contacts is invalid. Received: " + tag);
            }
            // section_building_description, local id 181, is built as DescriptionBinding, a class
            // named unlike its layout.
            case  LAYOUT_SECTIONBUILDINGDESCRIPTION: {
                if ("layout/section_building_description_0".equals(tag)) {
                    return new DescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_description is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONLISTINGMAP: {
                if ("layout/section_listing_map_0".equals(tag)) {
                    return new SectionListingMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_listing_map is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONLISTINGAGGREGATESINFO: {
                if ("layout/section_listing_aggregates_info_0".equals(tag)) {
                    return new SectionListingAggregatesInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_listing_aggregates_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTASKINFOLIST: {
                if ("layout/layout_task_info_list_0".equals(tag)) {
                    return new LayoutTaskInfoListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_task_info_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVALUELABEL: {
                if ("layout/item_value_label_0".equals(tag)) {
                    return new ItemValueLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_value_label is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONBUILDINGPOLICIES: {
                if ("layout/section_building_policies_0".equals(tag)) {
                    return new SectionBuildingPoliciesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_policies is invalid. Received: " + tag);
            }
            case  LAYOUT_MARKETINGCENTERVIEW: {
                if ("layout/marketing_center_view_0".equals(tag)) {
                    return new MarketingCenterViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for marketing_center_view is invalid. Received: " + tag);
            }
            // Taken for an id in 151 to 200 with no case, for example 151, which no case in this
            // method names.
            default:{
                return null;
            }
            case  LAYOUT_SECTIONCOMMENTS: {
                if ("layout/section_comments_0".equals(tag)) {
                    return new SectionCommentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_comments is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONACTIVITYBYLOCATIONMAP: {
                if ("layout/section_activity_by_location_map_0".equals(tag)) {
                    return new SectionActivityByLocationMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_activity_by_location_map is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONAGENTTEAM: {
                if ("layout/section_agent_team_0".equals(tag)) {
                    return new SectionAgentTeamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_agent_team is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONEMPTYCOLLECTIONLISTINGS: {
                if ("layout/section_empty_collection_listings_0".equals(tag)) {
                    return new SectionEmptyCollectionListingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_empty_collection_listings is invalid. Received: " + tag);
            }
            // layout_collection_shared_filters is local id 158: (158 - 1) / 50 = 3.
            case  LAYOUT_LAYOUTCOLLECTIONSHAREDFILTERS: {
                if ("layout/layout_collection_shared_filters_0".equals(tag)) {
                    // layout_collection_shared_filters is bound by CollectionSharedFiltersBottomSheetBinding.
                    return new CollectionSharedFiltersBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_collection_shared_filters is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPERSONLISTBOTTOMSHEET: {
                if ("layout/layout_person_list_bottomsheet_0".equals(tag)) {
                    // layout_person_list_bottomsheet is bound by PersonListBottomSheetBinding.
                    return new PersonListBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_person_list_bottomsheet is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPROFILEACTIONS: {
                if ("layout/layout_profile_actions_0".equals(tag)) {
                    return new ProfileActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_actions is invalid. Received: " + tag);
            }
            // item_saved_building, local id 153, is built as HomeItemBinding, a class named unlike
            // its layout.
            case  LAYOUT_ITEMSAVEDBUILDING: {
                if ("layout/item_saved_building_0".equals(tag)) {
                    return new HomeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_saved_building is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSIMILARBUILDING: {
                if ("layout/item_similar_building_0".equals(tag)) {
                    return new ItemSimilarBuildingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_building is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTASKSCATEGORYWITHHEADER: {
                if ("layout/layout_tasks_category_with_header_0".equals(tag)) {
                    return new LayoutTasksCategoryWithHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tasks_category_with_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LEADTYPEBOTTOMSHEET: {
                if ("layout/lead_type_bottom_sheet_0".equals(tag)) {
                    return new LeadTypeBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lead_type_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_NOTIFICATIONFEEDEMPTYERRORTURNEDOFF: {
                if ("layout/notification_feed_empty_error_turned_off_0".equals(tag)) {
                    return new NotificationFeedEmptyErrorTurnedOffBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for notification_feed_empty_error_turned_off is invalid. Received: " + tag);
            }
            // review_and_save_bottom_bar is local id 175: (175 - 1) / 50 = 3. Its single-root form
            // lands here, far from its case in the View[] switch, and both cases must change
            // together if the constructor changes.
            case  LAYOUT_REVIEWANDSAVEBOTTOMBAR: {
                if ("layout/review_and_save_bottom_bar_0".equals(tag)) {
                    // Wrapped in a one-element array for the same reason as on the View[] path:
                    // the binding is built through its View[] constructor on both paths.
                    return new ReviewAndSaveBottomBarBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for review_and_save_bottom_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_SEARCHRESULTSEMPTYVIEW: {
                if ("layout/search_results_empty_view_0".equals(tag)) {
                    return new SearchResultsEmptyViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_results_empty_view is invalid. Received: " + tag);
            }
            // item_tax_records, local id 156, is built as TaxRecordBinding, with a singular class
            // name for a plural layout name.
            case  LAYOUT_ITEMTAXRECORDS: {
                if ("layout/item_tax_records_0".equals(tag)) {
                    return new TaxRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tax_records is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONBUILDINGSUMMARY: {
                if ("layout/section_building_summary_0".equals(tag)) {
                    return new SectionBuildingSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONAMENITIES: {
                if ("layout/section_amenities_0".equals(tag)) {
                    return new SectionAmenitiesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_amenities is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONBUILDINGKEYDETAILS: {
                if ("layout/section_building_key_details_0".equals(tag)) {
                    return new SectionBuildingKeyDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_key_details is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONDISCLAIMER: {
                if ("layout/section_disclaimer_0".equals(tag)) {
                    return new SectionDisclaimerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_disclaimer is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONCOLLECTIONSVIEW: {
                if ("layout/section_collections_view_0".equals(tag)) {
                    return new SectionCollectionsViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_collections_view is invalid. Received: " + tag);
            }
            // layout_listing_past_sale_info, local id 159, is built as ListingPastSaleInfoBinding,
            // without the layout prefix.
            case  LAYOUT_LAYOUTLISTINGPASTSALEINFO: {
                if ("layout/layout_listing_past_sale_info_0".equals(tag)) {
                    return new ListingPastSaleInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_listing_past_sale_info is invalid. Received: " + tag);
            }
            // item_task is local id 155. Like most cases here, it passes the single view straight
            // to the constructor; only review_and_save_bottom_bar in this method wraps it in an
            // array.
            case  LAYOUT_ITEMTASK: {
                if ("layout/item_task_0".equals(tag)) {
                    return new ItemTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
            }
        }
    }

    /**
     * Builds the binding for local ids 201 to 250, with the same tag contract as the other block
     * methods. For example, section_schools is 218 and (218 - 1) / 50 = 4 routes it here.
     */
    public final ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_SECTIONSCHOOLS: {
                if ("layout/section_schools_0".equals(tag)) {
                    return new SectionSchoolsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_schools is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONSALESMANAGERAGENTSSTICKYRV: {
                if ("layout/section_sales_manager_agents_sticky_rv_0".equals(tag)) {
                    return new SectionSalesManagerAgentsStickyRvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_sales_manager_agents_sticky_rv is invalid. Received: " + tag);
            }
            case  LAYOUT_STICKYLISTAGENTSHEADER: {
                if ("layout/sticky_list_agents_header_0".equals(tag)) {
                    return new StickyListAgentsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sticky_list_agents_header is invalid. Received: " + tag);
            }
            case  LAYOUT_STICKYLISTAGENTITEM: {
                if ("layout/sticky_list_agent_item_0".equals(tag)) {
                    return new StickyListAgentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sticky_list_agent_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONTRANSIT: {
                if ("layout/section_transit_0".equals(tag)) {
                    return new SectionTransitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_transit is invalid. Received: " + tag);
            }
            // section_similar_buildings, local id 219, is built as SimilarBuildingsSectionBinding,
            // with the layout words reversed.
            case  LAYOUT_SECTIONSIMILARBUILDINGS: {
                if ("layout/section_similar_buildings_0".equals(tag)) {
                    return new SimilarBuildingsSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_similar_buildings is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONTOPPROPERTYTYPE: {
                if ("layout/section_top_property_type_0".equals(tag)) {
                    return new SectionTopPropertyTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_top_property_type is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONTOPLOCATIONS: {
                if ("layout/section_top_locations_0".equals(tag)) {
                    return new SectionTopLocationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_top_locations is invalid. Received: " + tag);
            }
            case  LAYOUT_SHEETTASKTYPE: {
                if ("layout/sheet_task_type_0".equals(tag)) {
                    return new SheetTaskTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_task_type is invalid. Received: " + tag);
            }
            case  LAYOUT_SHEETTASKDUEDATE: {
                if ("layout/sheet_task_due_date_0".equals(tag)) {
                    return new SheetTaskDueDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_task_due_date is invalid. Received: " + tag);
            }
            // view_description is local id 250, the top edge of this block: (250 - 1) / 50 = 4.
            // Its single-root form is built here rather than in createBinding251To274 with the
            // other multi-root layouts, and it is wrapped in a one-element array.
            case  LAYOUT_VIEWDESCRIPTION: {
                if ("layout/view_description_0".equals(tag)) {
                    return new ViewDescriptionBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_description is invalid. Received: " + tag);
            }
            // section_public_record, local id 214, is built as PublicRecordBinding.
            // view_public_record, at 265, is a separate layout with its own class.
            case  LAYOUT_SECTIONPUBLICRECORD: {
                if ("layout/section_public_record_0".equals(tag)) {
                    return new PublicRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_public_record is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONUNITS: {
                if ("layout/section_units_0".equals(tag)) {
                    return new SectionUnitsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_units is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONMEDIACTA: {
                if ("layout/section_media_cta_0".equals(tag)) {
                    return new SectionMediaCtaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_media_cta is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONMEDIAGALLERY: {
                if ("layout/section_media_gallery_0".equals(tag)) {
                    return new SectionMediaGalleryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_media_gallery is invalid. Received: " + tag);
            }
            // Taken for an id in 201 to 250 with no case, for example 207, which no case in this
            // method names.
            default:{
                return null;
            }
            // sheet_transaction_switcher is local id 234: (234 - 1) / 50 = 4.
            case  LAYOUT_SHEETTRANSACTIONSWITCHER: {
                if ("layout/sheet_transaction_switcher_0".equals(tag)) {
                    // sheet_transaction_switcher is bound by BottomSheetTransactionSwitcherBinding.
                    return new BottomSheetTransactionSwitcherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_transaction_switcher is invalid. Received: " + tag);
            }
            // section_listings_carousel is local id 201, the first id of this block: (201 - 1) /
            // 50 = 4. It is built as ListingsCarouselBinding.
            case  LAYOUT_SECTIONLISTINGSCAROUSEL: {
                if ("layout/section_listings_carousel_0".equals(tag)) {
                    return new ListingsCarouselBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_listings_carousel is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONMORE: {
                if ("layout/section_more_0".equals(tag)) {
                    return new SectionMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_more is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONPROFILELISTINGS: {
                if ("layout/section_profile_listings_0".equals(tag)) {
                    return new SectionProfileListingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_profile_listings is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONTEAMMEMBERSVIEW: {
                if ("layout/section_team_members_view_0".equals(tag)) {
                    return new SectionTeamMembersViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_team_members_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONPROFILECLOSEDDEALS: {
                if ("layout/section_profile_closed_deals_0".equals(tag)) {
                    return new SectionProfileClosedDealsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_profile_closed_deals is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONPROFILEDEALDETAILSHEARDER: {
                if ("layout/section_profile_deal_details_hearder_0".equals(tag)) {
                    return new SectionProfileDealDetailsHearderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_profile_deal_details_hearder is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONPROFILEHEADSHOT: {
                if ("layout/section_profile_headshot_0".equals(tag)) {
                    return new SectionProfileHeadshotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_profile_headshot is invalid. Received: " + tag);
            }
            // section_open_house, local id 206, is built as OpenHouseViewBinding. view_open_house,
            // at 261, is a different layout with its own class and a multi-root case.
            case  LAYOUT_SECTIONOPENHOUSE: {
                if ("layout/section_open_house_0".equals(tag)) {
                    return new OpenHouseViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_open_house is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONMEMBERSVIEW: {
                if ("layout/section_members_view_0".equals(tag)) {
                    return new SectionMembersViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_members_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONSAVEDSEARCHVIEW: {
                if ("layout/section_saved_search_view_0".equals(tag)) {
                    return new SectionSavedSearchViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_saved_search_view is invalid. Received: " + tag);
            }
        }
    }

    /**
     * Builds the binding for local ids 251 to 300, not just up to 274: the lead form group and the
     * ids 290 and 296 arrive here too. Most multi-root layouts have their single-root case here,
     * each wrapping the view in a one-element array. The same tag contract as the other block
     * methods applies.
     */
    public final ViewDataBinding createBinding251To274(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // view_open_house is local id 261: (261 - 1) / 50 = 5. The one-element array lets the
            // View[] constructor serve a lone root as well as the array from the other overload.
            case  LAYOUT_VIEWOPENHOUSE: {
                if ("layout/view_open_house_0".equals(tag)) {
                    return new ViewOpenHouseBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_open_house is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWKEYDETAILS: {
                if ("layout/view_key_details_0".equals(tag)) {
                    return new ViewKeyDetailsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_key_details is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTRANSIT: {
                if ("layout/view_transit_0".equals(tag)) {
                    return new ViewTransitBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_transit is invalid. Received: " + tag);
            }
            // view_public_record, local id 265, takes the plain (component, view) constructor even
            // though its neighbours wrap the view. It also has no case in the View[] switch.
            case  LAYOUT_VIEWPUBLICRECORD: {
                if ("layout/view_public_record_0".equals(tag)) {
                    return new ViewPublicRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_public_record is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWQUICKLINKS: {
                if ("layout/view_quick_links_0".equals(tag)) {
                    return new ViewQuickLinksBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_quick_links is invalid. Received: " + tag);
            }
            // view_summary, local id 270, is built as BuildingSummaryBinding, a class named unlike
            // its layout.
            case  LAYOUT_VIEWSUMMARY: {
                if ("layout/view_summary_0".equals(tag)) {
                    return new BuildingSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_summary is invalid. Received: " + tag);
            }
            // activity_conversation_search is local id 290, past the 274 in the method name. (290
            // - 1) / 50 = 5 still brings it here.
            case  LAYOUT_ACTIVITYCONVERSATIONSEARCH: {
                if ("layout/activity_conversation_search_0".equals(tag)) {
                    return new ActivityConversationSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_conversation_search is invalid. Received: " + tag);
            }
            // section_saved_searches_more is local id 296, the highest id in use. (296 - 1) / 50 =
            // 5 brings it here.
            case  LAYOUT_SECTIONSAVEDSEARCHESMORE: {
                if ("layout/section_saved_searches_more_0".equals(tag)) {
                    return new SectionSavedSearchesMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_saved_searches_more is invalid. Received: " + tag);
            }
            // Taken for an id in 251 to 300 with no case. For example, 282 for view_similar_homes
            // arrives here from getDataBinder(View) and yields null; only the View[] overload
            // builds that layout.
            default:{
                return null;
            }
            case  LAYOUT_VIEWSCHOOLS: {
                if ("layout/view_schools_0".equals(tag)) {
                    return new SchoolsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_schools is invalid. Received: " + tag);
            }
            // view_heterogeneous_units_list, local id 255, is built as PaymentOptionsBinding over
            // a one-element array. This is the twin of the case in the View[] switch, and both
            // must name the same class.
            case  LAYOUT_VIEWHETEROGENEOUSUNITSLIST: {
                if ("layout/view_heterogeneous_units_list_0".equals(tag)) {
                    return new PaymentOptionsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_heterogeneous_units_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSCHOOLSLIST: {
                if ("layout/view_schools_list_0".equals(tag)) {
                    return new SchoolsListBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_schools_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSIMILARBUILDINGS: {
                if ("layout/view_similar_buildings_0".equals(tag)) {
                    return new ViewSimilarBuildingsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_similar_buildings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPREAPPROVED: {
                if ("layout/view_pre_approved_0".equals(tag)) {
                    return new ViewPreApprovedBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_pre_approved is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTRANSITROW: {
                if ("layout/view_transit_row_0".equals(tag)) {
                    return new TransitRowBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_transit_row is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWFABCHAT: {
                if ("layout/view_fab_chat_0".equals(tag)) {
                    return new ViewFabChatBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_fab_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWDETAILSSECTION: {
                if ("layout/view_details_section_0".equals(tag)) {
                    return new ViewDetailsSectionBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_details_section is invalid. Received: " + tag);
            }
            // view_homogeneous_units_list, local id 256, is built as ItemLayoutBinding over a
            // one-element array. This is the twin of the case in the View[] switch.
            case  LAYOUT_VIEWHOMOGENEOUSUNITSLIST: {
                if ("layout/view_homogeneous_units_list_0".equals(tag)) {
                    return new ItemLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_homogeneous_units_list is invalid. Received: " + tag);
            }
            // activity_edit_lead is local id 275: (275 - 1) / 50 = 5. The lead form cases that
            // follow pass the single view directly, since none of them has a View[] constructor
            // case.
            case  LAYOUT_ACTIVITYEDITLEAD: {
                if ("layout/activity_edit_lead_0".equals(tag)) {
                    return new ActivityEditLeadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_lead is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDADDRESSLAYOUT: {
                if ("layout/add_address_layout_0".equals(tag)) {
                    return new AddAddressLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_address_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDCONTACTWEBSITE: {
                if ("layout/add_contact_website_0".equals(tag)) {
                    return new AddContactWebsiteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_contact_website is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDMORELEADLAYOUT: {
                if ("layout/add_more_lead_layout_0".equals(tag)) {
                    return new AddMoreLeadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_more_lead_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDSOCIALPROFILE: {
                if ("layout/add_social_profile_0".equals(tag)) {
                    return new AddSocialProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_social_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_LEADBUYERLAYOUT: {
                if ("layout/lead_buyer_layout_0".equals(tag)) {
                    return new LeadBuyerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lead_buyer_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_LEADRENTERLAYOUT: {
                if ("layout/lead_renter_layout_0".equals(tag)) {
                    return new LeadRenterLayoutBinding(component, view);
                }
                // A mismatch here throws like everywhere else. lead_renter_layout at 281 is the
                // last case, and an id past it that no case names goes to default instead.
                throw new IllegalArgumentException("The tag for lead_renter_layout is invalid. Received: " + tag);
            }
        }
    }

    /**
     * The layout id for a root tag such as "layout/fragment_me_0", or 0 for a tag this mapper does
     * not own.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, so get(null) would also give null and then 0. The early
        // return only skips the lookup.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static block, so the tag map is built
        // on the first getLayoutId call. The value found is the same layout id that layoutIds uses
        // as its key, so the result can be passed straight back to getDataBinder.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, hence the explicit test. An
        // unknown tag gives 0, the same value layoutIds yields for an unknown layout.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The name of a BR id, or null for an id the app does not declare.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, for example 1, 2 or 3, none of which is
        // put in InnerBrLookup. The first call here also triggers the nested class's static block.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the BR id to name table used by convertBrIdToString. As a private nested class it is
     * initialized only when first touched, so the strings are not built until a name is asked for.
     * The keys are sparse, and SparseArray keeps them sorted and finds them by binary search.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>();

        static {
            // Keys are not consecutive: after 0 the next is 4, and there are further gaps such as
            // 10 to 16. Any id in a gap has no name here and returns null from
            // convertBrIdToString.
            sKeys.put(0, "_all");
            sKeys.put(4, "addListing");
            sKeys.put(5, "listingResult");
            sKeys.put(6, "taskResult");
            sKeys.put(7, "shareViewModel");
            sKeys.put(8, "dealViewModel");
            sKeys.put(9, "createResult");
            sKeys.put(17, "notesViewModel");
            sKeys.put(18, "model");
            sKeys.put(23, "tasksViewModel");
            sKeys.put(25, "attachResult");
            sKeys.put(26, "editResult");
            sKeys.put(27, "contactsViewModel");
            sKeys.put(28, "scrollListener");
            sKeys.put(29, "deleteResult");
            sKeys.put(30, "viewModel");
        }
    }

    /**
     * Maps each root tag to its layout id for getLayoutId. With an initial capacity of 274,
     * HashMap rounds up to 512 buckets and resizes only past 384 entries at the default 0.75 load
     * factor. The entries below stay well under that, so filling the map never triggers a resize.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(274);

        static {
            // Each key is the same string that a block case compares the root tag against. A tag
            // edited in one place must be edited in the other, or getLayoutId and getDataBinder
            // will disagree about the same root.
            sKeys.put("layout/activity_create_contact_0", R.layout.activity_create_contact);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_mc_share_sheet_0", R.layout.activity_mc_share_sheet);
            sKeys.put("layout/activity_training_support_0", R.layout.activity_training_support);
            sKeys.put("layout/layout_person_list_bottomsheet_0", R.layout.layout_person_list_bottomsheet);
            sKeys.put("layout/layout_collection_shared_filters_0", R.layout.layout_collection_shared_filters);
            sKeys.put("layout/activity_create_collection_0", R.layout.activity_create_collection);
            sKeys.put("layout/activity_edit_collection_notification_0", R.layout.activity_edit_collection_notification);
            sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
            sKeys.put("layout/ad_card_view_0", R.layout.ad_card_view);
            sKeys.put("layout/bottomsheet_fragment_share_0", R.layout.bottomsheet_fragment_share);
            sKeys.put("layout/fragment_about_contact_view_0", R.layout.fragment_about_contact_view);
            sKeys.put("layout/fragment_about_contact_activity_0", R.layout.fragment_about_contact_activity);
            sKeys.put("layout/fragment_add_edit_task_0", R.layout.fragment_add_edit_task);
            sKeys.put("layout/fragment_client_create_collection_0", R.layout.fragment_client_create_collection);
            sKeys.put("layout/fragment_client_collections_list_0", R.layout.fragment_client_collections_list);
            sKeys.put("layout/fragment_client_saved_search_list_0", R.layout.fragment_client_saved_search_list);
            sKeys.put("layout/fragment_listings_collection_0", R.layout.fragment_listings_collection);
            sKeys.put("layout/fragment_listings_pill_collection_0", R.layout.fragment_listings_pill_collection);
            sKeys.put("layout/fragment_client_dashboard_comments_0", R.layout.fragment_client_dashboard_comments);
            sKeys.put("layout/sheet_transaction_switcher_0", R.layout.sheet_transaction_switcher);
            sKeys.put("layout/fragment_transaction_agents_0", R.layout.fragment_transaction_agents);
            sKeys.put("layout/fragment_client_invitation_0", R.layout.fragment_client_invitation);
            sKeys.put("layout/fragment_comments_thread_0", R.layout.fragment_comments_thread);
            sKeys.put("layout/fragment_collection_shared_0", R.layout.fragment_collection_shared);
            sKeys.put("layout/fragment_collection_unshared_0", R.layout.fragment_collection_unshared);
            sKeys.put("layout/fragment_collection_view_0", R.layout.fragment_collection_view);
            sKeys.put("layout/fragment_generic_error_0", R.layout.fragment_generic_error);
            sKeys.put("layout/fragment_create_activity_bottom_sheet_0", R.layout.fragment_create_activity_bottom_sheet);
            sKeys.put("layout/fragment_create_market_watch_name_0", R.layout.fragment_create_market_watch_name);
            sKeys.put("layout/fragment_create_new_bottom_sheet_0", R.layout.fragment_create_new_bottom_sheet);
            sKeys.put("layout/fragment_deal_view_0", R.layout.fragment_deal_view);
            sKeys.put("layout/fragment_edit_deals_0", R.layout.fragment_edit_deals);
            sKeys.put("layout/fragment_market_watch_summary_0", R.layout.fragment_market_watch_summary);
            sKeys.put("layout/fragment_market_watch_0", R.layout.fragment_market_watch);
            sKeys.put("layout/fragment_marketing_center_0", R.layout.fragment_marketing_center);
            sKeys.put("layout/fragment_marketing_center_category_0", R.layout.fragment_marketing_center_category);
            sKeys.put("layout/marketing_center_view_0", R.layout.marketing_center_view);
            sKeys.put("layout/fragment_listing_detail_v2_0", R.layout.fragment_listing_detail_v2);
            sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
            sKeys.put("layout/fragment_conversation_message_0", R.layout.fragment_conversation_message);
            sKeys.put("layout/activity_conversation_search_0", R.layout.activity_conversation_search);
            sKeys.put("layout/fragment_media_past_photos_0", R.layout.fragment_media_past_photos);
            sKeys.put("layout/activity_saved_search_notification_preference_0", R.layout.activity_saved_search_notification_preference);
            sKeys.put("layout/activity_edit_saved_search_0", R.layout.activity_edit_saved_search);
            sKeys.put("layout/fragment_create_save_search_0", R.layout.fragment_create_save_search);
            sKeys.put("layout/fragment_shared_with_0", R.layout.fragment_shared_with);
            sKeys.put("layout/fragment_create_occasion_0", R.layout.fragment_create_occasion);
            sKeys.put("layout/view_transit_row_0", R.layout.view_transit_row);
            sKeys.put("layout/view_schools_list_0", R.layout.view_schools_list);
            // The view_similar_homes tag is listed, so getLayoutId resolves it. A binding for the
            // id it returns comes only from the View[] overload of getDataBinder; the single-root
            // overload returns null.
            sKeys.put("layout/view_similar_homes_0", R.layout.view_similar_homes);
            sKeys.put("layout/section_similar_buildings_0", R.layout.section_similar_buildings);
            sKeys.put("layout/view_similar_buildings_0", R.layout.view_similar_buildings);
            sKeys.put("layout/item_similar_building_0", R.layout.item_similar_building);
            sKeys.put("layout/view_pre_approved_0", R.layout.view_pre_approved);
            sKeys.put("layout/view_schools_0", R.layout.view_schools);
            sKeys.put("layout/fragment_similar_homes_0", R.layout.fragment_similar_homes);
            sKeys.put("layout/review_and_save_bottom_bar_0", R.layout.review_and_save_bottom_bar);
            sKeys.put("layout/fragment_agent_connection_success_0", R.layout.fragment_agent_connection_success);
            sKeys.put("layout/fragment_my_agent_branding_0", R.layout.fragment_my_agent_branding);
            sKeys.put("layout/fragment_search_container_0", R.layout.fragment_search_container);
            sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
            sKeys.put("layout/section_agent_team_0", R.layout.section_agent_team);
            sKeys.put("layout/section_team_members_view_0", R.layout.section_team_members_view);
            sKeys.put("layout/section_profile_listings_0", R.layout.section_profile_listings);
            sKeys.put("layout/section_activity_by_location_map_0", R.layout.section_activity_by_location_map);
            sKeys.put("layout/section_profile_closed_deals_0", R.layout.section_profile_closed_deals);
            sKeys.put("layout/section_profile_deal_details_hearder_0", R.layout.section_profile_deal_details_hearder);
            sKeys.put("layout/section_top_property_type_0", R.layout.section_top_property_type);
            sKeys.put("layout/section_top_locations_0", R.layout.section_top_locations);
            sKeys.put("layout/section_listing_aggregates_info_0", R.layout.section_listing_aggregates_info);
            sKeys.put("layout/section_profile_headshot_0", R.layout.section_profile_headshot);
            sKeys.put("layout/bottom_sheet_my_qr_code_0", R.layout.bottom_sheet_my_qr_code);
            sKeys.put("layout/fragment_notification_feed_0", R.layout.fragment_notification_feed);
            sKeys.put("layout/fragment_notification_tab_0", R.layout.fragment_notification_tab);
            sKeys.put("layout/fragment_email_compose_0", R.layout.fragment_email_compose);
            sKeys.put("layout/fragment_view_all_deals_0", R.layout.fragment_view_all_deals);
            sKeys.put("layout/fragment_view_task_0", R.layout.fragment_view_task);
            sKeys.put("layout/item_media_cta_0", R.layout.item_media_cta);
            sKeys.put("layout/item_notification_feed_0", R.layout.item_notification_feed);
            sKeys.put("layout/item_saved_building_0", R.layout.item_saved_building);
            sKeys.put("layout/layout_profile_actions_0", R.layout.layout_profile_actions);
            sKeys.put("layout/item_tax_records_0", R.layout.item_tax_records);
            sKeys.put("layout/layout_tasks_category_with_header_0", R.layout.layout_tasks_category_with_header);
            sKeys.put("layout/notification_feed_empty_error_turned_off_0", R.layout.notification_feed_empty_error_turned_off);
            sKeys.put("layout/search_results_empty_view_0", R.layout.search_results_empty_view);
            sKeys.put("layout/view_heterogeneous_units_list_0", R.layout.view_heterogeneous_units_list);
            sKeys.put("layout/view_fab_chat_0", R.layout.view_fab_chat);
            sKeys.put("layout/view_homogeneous_units_list_0", R.layout.view_homogeneous_units_list);
            sKeys.put("layout/fragment_client_dashboard_0", R.layout.fragment_client_dashboard);
            sKeys.put("layout/section_comments_0", R.layout.section_comments);
            sKeys.put("layout/section_more_0", R.layout.section_more);
            sKeys.put("layout/section_empty_collection_listings_0", R.layout.section_empty_collection_listings);
            sKeys.put("layout/section_saved_searches_more_0", R.layout.section_saved_searches_more);
            sKeys.put("layout/section_listings_carousel_0", R.layout.section_listings_carousel);
            sKeys.put("layout/fragment_saved_buildings_0", R.layout.fragment_saved_buildings);
            sKeys.put("layout/fragment_saved_buildings_notification_0", R.layout.fragment_saved_buildings_notification);
            sKeys.put("layout/fragment_building_detail_0", R.layout.fragment_building_detail);
            sKeys.put("layout/activity_open_house_v2_0", R.layout.activity_open_house_v2);
            sKeys.put("layout/section_open_house_0", R.layout.section_open_house);
            sKeys.put("layout/activity_zoomable_image_gallery_0", R.layout.activity_zoomable_image_gallery);
            sKeys.put("layout/section_building_summary_0", R.layout.section_building_summary);
            sKeys.put("layout/section_amenities_0", R.layout.section_amenities);
            sKeys.put("layout/section_units_0", R.layout.section_units);
            sKeys.put("layout/section_building_policies_0", R.layout.section_building_policies);
            sKeys.put("layout/view_details_section_0", R.layout.view_details_section);
            sKeys.put("layout/building_section_building_facts_0", R.layout.building_section_building_facts);
            sKeys.put("layout/bottomsheet_sticky_list_0", R.layout.bottomsheet_sticky_list);
            sKeys.put("layout/fragment_building_units_0", R.layout.fragment_building_units);
            sKeys.put("layout/section_building_key_details_0", R.layout.section_building_key_details);
            sKeys.put("layout/section_disclaimer_0", R.layout.section_disclaimer);
            sKeys.put("layout/section_media_cta_0", R.layout.section_media_cta);
            sKeys.put("layout/section_media_gallery_0", R.layout.section_media_gallery);
            sKeys.put("layout/lead_type_bottom_sheet_0", R.layout.lead_type_bottom_sheet);
            sKeys.put("layout/fragment_lead_notes_0", R.layout.fragment_lead_notes);
            sKeys.put("layout/activity_edit_lead_0", R.layout.activity_edit_lead);
            sKeys.put("layout/add_address_layout_0", R.layout.add_address_layout);
            sKeys.put("layout/add_contact_website_0", R.layout.add_contact_website);
            sKeys.put("layout/add_more_lead_layout_0", R.layout.add_more_lead_layout);
            sKeys.put("layout/add_social_profile_0", R.layout.add_social_profile);
            sKeys.put("layout/lead_buyer_layout_0", R.layout.lead_buyer_layout);
            sKeys.put("layout/lead_renter_layout_0", R.layout.lead_renter_layout);
            sKeys.put("layout/fragment_market_watch_listings_0", R.layout.fragment_market_watch_listings);
            sKeys.put("layout/fragment_edit_market_watch_0", R.layout.fragment_edit_market_watch);
            sKeys.put("layout/section_members_view_0", R.layout.section_members_view);
            sKeys.put("layout/section_collections_view_0", R.layout.section_collections_view);
            sKeys.put("layout/section_saved_search_view_0", R.layout.section_saved_search_view);
            sKeys.put("layout/item_task_0", R.layout.item_task);
            sKeys.put("layout/activity_import_contact_0", R.layout.activity_import_contact);
            sKeys.put("layout/activity_contacts_filter_0", R.layout.activity_contacts_filter);
            sKeys.put("layout/contact_min_max_date_picker_view_0", R.layout.contact_min_max_date_picker_view);
            sKeys.put("layout/activity_contact_settings_0", R.layout.activity_contact_settings);
            sKeys.put("layout/layout_listing_past_sale_info_0", R.layout.layout_listing_past_sale_info);
            sKeys.put("layout/sheet_task_type_0", R.layout.sheet_task_type);
            sKeys.put("layout/sheet_task_due_date_0", R.layout.sheet_task_due_date);
            sKeys.put("layout/layout_task_info_list_0", R.layout.layout_task_info_list);
            sKeys.put("layout/fragment_tasks_contacts_0", R.layout.fragment_tasks_contacts);
            sKeys.put("layout/fragment_tasks_business_folder_0", R.layout.fragment_tasks_business_folder);
            sKeys.put("layout/fragment_tasks_list_0", R.layout.fragment_tasks_list);
            sKeys.put("layout/fragment_relate_task_0", R.layout.fragment_relate_task);
            sKeys.put("layout/view_summary_0", R.layout.view_summary);
            sKeys.put("layout/item_value_label_0", R.layout.item_value_label);
            sKeys.put("layout/view_quick_links_0", R.layout.view_quick_links);
            sKeys.put("layout/view_public_record_0", R.layout.view_public_record);
            sKeys.put("layout/section_public_record_0", R.layout.section_public_record);
            sKeys.put("layout/view_transit_0", R.layout.view_transit);
            sKeys.put("layout/bottomsheet_fragment_address_0", R.layout.bottomsheet_fragment_address);
            sKeys.put("layout/view_key_details_0", R.layout.view_key_details);
            sKeys.put("layout/view_description_0", R.layout.view_description);
            sKeys.put("layout/bottomsheet_fragment_description_0", R.layout.bottomsheet_fragment_description);
            sKeys.put("layout/bottomsheet_fragment_amenities_0", R.layout.bottomsheet_fragment_amenities);
            sKeys.put("layout/activity_listing_detail_media_0", R.layout.activity_listing_detail_media);
            sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
            sKeys.put("layout/fragment_customized_calculation_0", R.layout.fragment_customized_calculation);
            sKeys.put("layout/fragment_invite_collaborator_0", R.layout.fragment_invite_collaborator);
            sKeys.put("layout/bottomsheet_contact_0", R.layout.bottomsheet_contact);
            sKeys.put("layout/fragment_collaborate_filter_0", R.layout.fragment_collaborate_filter);
            sKeys.put("layout/fragment_collaborate_owner_filter_0", R.layout.fragment_collaborate_owner_filter);
            sKeys.put("layout/activity_link_to_collection_0", R.layout.activity_link_to_collection);
            sKeys.put("layout/fragment_media_photos_0", R.layout.fragment_media_photos);
            sKeys.put("layout/fragment_virtual_tour_list_0", R.layout.fragment_virtual_tour_list);
            sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
            sKeys.put("layout/view_open_house_0", R.layout.view_open_house);
            sKeys.put("layout/contact_date_picker_view_0", R.layout.contact_date_picker_view);
            sKeys.put("layout/section_listing_map_0", R.layout.section_listing_map);
            sKeys.put("layout/section_building_description_0", R.layout.section_building_description);
            sKeys.put("layout/section_contacts_0", R.layout.section_contacts);
            sKeys.put("layout/section_transit_0", R.layout.section_transit);
            sKeys.put("layout/sticky_list_agent_item_0", R.layout.sticky_list_agent_item);
            sKeys.put("layout/sticky_list_agents_header_0", R.layout.sticky_list_agents_header);
            sKeys.put("layout/section_sales_manager_agents_sticky_rv_0", R.layout.section_sales_manager_agents_sticky_rv);
            // This is the last key put. The block runs once, at class initialization, and the map
            // is only read after that, through getLayoutId.
            sKeys.put("layout/section_schools_0", R.layout.section_schools);
        }
    }
}
