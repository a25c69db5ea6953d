/*
 * Holds data-binding mapper rows in three shapes. layoutIds maps an R.layout id to a local LAYOUT_
 * constant, the switch methods turn that constant plus the root's tag into a binding, and sKeys
 * maps a tag string back to an R.layout id. A layout name ties its rows together: view_units gives
 * R.layout.view_units, LAYOUT_VIEWUNITS, the tag "layout/view_units_0" and ViewUnitsBinding, with
 * four class names that differ commented where they are built. getDataBinderViews takes an array
 * of roots; the createBinding methods take one root. Both tables and the cases list the layouts in
 * one shared alphabetical order.
 */
package com.cydevex.compass;

import unnamed.ActivityCollaborateFilterBinding;
import unnamed.ActivityEditTagsBinding;
import unnamed.ActivityEmptyStateViewBinding;
import unnamed.ActivityListingCommentsBinding;
import unnamed.ActivityListingMapV2Binding;
import unnamed.AddMoreLayoutBinding;
import unnamed.AddionalInfoRowBinding;
import unnamed.BottomsheetContactListingAgentBinding;
import unnamed.BottomsheetFragmentPublicRecordBinding;
import unnamed.BottomsheetStickyListBinding;
import unnamed.BuildingSectionBuildingFactsBinding;
import unnamed.ContactEmptyStateViewBinding;
import unnamed.DealListingSectionViewBinding;
import unnamed.DrawableItemAddNewContactBinding;
import unnamed.FragmentAboutContactActivityFilterBinding;
import unnamed.FragmentAboutContactDetailsBinding;
import unnamed.FragmentAboutContactOverviewBinding;
import unnamed.FragmentAboutContactToolsBinding;
import unnamed.FragmentAddCollabBinding;
import unnamed.FragmentAddDealDetailsBinding;
import unnamed.FragmentAgentBrandingOverwriteBinding;
import unnamed.FragmentAgentShareAppBinding;
import unnamed.FragmentAssignTaskBinding;
import unnamed.FragmentBuildingUnitsBinding;
import unnamed.FragmentClientDashboardBinding;
import unnamed.FragmentCollaborationShareBinding;
import unnamed.FragmentCollectionViewBinding;
import unnamed.FragmentContactShareBinding;
import unnamed.FragmentContactShareBottomSheetBinding;
import unnamed.FragmentContactsSharingBinding;
import unnamed.FragmentCreateActivityBinding;
import unnamed.FragmentCreateAddressBinding;
import unnamed.FragmentCreateCollectionMoreDetailsBinding;
import unnamed.FragmentCreateNoteBinding;
import unnamed.FragmentCreateSocialProfilesBinding;
import unnamed.FragmentCreateWebsiteBinding;
import unnamed.FragmentEditCollectionBinding;
import unnamed.FragmentFloorPlansFullViewBinding;
import unnamed.FragmentGenericErrorBinding;
import unnamed.FragmentImportFailureBinding;
import unnamed.FragmentImportPartialFailureBinding;
import unnamed.FragmentListingAgentBottomSheetBinding;
import unnamed.FragmentListingAgentMapBinding;
import unnamed.FragmentMcShareSheetBinding;
import unnamed.FragmentPanoramaMapBinding;
import unnamed.FragmentPendingConnectionBinding;
import unnamed.FragmentSavedSearchBinding;
import unnamed.FragmentSchoolsBottomSheetBinding;
import unnamed.FragmentSearchMapBinding;
import unnamed.FragmentSearchResultsBinding;
import unnamed.FragmentSelectDealStageBinding;
import unnamed.FragmentSettingsBinding;
import unnamed.FragmentSettingsSavedSearchBinding;
import unnamed.FragmentSimilarBuildingsBinding;
import unnamed.FragmentViewAddressBinding;
import unnamed.FragmentViewFloorPlansBinding;
import unnamed.FragmentViewNoteBinding;
import unnamed.GridImageViewBinding;
import unnamed.ItemBuildingPolicyBinding;
import unnamed.ItemBuildingUnitBinding;
import unnamed.ItemCarouselMediaGalleryBinding;
import unnamed.ItemCollaboratorBinding;
import unnamed.ItemCommentBinding;
import unnamed.ItemListingZoomImageGalleryBinding;
import unnamed.ItemMediaGalleryBinding;
import unnamed.ItemPersonBinding;
import unnamed.ItemPropertyDetailsStickyListBinding;
import unnamed.LayoutMcSharesheetBottomsheetBinding;
import unnamed.LayoutSchoolCardBinding;
import unnamed.LayoutSchoolsLayerOptionsBinding;
import unnamed.ListItemBuildingFactsBinding;
import unnamed.ListItemConfidentialDataBinding;
import unnamed.TwoColKeyValueListItemBinding;
import unnamed.ListSectionPublicRecordBinding;
import unnamed.NotificationSettingEmptyViewBinding;
import unnamed.SearchOmniboxViewBinding;
import unnamed.SectionBuildingInfoBinding;
import unnamed.SectionBuildingPoliciesBinding;
import unnamed.SectionBuildingPolicyBinding;
import unnamed.BuildingQuickLinksViewBinding;
import unnamed.SectionClientHeaderBinding;
import unnamed.SectionConfidentialDataBinding;
import unnamed.DealListingSingleLineBinding;
import unnamed.DescriptionViewDataBinding;
import unnamed.SectionDocumentsBinding;
import unnamed.SectionEmptyCollectionListingsBinding;
import unnamed.SectionKeyDetailsBinding;
import unnamed.ListingsCarouselBinding;
import unnamed.SectionMoreBinding;
import unnamed.SectionPaymentCalculatorBinding;
import unnamed.SectionPropertyDetailsBinding;
import unnamed.SectionPropertyHistoryBinding;
import unnamed.SectionQuickLinksBinding;
import unnamed.SectionSimilarHomesBinding;
import unnamed.SectionSummaryBinding;
import unnamed.SectionUnitsBinding;
import unnamed.SectionViewAllHomesBinding;
import unnamed.SheetListingDocumentsBinding;
import unnamed.SheetMapLayersBinding;
import unnamed.SheetSchoolsLayerListOptionsBinding;
import unnamed.SheetSchoolsLayerRatingBinding;
import unnamed.ShimmerCommentsScreenBinding;
import unnamed.StickyListSectionBinding;
import unnamed.TaskFilterItemBinding;
import unnamed.TaskTeamMemberItemBinding;
import unnamed.TasksFilterFragmentBinding;
import unnamed.TextKeyValueWithBulletBinding;
import unnamed.ViewAmenitiesBinding;
import unnamed.ViewBuildingInfoBinding;
import unnamed.ViewBuildingKeyDetailsBinding;
import unnamed.ViewBuildingPoliciesBinding;
import unnamed.ViewBuildingQuickLinksBinding;
import unnamed.ViewBuildingSummaryBinding;
import unnamed.ViewConfidentialDataBinding;
import unnamed.ViewDetailsSectionBinding;
import unnamed.ViewDisclaimerBinding;
import unnamed.ViewDocumentsBinding;
import unnamed.ViewListingAgentsBinding;
import unnamed.ViewListingDetailMapBinding;
import unnamed.ViewMediaGalleryBinding;
import unnamed.ViewPaymentCalculatorBinding;
import unnamed.ViewPropertyHistoryBinding;
import unnamed.ViewUnitsBinding;
import unnamed.VirtualTourContainerViewBinding;

/**
 * The rows of the app's {@link DataBinderMapperImpl} whose binding classes are not written yet (or
 * not in the build yet), kept here as they stood in the mapper so the mapper compiles and only
 * covers the layouts whose binding classes exist. When a binding class enters the build, move its
 * import, its layoutIds put, its case (under the method named above it) and its tag key back into
 * DataBinderMapperImpl. This file is not compiled (it is listed in build-excluded.txt).
 */
class DataBinderMapperPending {
    static {
        // Rows run alphabetically by layout name, and sKeys lists the same layouts in the same
        // order. A layout added here belongs at the same alphabetical spot there and gets its case
        // at the matching place in the block methods. A second put for an R.layout id already
        // present replaces the first row's constant, so only the later case stays reachable for
        // that layout.
        layoutIds.put(R.layout.activity_collaborate_filter, LAYOUT_ACTIVITYCOLLABORATEFILTER);
        layoutIds.put(R.layout.activity_edit_tags, LAYOUT_ACTIVITYEDITTAGS);
        layoutIds.put(R.layout.activity_empty_state_view, LAYOUT_ACTIVITYEMPTYSTATEVIEW);
        layoutIds.put(R.layout.activity_listing_comments, LAYOUT_ACTIVITYLISTINGCOMMENTS);
        layoutIds.put(R.layout.activity_listing_map_v2, LAYOUT_ACTIVITYLISTINGMAPV2);
        layoutIds.put(R.layout.add_more_layout, LAYOUT_ADDMORELAYOUT);
        // The spelling addional_info_row is the same in the R.layout name, the
        // LAYOUT_ADDIONALINFOROW constant, the tag literal, the sKeys key and
        // AddionalInfoRowBinding. Changing it in one place alone breaks the tag match or the
        // lookup.
        layoutIds.put(R.layout.addional_info_row, LAYOUT_ADDIONALINFOROW);
        layoutIds.put(R.layout.bottomsheet_contact_listing_agent, LAYOUT_BOTTOMSHEETCONTACTLISTINGAGENT);
        layoutIds.put(R.layout.bottomsheet_fragment_public_record, LAYOUT_BOTTOMSHEETFRAGMENTPUBLICRECORD);
        layoutIds.put(R.layout.contact_empty_state_view, LAYOUT_CONTACTEMPTYSTATEVIEW);
        layoutIds.put(R.layout.deal_listing_section_view, LAYOUT_DEALLISTINGSECTIONVIEW);
        layoutIds.put(R.layout.drawable_item_add_new_contact, LAYOUT_DRAWABLEITEMADDNEWCONTACT);
        layoutIds.put(R.layout.fragment_about_contact_activity_filter, LAYOUT_FRAGMENTABOUTCONTACTACTIVITYFILTER);
        layoutIds.put(R.layout.fragment_about_contact_details, LAYOUT_FRAGMENTABOUTCONTACTDETAILS);
        layoutIds.put(R.layout.fragment_about_contact_overview, LAYOUT_FRAGMENTABOUTCONTACTOVERVIEW);
        layoutIds.put(R.layout.fragment_about_contact_tools, LAYOUT_FRAGMENTABOUTCONTACTTOOLS);
        layoutIds.put(R.layout.fragment_add_collab, LAYOUT_FRAGMENTADDCOLLAB);
        layoutIds.put(R.layout.fragment_add_deal_details, LAYOUT_FRAGMENTADDDEALDETAILS);
        layoutIds.put(R.layout.fragment_agent_branding_overwrite, LAYOUT_FRAGMENTAGENTBRANDINGOVERWRITE);
        // fragment_agent_share_app is the first layout whose case sits in createBinding51To100;
        // the nineteen rows above it have their cases in createBinding1To50.
        layoutIds.put(R.layout.fragment_agent_share_app, LAYOUT_FRAGMENTAGENTSHAREAPP);
        layoutIds.put(R.layout.fragment_assign_task, LAYOUT_FRAGMENTASSIGNTASK);
        layoutIds.put(R.layout.fragment_collaboration_share, LAYOUT_FRAGMENTCOLLABORATIONSHARE);
        layoutIds.put(R.layout.fragment_contact_share, LAYOUT_FRAGMENTCONTACTSHARE);
        layoutIds.put(R.layout.fragment_contact_share_bottom_sheet, LAYOUT_FRAGMENTCONTACTSHAREBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_contacts_sharing, LAYOUT_FRAGMENTCONTACTSSHARING);
        layoutIds.put(R.layout.fragment_create_activity, LAYOUT_FRAGMENTCREATEACTIVITY);
        layoutIds.put(R.layout.fragment_create_address, LAYOUT_FRAGMENTCREATEADDRESS);
        layoutIds.put(R.layout.fragment_create_collection_more_details, LAYOUT_FRAGMENTCREATECOLLECTIONMOREDETAILS);
        layoutIds.put(R.layout.fragment_create_note, LAYOUT_FRAGMENTCREATENOTE);
        layoutIds.put(R.layout.fragment_create_social_profiles, LAYOUT_FRAGMENTCREATESOCIALPROFILES);
        layoutIds.put(R.layout.fragment_create_website, LAYOUT_FRAGMENTCREATEWEBSITE);
        layoutIds.put(R.layout.fragment_edit_collection, LAYOUT_FRAGMENTEDITCOLLECTION);
        layoutIds.put(R.layout.fragment_floor_plans_full_view, LAYOUT_FRAGMENTFLOORPLANSFULLVIEW);
        layoutIds.put(R.layout.fragment_import_failure, LAYOUT_FRAGMENTIMPORTFAILURE);
        layoutIds.put(R.layout.fragment_import_partial_failure, LAYOUT_FRAGMENTIMPORTPARTIALFAILURE);
        layoutIds.put(R.layout.fragment_listing_agent_bottom_sheet, LAYOUT_FRAGMENTLISTINGAGENTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_listing_agent_map, LAYOUT_FRAGMENTLISTINGAGENTMAP);
        // fragment_mc_share_sheet opens the rows whose cases sit in createBinding101To150; the
        // eighteen rows from fragment_agent_share_app to fragment_listing_agent_map belong to
        // createBinding51To100.
        layoutIds.put(R.layout.fragment_mc_share_sheet, LAYOUT_FRAGMENTMCSHARESHEET);
        layoutIds.put(R.layout.fragment_panorama_map, LAYOUT_FRAGMENTPANORAMAMAP);
        layoutIds.put(R.layout.fragment_pending_connection, LAYOUT_FRAGMENTPENDINGCONNECTION);
        layoutIds.put(R.layout.fragment_saved_search, LAYOUT_FRAGMENTSAVEDSEARCH);
        layoutIds.put(R.layout.fragment_schools_bottom_sheet, LAYOUT_FRAGMENTSCHOOLSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_search_map, LAYOUT_FRAGMENTSEARCHMAP);
        layoutIds.put(R.layout.fragment_search_results, LAYOUT_FRAGMENTSEARCHRESULTS);
        layoutIds.put(R.layout.fragment_select_deal_stage, LAYOUT_FRAGMENTSELECTDEALSTAGE);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.fragment_settings_saved_search, LAYOUT_FRAGMENTSETTINGSSAVEDSEARCH);
        layoutIds.put(R.layout.fragment_similar_buildings, LAYOUT_FRAGMENTSIMILARBUILDINGS);
        layoutIds.put(R.layout.fragment_view_address, LAYOUT_FRAGMENTVIEWADDRESS);
        layoutIds.put(R.layout.fragment_view_floor_plans, LAYOUT_FRAGMENTVIEWFLOORPLANS);
        layoutIds.put(R.layout.fragment_view_note, LAYOUT_FRAGMENTVIEWNOTE);
        layoutIds.put(R.layout.grid_image_view, LAYOUT_GRIDIMAGEVIEW);
        layoutIds.put(R.layout.item_building_policy, LAYOUT_ITEMBUILDINGPOLICY);
        layoutIds.put(R.layout.item_building_unit, LAYOUT_ITEMBUILDINGUNIT);
        layoutIds.put(R.layout.item_carousel_media_gallery, LAYOUT_ITEMCAROUSELMEDIAGALLERY);
        layoutIds.put(R.layout.item_collaborator, LAYOUT_ITEMCOLLABORATOR);
        layoutIds.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        layoutIds.put(R.layout.item_listing_zoom_image_gallery, LAYOUT_ITEMLISTINGZOOMIMAGEGALLERY);
        layoutIds.put(R.layout.item_media_gallery, LAYOUT_ITEMMEDIAGALLERY);
        // item_person opens the rows whose cases sit in createBinding151To200; the twenty-two rows
        // from fragment_mc_share_sheet to item_media_gallery belong to createBinding101To150.
        layoutIds.put(R.layout.item_person, LAYOUT_ITEMPERSON);
        layoutIds.put(R.layout.item_property_details_sticky_list, LAYOUT_ITEMPROPERTYDETAILSSTICKYLIST);
        layoutIds.put(R.layout.layout_mc_sharesheet_bottomsheet, LAYOUT_LAYOUTMCSHARESHEETBOTTOMSHEET);
        // layout_school_card is the only row before view_amenities whose layout also has a case in
        // getDataBinderViews, and the only case in its block that wraps the view in an array.
        layoutIds.put(R.layout.layout_school_card, LAYOUT_LAYOUTSCHOOLCARD);
        layoutIds.put(R.layout.layout_schools_layer_options, LAYOUT_LAYOUTSCHOOLSLAYEROPTIONS);
        layoutIds.put(R.layout.list_item_building_facts, LAYOUT_LISTITEMBUILDINGFACTS);
        layoutIds.put(R.layout.list_item_confidential_data, LAYOUT_LISTITEMCONFIDENTIALDATA);
        // A search for TwoColKeyValueListItemBinding finds no row here: the layout name, the
        // constant and the sKeys key all use list_item_public_record, and only the case's
        // constructor call names the other class.
        layoutIds.put(R.layout.list_item_public_record, LAYOUT_LISTITEMPUBLICRECORD);
        layoutIds.put(R.layout.list_section_public_record, LAYOUT_LISTSECTIONPUBLICRECORD);
        layoutIds.put(R.layout.notification_setting_empty_view, LAYOUT_NOTIFICATIONSETTINGEMPTYVIEW);
        layoutIds.put(R.layout.search_omnibox_view, LAYOUT_SEARCHOMNIBOXVIEW);
        layoutIds.put(R.layout.section_building_info, LAYOUT_SECTIONBUILDINGINFO);
        layoutIds.put(R.layout.section_building_policy, LAYOUT_SECTIONBUILDINGPOLICY);
        // section_building_quick_links and view_building_quick_links are separate rows with their
        // own constants and tags. The first is built from one view by
        // BuildingQuickLinksViewBinding; the second goes through the View[] constructor of
        // ViewBuildingQuickLinksBinding.
        layoutIds.put(R.layout.section_building_quick_links, LAYOUT_SECTIONBUILDINGQUICKLINKS);
        layoutIds.put(R.layout.section_client_header, LAYOUT_SECTIONCLIENTHEADER);
        layoutIds.put(R.layout.section_confidential_data, LAYOUT_SECTIONCONFIDENTIALDATA);
        layoutIds.put(R.layout.section_deal_listing_single_line, LAYOUT_SECTIONDEALLISTINGSINGLELINE);
        layoutIds.put(R.layout.section_description, LAYOUT_SECTIONDESCRIPTION);
        layoutIds.put(R.layout.section_documents, LAYOUT_SECTIONDOCUMENTS);
        layoutIds.put(R.layout.section_key_details, LAYOUT_SECTIONKEYDETAILS);
        // section_payment_calculator opens the rows whose cases sit in createBinding201To250; the
        // twenty rows from item_person to section_key_details belong to createBinding151To200.
        layoutIds.put(R.layout.section_payment_calculator, LAYOUT_SECTIONPAYMENTCALCULATOR);
        layoutIds.put(R.layout.section_property_details, LAYOUT_SECTIONPROPERTYDETAILS);
        layoutIds.put(R.layout.section_property_history, LAYOUT_SECTIONPROPERTYHISTORY);
        layoutIds.put(R.layout.section_quick_links, LAYOUT_SECTIONQUICKLINKS);
        layoutIds.put(R.layout.section_similar_homes, LAYOUT_SECTIONSIMILARHOMES);
        layoutIds.put(R.layout.section_summary, LAYOUT_SECTIONSUMMARY);
        layoutIds.put(R.layout.section_view_all_homes, LAYOUT_SECTIONVIEWALLHOMES);
        layoutIds.put(R.layout.sheet_listing_documents, LAYOUT_SHEETLISTINGDOCUMENTS);
        layoutIds.put(R.layout.sheet_map_layers, LAYOUT_SHEETMAPLAYERS);
        layoutIds.put(R.layout.sheet_schools_layer_list_options, LAYOUT_SHEETSCHOOLSLAYERLISTOPTIONS);
        layoutIds.put(R.layout.sheet_schools_layer_rating, LAYOUT_SHEETSCHOOLSLAYERRATING);
        layoutIds.put(R.layout.shimmer_comments_screen, LAYOUT_SHIMMERCOMMENTSSCREEN);
        layoutIds.put(R.layout.sticky_list_section, LAYOUT_STICKYLISTSECTION);
        layoutIds.put(R.layout.task_filter_item, LAYOUT_TASKFILTERITEM);
        layoutIds.put(R.layout.task_team_member_item, LAYOUT_TASKTEAMMEMBERITEM);
        layoutIds.put(R.layout.tasks_filter_fragment, LAYOUT_TASKSFILTERFRAGMENT);
        layoutIds.put(R.layout.text_key_value_with_bullet, LAYOUT_TEXTKEYVALUEWITHBULLET);
        // Each of the fifteen rows from view_amenities to view_units names a layout that also has
        // a case in getDataBinderViews; with layout_school_card they make up that switch's sixteen
        // cases.
        layoutIds.put(R.layout.view_amenities, LAYOUT_VIEWAMENITIES);
        layoutIds.put(R.layout.view_building_info, LAYOUT_VIEWBUILDINGINFO);
        layoutIds.put(R.layout.view_building_key_details, LAYOUT_VIEWBUILDINGKEYDETAILS);
        layoutIds.put(R.layout.view_building_policies, LAYOUT_VIEWBUILDINGPOLICIES);
        layoutIds.put(R.layout.view_building_quick_links, LAYOUT_VIEWBUILDINGQUICKLINKS);
        layoutIds.put(R.layout.view_building_summary, LAYOUT_VIEWBUILDINGSUMMARY);
        layoutIds.put(R.layout.view_confidential_data, LAYOUT_VIEWCONFIDENTIALDATA);
        // view_disclaimer opens the rows whose cases sit in createBinding251To274; the twenty-four
        // rows from section_payment_calculator to view_confidential_data belong to
        // createBinding201To250.
        layoutIds.put(R.layout.view_disclaimer, LAYOUT_VIEWDISCLAIMER);
        layoutIds.put(R.layout.view_documents, LAYOUT_VIEWDOCUMENTS);
        layoutIds.put(R.layout.view_listing_agents, LAYOUT_VIEWLISTINGAGENTS);
        layoutIds.put(R.layout.view_listing_detail_map, LAYOUT_VIEWLISTINGDETAILMAP);
        layoutIds.put(R.layout.view_media_gallery, LAYOUT_VIEWMEDIAGALLERY);
        layoutIds.put(R.layout.view_payment_calculator, LAYOUT_VIEWPAYMENTCALCULATOR);
        layoutIds.put(R.layout.view_property_history, LAYOUT_VIEWPROPERTYHISTORY);
        layoutIds.put(R.layout.view_units, LAYOUT_VIEWUNITS);
        // virtual_tour_container_view is the last row and the ninth case of createBinding251To274.
        // Unlike the view_ rows just above it, its case passes the single view, and it has no case
        // in getDataBinderViews.
        layoutIds.put(R.layout.virtual_tour_container_view, LAYOUT_VIRTUALTOURCONTAINERVIEW);
    }

    // rows of DataBinderMapperImpl.getDataBinder[]
    void getDataBinderViews() {
        // Dispatches on the same LAYOUT_ constants as the single-root blocks but hands over the
        // whole views array. The sixteen layouts here are exactly those that the single-root
        // blocks wrap in a one-element array, and no other single-root case wraps its view. A
        // layout added to one of these sets and not the other leaves one path with no matching
        // case. A constant with no case here passes the switch without reaching any constructor.
        switch(localizedLayoutId) {
                // Every layout in this switch is also handled in the single-root blocks, where its
                // one root is wrapped in a one-element View array. Both paths call the same View[]
                // constructor, so a change to that constructor affects both.
                case  LAYOUT_LAYOUTSCHOOLCARD: {
                    // This literal equals the sKeys key for layout_school_card character for
                    // character. A tag such as "layout/layout_school_card_1" fails the exact
                    // equals and reaches the throw below with that value in its message.
                    if ("layout/layout_school_card_0".equals(tag)) {
                        return new LayoutSchoolCardBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_school_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWAMENITIES: {
                    if ("layout/view_amenities_0".equals(tag)) {
                        return new ViewAmenitiesBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_amenities is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBUILDINGINFO: {
                    // view_building_info and section_building_info are distinct layouts with
                    // distinct binding classes; only the view_ one has a case in this switch.
                    if ("layout/view_building_info_0".equals(tag)) {
                        return new ViewBuildingInfoBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_building_info is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBUILDINGKEYDETAILS: {
                    // view_building_key_details is not section_key_details: the section layout is
                    // built from one view by SectionKeyDetailsBinding and has no case here.
                    if ("layout/view_building_key_details_0".equals(tag)) {
                        return new ViewBuildingKeyDetailsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_building_key_details is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBUILDINGPOLICIES: {
                    if ("layout/view_building_policies_0".equals(tag)) {
                        return new ViewBuildingPoliciesBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_building_policies is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBUILDINGQUICKLINKS: {
                    if ("layout/view_building_quick_links_0".equals(tag)) {
                        return new ViewBuildingQuickLinksBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_building_quick_links is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBUILDINGSUMMARY: {
                    // view_building_summary here and section_summary in createBinding201To250 bind
                    // through different classes; only the view_ layout takes an array of roots.
                    if ("layout/view_building_summary_0".equals(tag)) {
                        return new ViewBuildingSummaryBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_building_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCONFIDENTIALDATA: {
                    // Three layouts carry confidential_data in their names: list_item_, section_
                    // and view_. Only view_confidential_data has a case in this switch.
                    if ("layout/view_confidential_data_0".equals(tag)) {
                        return new ViewConfidentialDataBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_confidential_data is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDISCLAIMER: {
                    if ("layout/view_disclaimer_0".equals(tag)) {
                        return new ViewDisclaimerBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_disclaimer is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDOCUMENTS: {
                    // view_documents, section_documents and sheet_listing_documents each have
                    // their own tag and class; only view_documents reaches this switch.
                    if ("layout/view_documents_0".equals(tag)) {
                        return new ViewDocumentsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_documents is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLISTINGAGENTS: {
                    if ("layout/view_listing_agents_0".equals(tag)) {
                        return new ViewListingAgentsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_listing_agents is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLISTINGDETAILMAP: {
                    if ("layout/view_listing_detail_map_0".equals(tag)) {
                        return new ViewListingDetailMapBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_listing_detail_map is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMEDIAGALLERY: {
                    if ("layout/view_media_gallery_0".equals(tag)) {
                        return new ViewMediaGalleryBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_media_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYMENTCALCULATOR: {
                    // view_payment_calculator takes the roots array here, while
                    // section_payment_calculator is built from a single view by
                    // SectionPaymentCalculatorBinding.
                    if ("layout/view_payment_calculator_0".equals(tag)) {
                        return new ViewPaymentCalculatorBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_payment_calculator is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPROPERTYHISTORY: {
                    if ("layout/view_property_history_0".equals(tag)) {
                        return new ViewPropertyHistoryBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_property_history is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWUNITS: {
                    // view_units is the last case of this switch and, in layoutIds order, the last
                    // layout built through a View[] constructor.
                    if ("layout/view_units_0".equals(tag)) {
                        return new ViewUnitsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_units is invalid. Received: " + tag);
                }
        }
    }

    // rows of DataBinderMapperImpl.createBinding1To50
    void createBinding1To50() {
        // Covers the nineteen layouts from activity_collaborate_filter to
        // fragment_agent_branding_overwrite, in layoutIds order. Each case passes the single root
        // view straight to its binding's constructor; none wraps it in an array, as none of these
        // layouts has a case in getDataBinderViews.
        switch(localizedLayoutId) {
            // Every case follows the same rule. An exact match on "layout/<name>_0" builds the
            // binding; any other non-null tag throws IllegalArgumentException with the received
            // value. The literal is on the left of equals, so the comparison itself cannot throw.
            case  LAYOUT_ACTIVITYCOLLABORATEFILTER: {
                // A null tag fails this equals as well and reaches the throw, whose message then
                // ends in "Received: null".
                if ("layout/activity_collaborate_filter_0".equals(tag)) {
                    return new ActivityCollaborateFilterBinding(component, view);
                }
                // The message names the layout this case expected, not the one received. A tag of
                // "layout/activity_edit_tags_0" arriving here gives "The tag for
                // activity_collaborate_filter is invalid. Received: layout/activity_edit_tags_0",
                // which shows that the constant and the tag point at two different layouts.
                throw new IllegalArgumentException("The tag for activity_collaborate_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITTAGS: {
                if ("layout/activity_edit_tags_0".equals(tag)) {
                    return new ActivityEditTagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_tags is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEMPTYSTATEVIEW: {
                if ("layout/activity_empty_state_view_0".equals(tag)) {
                    return new ActivityEmptyStateViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_empty_state_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLISTINGCOMMENTS: {
                if ("layout/activity_listing_comments_0".equals(tag)) {
                    return new ActivityListingCommentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_listing_comments is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLISTINGMAPV2: {
                if ("layout/activity_listing_map_v2_0".equals(tag)) {
                    return new ActivityListingMapV2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_listing_map_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDMORELAYOUT: {
                if ("layout/add_more_layout_0".equals(tag)) {
                    return new AddMoreLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_more_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDIONALINFOROW: {
                // Tag literal and class keep the addional spelling of the layoutIds row, so all of
                // them change together or not at all.
                if ("layout/addional_info_row_0".equals(tag)) {
                    return new AddionalInfoRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for addional_info_row is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETCONTACTLISTINGAGENT: {
                if ("layout/bottomsheet_contact_listing_agent_0".equals(tag)) {
                    return new BottomsheetContactListingAgentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_contact_listing_agent is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETFRAGMENTPUBLICRECORD: {
                if ("layout/bottomsheet_fragment_public_record_0".equals(tag)) {
                    return new BottomsheetFragmentPublicRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_fragment_public_record is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTACTEMPTYSTATEVIEW: {
                if ("layout/contact_empty_state_view_0".equals(tag)) {
                    return new ContactEmptyStateViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_empty_state_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DEALLISTINGSECTIONVIEW: {
                if ("layout/deal_listing_section_view_0".equals(tag)) {
                    return new DealListingSectionViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for deal_listing_section_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DRAWABLEITEMADDNEWCONTACT: {
                if ("layout/drawable_item_add_new_contact_0".equals(tag)) {
                    return new DrawableItemAddNewContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for drawable_item_add_new_contact is invalid. Received: " + tag);
            }
            // The four fragment_about_contact_ cases share a prefix but each matches only its full
            // literal, so "layout/fragment_about_contact_details_0" never satisfies the activity
            // filter, overview or tools case.
            case  LAYOUT_FRAGMENTABOUTCONTACTACTIVITYFILTER: {
                if ("layout/fragment_about_contact_activity_filter_0".equals(tag)) {
                    return new FragmentAboutContactActivityFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_contact_activity_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTCONTACTDETAILS: {
                if ("layout/fragment_about_contact_details_0".equals(tag)) {
                    return new FragmentAboutContactDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_contact_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTCONTACTOVERVIEW: {
                if ("layout/fragment_about_contact_overview_0".equals(tag)) {
                    return new FragmentAboutContactOverviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_contact_overview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTCONTACTTOOLS: {
                if ("layout/fragment_about_contact_tools_0".equals(tag)) {
                    return new FragmentAboutContactToolsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_contact_tools is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDCOLLAB: {
                if ("layout/fragment_add_collab_0".equals(tag)) {
                    return new FragmentAddCollabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_collab is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDDEALDETAILS: {
                if ("layout/fragment_add_deal_details_0".equals(tag)) {
                    return new FragmentAddDealDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_deal_details is invalid. Received: " + tag);
            }
            // Last case of this block; fragment_agent_share_app, next in layoutIds order, has its
            // case in createBinding51To100.
            case  LAYOUT_FRAGMENTAGENTBRANDINGOVERWRITE: {
                if ("layout/fragment_agent_branding_overwrite_0".equals(tag)) {
                    return new FragmentAgentBrandingOverwriteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_agent_branding_overwrite is invalid. Received: " + tag);
            }
        }
    }

    // rows of DataBinderMapperImpl.createBinding51To100
    void createBinding51To100() {
        // Covers the eighteen layouts from fragment_agent_share_app to fragment_listing_agent_map.
        // Like the block before it, each case builds its binding from the single root view.
        switch(localizedLayoutId) {
            // Local id 51, the first id of this block: (51 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTAGENTSHAREAPP: {
                if ("layout/fragment_agent_share_app_0".equals(tag)) {
                    return new FragmentAgentShareAppBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_agent_share_app is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTASSIGNTASK: {
                if ("layout/fragment_assign_task_0".equals(tag)) {
                    return new FragmentAssignTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assign_task is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLLABORATIONSHARE: {
                if ("layout/fragment_collaboration_share_0".equals(tag)) {
                    return new FragmentCollaborationShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collaboration_share is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTACTSHARE: {
                if ("layout/fragment_contact_share_0".equals(tag)) {
                    return new FragmentContactShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_share is invalid. Received: " + tag);
            }
            // equals is exact, so "layout/fragment_contact_share_0" does not match this case even
            // though it is a prefix of this case's literal; each of the two layouts keeps its own
            // case and class.
            case  LAYOUT_FRAGMENTCONTACTSHAREBOTTOMSHEET: {
                if ("layout/fragment_contact_share_bottom_sheet_0".equals(tag)) {
                    return new FragmentContactShareBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_share_bottom_sheet is invalid. Received: " + tag);
            }
            // fragment_contacts_sharing is a third layout beside the two fragment_contact_share
            // ones, with its own tag and FragmentContactsSharingBinding.
            case  LAYOUT_FRAGMENTCONTACTSSHARING: {
                if ("layout/fragment_contacts_sharing_0".equals(tag)) {
                    return new FragmentContactsSharingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contacts_sharing is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEACTIVITY: {
                if ("layout/fragment_create_activity_0".equals(tag)) {
                    return new FragmentCreateActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEADDRESS: {
                if ("layout/fragment_create_address_0".equals(tag)) {
                    return new FragmentCreateAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_address is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATECOLLECTIONMOREDETAILS: {
                if ("layout/fragment_create_collection_more_details_0".equals(tag)) {
                    return new FragmentCreateCollectionMoreDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_collection_more_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATENOTE: {
                if ("layout/fragment_create_note_0".equals(tag)) {
                    return new FragmentCreateNoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_note is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATESOCIALPROFILES: {
                if ("layout/fragment_create_social_profiles_0".equals(tag)) {
                    return new FragmentCreateSocialProfilesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_social_profiles is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEWEBSITE: {
                if ("layout/fragment_create_website_0".equals(tag)) {
                    return new FragmentCreateWebsiteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_website is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEDITCOLLECTION: {
                if ("layout/fragment_edit_collection_0".equals(tag)) {
                    return new FragmentEditCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_collection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFLOORPLANSFULLVIEW: {
                if ("layout/fragment_floor_plans_full_view_0".equals(tag)) {
                    return new FragmentFloorPlansFullViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_floor_plans_full_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTIMPORTFAILURE: {
                if ("layout/fragment_import_failure_0".equals(tag)) {
                    return new FragmentImportFailureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_import_failure is invalid. Received: " + tag);
            }
            // fragment_import_partial_failure and fragment_import_failure differ only by the
            // partial_ part; each builds its own binding class from the single view.
            case  LAYOUT_FRAGMENTIMPORTPARTIALFAILURE: {
                if ("layout/fragment_import_partial_failure_0".equals(tag)) {
                    return new FragmentImportPartialFailureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_import_partial_failure is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLISTINGAGENTBOTTOMSHEET: {
                if ("layout/fragment_listing_agent_bottom_sheet_0".equals(tag)) {
                    return new FragmentListingAgentBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_listing_agent_bottom_sheet is invalid. Received: " + tag);
            }
            // Last case of this block; fragment_mc_share_sheet, next in layoutIds order, is
            // handled in createBinding101To150.
            case  LAYOUT_FRAGMENTLISTINGAGENTMAP: {
                if ("layout/fragment_listing_agent_map_0".equals(tag)) {
                    return new FragmentListingAgentMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_listing_agent_map is invalid. Received: " + tag);
            }
            // Local id 100, the last id in block 1: (100 - 1) / 50 = 1.
        }
    }

    // rows of DataBinderMapperImpl.createBinding101To150
    void createBinding101To150() {
        // Covers the twenty-two layouts from fragment_mc_share_sheet to item_media_gallery; every
        // case here builds from the single root view.
        switch(localizedLayoutId) {
            // Local id 101, the first id of this block: (101 - 1) / 50 = 2.
            case  LAYOUT_FRAGMENTMCSHARESHEET: {
                if ("layout/fragment_mc_share_sheet_0".equals(tag)) {
                    return new FragmentMcShareSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mc_share_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPANORAMAMAP: {
                if ("layout/fragment_panorama_map_0".equals(tag)) {
                    return new FragmentPanoramaMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_panorama_map is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPENDINGCONNECTION: {
                if ("layout/fragment_pending_connection_0".equals(tag)) {
                    return new FragmentPendingConnectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_connection is invalid. Received: " + tag);
            }
            // fragment_saved_search and fragment_settings_saved_search, further down, are separate
            // layouts; neither tag matches the other's case.
            case  LAYOUT_FRAGMENTSAVEDSEARCH: {
                if ("layout/fragment_saved_search_0".equals(tag)) {
                    return new FragmentSavedSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCHOOLSBOTTOMSHEET: {
                if ("layout/fragment_schools_bottom_sheet_0".equals(tag)) {
                    return new FragmentSchoolsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schools_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHMAP: {
                if ("layout/fragment_search_map_0".equals(tag)) {
                    return new FragmentSearchMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_map is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHRESULTS: {
                if ("layout/fragment_search_results_0".equals(tag)) {
                    return new FragmentSearchResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTDEALSTAGE: {
                if ("layout/fragment_select_deal_stage_0".equals(tag)) {
                    return new FragmentSelectDealStageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_deal_stage is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            // "layout/fragment_settings_0" and this literal share their start but are not equal,
            // so a fragment_settings root never reaches FragmentSettingsSavedSearchBinding.
            case  LAYOUT_FRAGMENTSETTINGSSAVEDSEARCH: {
                if ("layout/fragment_settings_saved_search_0".equals(tag)) {
                    return new FragmentSettingsSavedSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_saved_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMILARBUILDINGS: {
                if ("layout/fragment_similar_buildings_0".equals(tag)) {
                    return new FragmentSimilarBuildingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_similar_buildings is invalid. Received: " + tag);
            }
            // The fragment_view_ layouts are built from one view; only layouts whose names begin
            // with view_ itself take the array path.
            case  LAYOUT_FRAGMENTVIEWADDRESS: {
                if ("layout/fragment_view_address_0".equals(tag)) {
                    return new FragmentViewAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_address is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWFLOORPLANS: {
                if ("layout/fragment_view_floor_plans_0".equals(tag)) {
                    return new FragmentViewFloorPlansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_floor_plans is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWNOTE: {
                if ("layout/fragment_view_note_0".equals(tag)) {
                    return new FragmentViewNoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_note is invalid. Received: " + tag);
            }
            // grid_image_view starts with a prefix no other row uses, so its row sits between the
            // fragment_ and item_ rows in the shared order.
            case  LAYOUT_GRIDIMAGEVIEW: {
                if ("layout/grid_image_view_0".equals(tag)) {
                    return new GridImageViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for grid_image_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBUILDINGPOLICY: {
                if ("layout/item_building_policy_0".equals(tag)) {
                    return new ItemBuildingPolicyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_building_policy is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBUILDINGUNIT: {
                if ("layout/item_building_unit_0".equals(tag)) {
                    return new ItemBuildingUnitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_building_unit is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCAROUSELMEDIAGALLERY: {
                if ("layout/item_carousel_media_gallery_0".equals(tag)) {
                    return new ItemCarouselMediaGalleryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_carousel_media_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOLLABORATOR: {
                if ("layout/item_collaborator_0".equals(tag)) {
                    return new ItemCollaboratorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_collaborator is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMENT: {
                if ("layout/item_comment_0".equals(tag)) {
                    return new ItemCommentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
            }
            // item_listing_zoom_image_gallery, item_media_gallery and item_carousel_media_gallery
            // each map to their own class; the view_media_gallery layout is a fourth, built
            // through an array.
            case  LAYOUT_ITEMLISTINGZOOMIMAGEGALLERY: {
                if ("layout/item_listing_zoom_image_gallery_0".equals(tag)) {
                    return new ItemListingZoomImageGalleryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_listing_zoom_image_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEDIAGALLERY: {
                if ("layout/item_media_gallery_0".equals(tag)) {
                    return new ItemMediaGalleryBinding(component, view);
                }
                // Last case of this block; item_person, next in layoutIds order, has its case in
                // createBinding151To200.
                throw new IllegalArgumentException("The tag for item_media_gallery is invalid. Received: " + tag);
            }
            // Local id 150, the last id in block 2: (150 - 1) / 50 = 2.
        }
    }

    // rows of DataBinderMapperImpl.createBinding151To200
    void createBinding151To200() {
        // Covers the twenty layouts from item_person to section_key_details. Only
        // layout_school_card among them is built through a one-element array; the rest pass the
        // single view.
        switch(localizedLayoutId) {
            // Local id 151, the first id of this block: (151 - 1) / 50 = 3.
            case  LAYOUT_ITEMPERSON: {
                if ("layout/item_person_0".equals(tag)) {
                    return new ItemPersonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_person is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROPERTYDETAILSSTICKYLIST: {
                if ("layout/item_property_details_sticky_list_0".equals(tag)) {
                    return new ItemPropertyDetailsStickyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_property_details_sticky_list is invalid. Received: " + tag);
            }
            // This layout's name has sharesheet as one word and bottomsheet as one word, while
            // fragment_mc_share_sheet splits share_sheet; the tag and class follow each name as it
            // stands.
            case  LAYOUT_LAYOUTMCSHARESHEETBOTTOMSHEET: {
                if ("layout/layout_mc_sharesheet_bottomsheet_0".equals(tag)) {
                    return new LayoutMcSharesheetBottomsheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_mc_sharesheet_bottomsheet is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSCHOOLCARD: {
                if ("layout/layout_school_card_0".equals(tag)) {
                    // This binding only has a View[] constructor, so the single root is wrapped in
                    // a one-element array. This is the same constructor the multi-root
                    // createBinding uses for this layout.
                    return new LayoutSchoolCardBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_school_card is invalid. Received: " + tag);
            }
            // layout_schools_layer_options and sheet_schools_layer_list_options are separate
            // layouts; each tag matches only its own case.
            case  LAYOUT_LAYOUTSCHOOLSLAYEROPTIONS: {
                if ("layout/layout_schools_layer_options_0".equals(tag)) {
                    return new LayoutSchoolsLayerOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_schools_layer_options is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMBUILDINGFACTS: {
                if ("layout/list_item_building_facts_0".equals(tag)) {
                    return new ListItemBuildingFactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_building_facts is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMCONFIDENTIALDATA: {
                if ("layout/list_item_confidential_data_0".equals(tag)) {
                    return new ListItemConfidentialDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_confidential_data is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMPUBLICRECORD: {
                if ("layout/list_item_public_record_0".equals(tag)) {
                    // list_item_public_record is bound by TwoColKeyValueListItemBinding.
                    return new TwoColKeyValueListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_public_record is invalid. Received: " + tag);
            }
            // list_section_public_record keeps the class named after its layout, unlike
            // list_item_public_record just above it.
            case  LAYOUT_LISTSECTIONPUBLICRECORD: {
                if ("layout/list_section_public_record_0".equals(tag)) {
                    return new ListSectionPublicRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_section_public_record is invalid. Received: " + tag);
            }
            case  LAYOUT_NOTIFICATIONSETTINGEMPTYVIEW: {
                if ("layout/notification_setting_empty_view_0".equals(tag)) {
                    return new NotificationSettingEmptyViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for notification_setting_empty_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SEARCHOMNIBOXVIEW: {
                if ("layout/search_omnibox_view_0".equals(tag)) {
                    return new SearchOmniboxViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_omnibox_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONBUILDINGINFO: {
                if ("layout/section_building_info_0".equals(tag)) {
                    return new SectionBuildingInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_info is invalid. Received: " + tag);
            }
            // section_building_policy, item_building_policy and view_building_policies are three
            // layouts with three classes; only the view_ one is built through an array.
            case  LAYOUT_SECTIONBUILDINGPOLICY: {
                if ("layout/section_building_policy_0".equals(tag)) {
                    return new SectionBuildingPolicyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_policy is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONBUILDINGQUICKLINKS: {
                if ("layout/section_building_quick_links_0".equals(tag)) {
                    // section_building_quick_links is bound by BuildingQuickLinksViewBinding.
                    // view_building_quick_links has its own class.
                    return new BuildingQuickLinksViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_building_quick_links is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONCLIENTHEADER: {
                if ("layout/section_client_header_0".equals(tag)) {
                    return new SectionClientHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_client_header is invalid. Received: " + tag);
            }
            // section_confidential_data takes the single view here; view_confidential_data, the
            // array-built one, is in createBinding201To250.
            case  LAYOUT_SECTIONCONFIDENTIALDATA: {
                if ("layout/section_confidential_data_0".equals(tag)) {
                    return new SectionConfidentialDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_confidential_data is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONDEALLISTINGSINGLELINE: {
                if ("layout/section_deal_listing_single_line_0".equals(tag)) {
                    // section_deal_listing_single_line is bound by DealListingSingleLineBinding.
                    return new DealListingSingleLineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_deal_listing_single_line is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONDESCRIPTION: {
                if ("layout/section_description_0".equals(tag)) {
                    // section_description is bound by DescriptionViewDataBinding.
                    return new DescriptionViewDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_description is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONDOCUMENTS: {
                if ("layout/section_documents_0".equals(tag)) {
                    return new SectionDocumentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_documents is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONKEYDETAILS: {
                if ("layout/section_key_details_0".equals(tag)) {
                    return new SectionKeyDetailsBinding(component, view);
                }
                // Last case of this block; section_payment_calculator, next in layoutIds order,
                // has its case in createBinding201To250.
                throw new IllegalArgumentException("The tag for section_key_details is invalid. Received: " + tag);
            }
            // Local id 200, the last id in block 3: (200 - 1) / 50 = 3.
        }
    }

    // rows of DataBinderMapperImpl.createBinding201To250
    void createBinding201To250() {
        // Covers the twenty-four layouts from section_payment_calculator to
        // view_confidential_data. The first seventeen cases pass the single view; the last seven
        // wrap it in an array.
        switch(localizedLayoutId) {
            case  LAYOUT_SECTIONPAYMENTCALCULATOR: {
                if ("layout/section_payment_calculator_0".equals(tag)) {
                    return new SectionPaymentCalculatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_payment_calculator is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONPROPERTYDETAILS: {
                if ("layout/section_property_details_0".equals(tag)) {
                    return new SectionPropertyDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_property_details is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONPROPERTYHISTORY: {
                if ("layout/section_property_history_0".equals(tag)) {
                    return new SectionPropertyHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_property_history is invalid. Received: " + tag);
            }
            // section_quick_links binds through SectionQuickLinksBinding, not the
            // BuildingQuickLinksViewBinding used for section_building_quick_links.
            case  LAYOUT_SECTIONQUICKLINKS: {
                if ("layout/section_quick_links_0".equals(tag)) {
                    return new SectionQuickLinksBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_quick_links is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONSIMILARHOMES: {
                if ("layout/section_similar_homes_0".equals(tag)) {
                    return new SectionSimilarHomesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_similar_homes is invalid. Received: " + tag);
            }
            // section_summary is built from one view; view_building_summary, later in this block,
            // goes through the array constructor.
            case  LAYOUT_SECTIONSUMMARY: {
                if ("layout/section_summary_0".equals(tag)) {
                    return new SectionSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_SECTIONVIEWALLHOMES: {
                if ("layout/section_view_all_homes_0".equals(tag)) {
                    return new SectionViewAllHomesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_view_all_homes is invalid. Received: " + tag);
            }
            case  LAYOUT_SHEETLISTINGDOCUMENTS: {
                if ("layout/sheet_listing_documents_0".equals(tag)) {
                    return new SheetListingDocumentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_listing_documents is invalid. Received: " + tag);
            }
            case  LAYOUT_SHEETMAPLAYERS: {
                if ("layout/sheet_map_layers_0".equals(tag)) {
                    return new SheetMapLayersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_map_layers is invalid. Received: " + tag);
            }
            case  LAYOUT_SHEETSCHOOLSLAYERLISTOPTIONS: {
                if ("layout/sheet_schools_layer_list_options_0".equals(tag)) {
                    return new SheetSchoolsLayerListOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_schools_layer_list_options is invalid. Received: " + tag);
            }
            case  LAYOUT_SHEETSCHOOLSLAYERRATING: {
                if ("layout/sheet_schools_layer_rating_0".equals(tag)) {
                    return new SheetSchoolsLayerRatingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_schools_layer_rating is invalid. Received: " + tag);
            }
            case  LAYOUT_SHIMMERCOMMENTSSCREEN: {
                if ("layout/shimmer_comments_screen_0".equals(tag)) {
                    return new ShimmerCommentsScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_comments_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_STICKYLISTSECTION: {
                if ("layout/sticky_list_section_0".equals(tag)) {
                    return new StickyListSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sticky_list_section is invalid. Received: " + tag);
            }
            case  LAYOUT_TASKFILTERITEM: {
                if ("layout/task_filter_item_0".equals(tag)) {
                    return new TaskFilterItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for task_filter_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TASKTEAMMEMBERITEM: {
                if ("layout/task_team_member_item_0".equals(tag)) {
                    return new TaskTeamMemberItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for task_team_member_item is invalid. Received: " + tag);
            }
            // The layout name ends in _fragment, and its class, TasksFilterFragmentBinding,
            // follows that name as it stands.
            case  LAYOUT_TASKSFILTERFRAGMENT: {
                if ("layout/tasks_filter_fragment_0".equals(tag)) {
                    return new TasksFilterFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tasks_filter_fragment is invalid. Received: " + tag);
            }
            // text_key_value_with_bullet is the last case of this block that passes the single
            // view.
            case  LAYOUT_TEXTKEYVALUEWITHBULLET: {
                if ("layout/text_key_value_with_bullet_0".equals(tag)) {
                    return new TextKeyValueWithBulletBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for text_key_value_with_bullet is invalid. Received: " + tag);
            }
            // From here to the end of the block, each binding is built through its View[]
            // constructor, with the single root wrapped in a one-element array. These layouts also
            // appear in the multi-root switch.
            case  LAYOUT_VIEWAMENITIES: {
                if ("layout/view_amenities_0".equals(tag)) {
                    // Each call builds a new one-element array holding the root at index 0,
                    // matching the shape getDataBinderViews passes for this layout.
                    return new ViewAmenitiesBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_amenities is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBUILDINGINFO: {
                if ("layout/view_building_info_0".equals(tag)) {
                    return new ViewBuildingInfoBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_building_info is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBUILDINGKEYDETAILS: {
                if ("layout/view_building_key_details_0".equals(tag)) {
                    return new ViewBuildingKeyDetailsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_building_key_details is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBUILDINGPOLICIES: {
                if ("layout/view_building_policies_0".equals(tag)) {
                    return new ViewBuildingPoliciesBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_building_policies is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBUILDINGQUICKLINKS: {
                if ("layout/view_building_quick_links_0".equals(tag)) {
                    return new ViewBuildingQuickLinksBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_building_quick_links is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBUILDINGSUMMARY: {
                if ("layout/view_building_summary_0".equals(tag)) {
                    return new ViewBuildingSummaryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_building_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCONFIDENTIALDATA: {
                if ("layout/view_confidential_data_0".equals(tag)) {
                    // Last case of this block; view_disclaimer, next in layoutIds order, is
                    // handled in createBinding251To274.
                    return new ViewConfidentialDataBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_confidential_data is invalid. Received: " + tag);
            }
            // Local id 250, the last id in block 4: (250 - 1) / 50 = 4.
        }
    }

    // rows of DataBinderMapperImpl.createBinding251To274
    void createBinding251To274() {
        switch(localizedLayoutId) {
            // Local id 251, the first id of this block: (251 - 1) / 50 = 5. Like the end of the
            // previous block, most view_ layouts here wrap the root in a one-element View array.
            case  LAYOUT_VIEWDISCLAIMER: {
                // First of the eight view_ cases in this block that wrap the single root in an
                // array.
                if ("layout/view_disclaimer_0".equals(tag)) {
                    return new ViewDisclaimerBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_disclaimer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWDOCUMENTS: {
                if ("layout/view_documents_0".equals(tag)) {
                    return new ViewDocumentsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_documents is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWLISTINGAGENTS: {
                if ("layout/view_listing_agents_0".equals(tag)) {
                    return new ViewListingAgentsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_listing_agents is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWLISTINGDETAILMAP: {
                if ("layout/view_listing_detail_map_0".equals(tag)) {
                    // view_listing_detail_map follows the same array rule as the other view_
                    // layouts in this block.
                    return new ViewListingDetailMapBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_listing_detail_map is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMEDIAGALLERY: {
                if ("layout/view_media_gallery_0".equals(tag)) {
                    return new ViewMediaGalleryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_media_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPAYMENTCALCULATOR: {
                if ("layout/view_payment_calculator_0".equals(tag)) {
                    return new ViewPaymentCalculatorBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_payment_calculator is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPROPERTYHISTORY: {
                if ("layout/view_property_history_0".equals(tag)) {
                    return new ViewPropertyHistoryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_property_history is invalid. Received: " + tag);
            }
            // Unlike the view_ layouts around it, view_public_record is built from the single
            // View. It has no case in the multi-root switch, so a View[] request for it returns
            // null.
            // view_summary is bound by BuildingSummaryBinding from the single View. Like
            // view_public_record, it has no case in the multi-root switch.
            case  LAYOUT_VIEWUNITS: {
                // Last case in layoutIds order built through an array, matching the last case of
                // getDataBinderViews.
                if ("layout/view_units_0".equals(tag)) {
                    return new ViewUnitsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_units is invalid. Received: " + tag);
            }
            // Local id 274, the highest id: (274 - 1) / 50 = 5. A layout added after this one
            // still falls in block 5 until id 300; from id 301 on it needs a new block method and
            // a new branch in createBinding.
            case  LAYOUT_VIRTUALTOURCONTAINERVIEW: {
                if ("layout/virtual_tour_container_view_0".equals(tag)) {
                    // Built from the single view, so this layout takes the plain constructor even
                    // though it sits after the view_ rows.
                    return new VirtualTourContainerViewBinding(component, view);
                }
                // Last throw of the single-root blocks; it names virtual_tour_container_view and
                // the tag received.
                throw new IllegalArgumentException("The tag for virtual_tour_container_view is invalid. Received: " + tag);
            }
        }
    }

    // rows of DataBinderMapperImpl.InnerLayoutIdLookup
    static {
            // The reverse of the case checks: a tag string gives back its R.layout id, so
            // "layout/item_comment_0" yields R.layout.item_comment. Each key here is the same
            // string that the layout's case compares against, and the rows follow layoutIds row
            // for row. A key whose text differs from its case's literal would return a layout
            // whose case then rejects the same tag.
            sKeys.put("layout/activity_collaborate_filter_0", R.layout.activity_collaborate_filter);
            sKeys.put("layout/activity_edit_tags_0", R.layout.activity_edit_tags);
            sKeys.put("layout/activity_empty_state_view_0", R.layout.activity_empty_state_view);
            sKeys.put("layout/activity_listing_comments_0", R.layout.activity_listing_comments);
            sKeys.put("layout/activity_listing_map_v2_0", R.layout.activity_listing_map_v2);
            sKeys.put("layout/add_more_layout_0", R.layout.add_more_layout);
            sKeys.put("layout/addional_info_row_0", R.layout.addional_info_row);
            sKeys.put("layout/bottomsheet_contact_listing_agent_0", R.layout.bottomsheet_contact_listing_agent);
            sKeys.put("layout/bottomsheet_fragment_public_record_0", R.layout.bottomsheet_fragment_public_record);
            sKeys.put("layout/contact_empty_state_view_0", R.layout.contact_empty_state_view);
            sKeys.put("layout/deal_listing_section_view_0", R.layout.deal_listing_section_view);
            sKeys.put("layout/drawable_item_add_new_contact_0", R.layout.drawable_item_add_new_contact);
            sKeys.put("layout/fragment_about_contact_activity_filter_0", R.layout.fragment_about_contact_activity_filter);
            sKeys.put("layout/fragment_about_contact_details_0", R.layout.fragment_about_contact_details);
            sKeys.put("layout/fragment_about_contact_overview_0", R.layout.fragment_about_contact_overview);
            sKeys.put("layout/fragment_about_contact_tools_0", R.layout.fragment_about_contact_tools);
            sKeys.put("layout/fragment_add_collab_0", R.layout.fragment_add_collab);
            sKeys.put("layout/fragment_add_deal_details_0", R.layout.fragment_add_deal_details);
            sKeys.put("layout/fragment_agent_branding_overwrite_0", R.layout.fragment_agent_branding_overwrite);
            sKeys.put("layout/fragment_agent_share_app_0", R.layout.fragment_agent_share_app);
            sKeys.put("layout/fragment_assign_task_0", R.layout.fragment_assign_task);
            sKeys.put("layout/fragment_collaboration_share_0", R.layout.fragment_collaboration_share);
            sKeys.put("layout/fragment_contact_share_0", R.layout.fragment_contact_share);
            sKeys.put("layout/fragment_contact_share_bottom_sheet_0", R.layout.fragment_contact_share_bottom_sheet);
            sKeys.put("layout/fragment_contacts_sharing_0", R.layout.fragment_contacts_sharing);
            sKeys.put("layout/fragment_create_activity_0", R.layout.fragment_create_activity);
            sKeys.put("layout/fragment_create_address_0", R.layout.fragment_create_address);
            sKeys.put("layout/fragment_create_collection_more_details_0", R.layout.fragment_create_collection_more_details);
            sKeys.put("layout/fragment_create_note_0", R.layout.fragment_create_note);
            sKeys.put("layout/fragment_create_social_profiles_0", R.layout.fragment_create_social_profiles);
            sKeys.put("layout/fragment_create_website_0", R.layout.fragment_create_website);
            sKeys.put("layout/fragment_edit_collection_0", R.layout.fragment_edit_collection);
            sKeys.put("layout/fragment_floor_plans_full_view_0", R.layout.fragment_floor_plans_full_view);
            sKeys.put("layout/fragment_import_failure_0", R.layout.fragment_import_failure);
            sKeys.put("layout/fragment_import_partial_failure_0", R.layout.fragment_import_partial_failure);
            sKeys.put("layout/fragment_listing_agent_bottom_sheet_0", R.layout.fragment_listing_agent_bottom_sheet);
            sKeys.put("layout/fragment_listing_agent_map_0", R.layout.fragment_listing_agent_map);
            sKeys.put("layout/fragment_mc_share_sheet_0", R.layout.fragment_mc_share_sheet);
            sKeys.put("layout/fragment_panorama_map_0", R.layout.fragment_panorama_map);
            sKeys.put("layout/fragment_pending_connection_0", R.layout.fragment_pending_connection);
            sKeys.put("layout/fragment_saved_search_0", R.layout.fragment_saved_search);
            sKeys.put("layout/fragment_schools_bottom_sheet_0", R.layout.fragment_schools_bottom_sheet);
            sKeys.put("layout/fragment_search_map_0", R.layout.fragment_search_map);
            sKeys.put("layout/fragment_search_results_0", R.layout.fragment_search_results);
            sKeys.put("layout/fragment_select_deal_stage_0", R.layout.fragment_select_deal_stage);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_settings_saved_search_0", R.layout.fragment_settings_saved_search);
            sKeys.put("layout/fragment_similar_buildings_0", R.layout.fragment_similar_buildings);
            sKeys.put("layout/fragment_view_address_0", R.layout.fragment_view_address);
            sKeys.put("layout/fragment_view_floor_plans_0", R.layout.fragment_view_floor_plans);
            sKeys.put("layout/fragment_view_note_0", R.layout.fragment_view_note);
            sKeys.put("layout/grid_image_view_0", R.layout.grid_image_view);
            sKeys.put("layout/item_building_policy_0", R.layout.item_building_policy);
            sKeys.put("layout/item_building_unit_0", R.layout.item_building_unit);
            sKeys.put("layout/item_carousel_media_gallery_0", R.layout.item_carousel_media_gallery);
            sKeys.put("layout/item_collaborator_0", R.layout.item_collaborator);
            sKeys.put("layout/item_comment_0", R.layout.item_comment);
            sKeys.put("layout/item_listing_zoom_image_gallery_0", R.layout.item_listing_zoom_image_gallery);
            sKeys.put("layout/item_media_gallery_0", R.layout.item_media_gallery);
            sKeys.put("layout/item_person_0", R.layout.item_person);
            sKeys.put("layout/item_property_details_sticky_list_0", R.layout.item_property_details_sticky_list);
            sKeys.put("layout/layout_mc_sharesheet_bottomsheet_0", R.layout.layout_mc_sharesheet_bottomsheet);
            // layout_school_card's key is the one both the single-root and the array cases for
            // this layout compare against.
            sKeys.put("layout/layout_school_card_0", R.layout.layout_school_card);
            sKeys.put("layout/layout_schools_layer_options_0", R.layout.layout_schools_layer_options);
            sKeys.put("layout/list_item_building_facts_0", R.layout.list_item_building_facts);
            sKeys.put("layout/list_item_confidential_data_0", R.layout.list_item_confidential_data);
            // The key keeps the list_item_public_record name even though its case builds
            // TwoColKeyValueListItemBinding.
            sKeys.put("layout/list_item_public_record_0", R.layout.list_item_public_record);
            sKeys.put("layout/list_section_public_record_0", R.layout.list_section_public_record);
            sKeys.put("layout/notification_setting_empty_view_0", R.layout.notification_setting_empty_view);
            sKeys.put("layout/search_omnibox_view_0", R.layout.search_omnibox_view);
            sKeys.put("layout/section_building_info_0", R.layout.section_building_info);
            sKeys.put("layout/section_building_policy_0", R.layout.section_building_policy);
            // section_building_quick_links and view_building_quick_links, below, have distinct
            // keys, so each tag leads back to its own layout.
            sKeys.put("layout/section_building_quick_links_0", R.layout.section_building_quick_links);
            sKeys.put("layout/section_client_header_0", R.layout.section_client_header);
            sKeys.put("layout/section_confidential_data_0", R.layout.section_confidential_data);
            sKeys.put("layout/section_deal_listing_single_line_0", R.layout.section_deal_listing_single_line);
            sKeys.put("layout/section_description_0", R.layout.section_description);
            sKeys.put("layout/section_documents_0", R.layout.section_documents);
            sKeys.put("layout/section_key_details_0", R.layout.section_key_details);
            sKeys.put("layout/section_payment_calculator_0", R.layout.section_payment_calculator);
            sKeys.put("layout/section_property_details_0", R.layout.section_property_details);
            sKeys.put("layout/section_property_history_0", R.layout.section_property_history);
            sKeys.put("layout/section_quick_links_0", R.layout.section_quick_links);
            sKeys.put("layout/section_similar_homes_0", R.layout.section_similar_homes);
            sKeys.put("layout/section_summary_0", R.layout.section_summary);
            sKeys.put("layout/section_view_all_homes_0", R.layout.section_view_all_homes);
            sKeys.put("layout/sheet_listing_documents_0", R.layout.sheet_listing_documents);
            sKeys.put("layout/sheet_map_layers_0", R.layout.sheet_map_layers);
            sKeys.put("layout/sheet_schools_layer_list_options_0", R.layout.sheet_schools_layer_list_options);
            sKeys.put("layout/sheet_schools_layer_rating_0", R.layout.sheet_schools_layer_rating);
            sKeys.put("layout/shimmer_comments_screen_0", R.layout.shimmer_comments_screen);
            sKeys.put("layout/sticky_list_section_0", R.layout.sticky_list_section);
            sKeys.put("layout/task_filter_item_0", R.layout.task_filter_item);
            sKeys.put("layout/task_team_member_item_0", R.layout.task_team_member_item);
            sKeys.put("layout/tasks_filter_fragment_0", R.layout.tasks_filter_fragment);
            sKeys.put("layout/text_key_value_with_bullet_0", R.layout.text_key_value_with_bullet);
            // From here to view_units, the keys belong to the layouts that getDataBinderViews also
            // handles.
            sKeys.put("layout/view_amenities_0", R.layout.view_amenities);
            sKeys.put("layout/view_building_info_0", R.layout.view_building_info);
            sKeys.put("layout/view_building_key_details_0", R.layout.view_building_key_details);
            sKeys.put("layout/view_building_policies_0", R.layout.view_building_policies);
            sKeys.put("layout/view_building_quick_links_0", R.layout.view_building_quick_links);
            sKeys.put("layout/view_building_summary_0", R.layout.view_building_summary);
            sKeys.put("layout/view_confidential_data_0", R.layout.view_confidential_data);
            sKeys.put("layout/view_disclaimer_0", R.layout.view_disclaimer);
            sKeys.put("layout/view_documents_0", R.layout.view_documents);
            sKeys.put("layout/view_listing_agents_0", R.layout.view_listing_agents);
            sKeys.put("layout/view_listing_detail_map_0", R.layout.view_listing_detail_map);
            sKeys.put("layout/view_media_gallery_0", R.layout.view_media_gallery);
            sKeys.put("layout/view_payment_calculator_0", R.layout.view_payment_calculator);
            sKeys.put("layout/view_property_history_0", R.layout.view_property_history);
            sKeys.put("layout/view_units_0", R.layout.view_units);
            // Last key, for the last layoutIds row; a layout added after it in alphabetical order
            // gets its key here.
            sKeys.put("layout/virtual_tour_container_view_0", R.layout.virtual_tour_container_view);
    }
}
