/*
 * Checks how the API models turn into JSON and back: properties travel under their wire names with
 * nulls left out, and enum fields, including those inside lists, sets, nested objects and map
 * values, travel as integer codes. Each test builds models through constructors, apply blocks or
 * setters, then compares toJson output with an exact string or reads a string with fromJson and
 * checks the fields. Because expected strings are compared whole, key order matters, and the
 * strings list keys alphabetically. Codes that match no constant read as null rather than failing,
 * keys the model lacks are skipped, and a null input to fromJson returns the instance passed in.
 */
package apiv3

import apiv3.gen.assetlibrary.assetlibrarymodels.Asset
import apiv3.gen.bi.dashboard.data.charts.tablechart.SortDirection
import apiv3.gen.bi.dashboard.data.charts.tablechart.TableSortBy
import apiv3.gen.bi.dashboard.data.charts.xychart.XYChart
import apiv3.gen.bi.dashboard.data.charts.xychart.XyChartType
import apiv3.gen.bi.dashboard.data.parameters.ScalarParameterSpec
import apiv3.gen.bi.dashboard.data.values.DataType
import apiv3.gen.boards.api.ListingComment
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.collateral.collateralmodels.DimensionUnit
import apiv3.gen.collateral.collateralmodels.Dimensions
import apiv3.gen.commitment.service.Commitment
import apiv3.gen.commitments.CommitmentState
import apiv3.gen.common.application.ResourceType
import apiv3.gen.contactinfo.AgentProfileType
import apiv3.gen.contactinfo.ContactInfo
import apiv3.gen.contactinfo.ContactInfoType
import apiv3.gen.contacts.api.contact.Interaction
import apiv3.gen.contacts.api.contact.InteractionType
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.contacts.api.shallowcontact.VerificationFlag
import apiv3.gen.designstudio.models.Canvas
import apiv3.gen.designstudio.models.CanvasType
import apiv3.gen.designstudio.models.DesignType
import apiv3.gen.designstudio.models.FoldType
import apiv3.gen.feeds.service.GetFeedBadgesRequest
import apiv3.gen.feeds.service.GetFeedBadgesResponse
import apiv3.gen.feeds.service.GetFeedRequest
import apiv3.gen.feedsmodel.EventType
import apiv3.gen.feedsmodel.FeedItem
import apiv3.gen.feedsmodel.FeedType
import apiv3.gen.feedsmodel.Filters
import apiv3.gen.gisservice.gisservice.County
import apiv3.gen.gisservice.gisservice.LocationEntity
import apiv3.gen.gisservice.gisservice.LocationSubType
import apiv3.gen.gisservice.gisservice.LocationType
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.RequestSource
import apiv3.gen.listing.Assessment
import apiv3.gen.listing.AssessmentTerm
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.PropertyRecordType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleSpecialCondition
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listing.ShortTermRentalStatus
import apiv3.gen.listing.StatusHistoryPoint
import apiv3.gen.listing.listingcompliance.ContactInfoCompliance
import apiv3.gen.listing.listingcompliance.ListingCompliance
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.listing.listingpublicrecords.InterestRateType
import apiv3.gen.listing.listingpublicrecords.LenderType
import apiv3.gen.listing.listingpublicrecords.MortgageType
import apiv3.gen.listing.listingpublicrecords.PublicRecordMortgageInfo
import apiv3.gen.listing.listingpublicrecords.PublicRecordSaleInfo
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listing.listingupdate.ListingStatusChange
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ClientCommentListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ClientCommentListingsStatusFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListingsFilter
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListingsStatusFilter
import apiv3.gen.people.api.person.AgentStatus
import apiv3.gen.people.api.person.TeamRoleInfo
import apiv3.gen.people.models.PersonProfileType
import apiv3.gen.people.models.PersonQueryField
import apiv3.gen.people.models.PersonSortField
import apiv3.gen.people.models.TeamRole
import apiv3.gen.people.service.GetPeopleRequest
import apiv3.gen.people.service.IncludeTeamRoles
import apiv3.gen.permissions.aggregatorapi.AggregatorEnrichOption
import apiv3.gen.permissions.aggregatorapi.AggregatorRequestOptions
import apiv3.gen.permissions.permissionsladon.Capability
import apiv3.gen.permissions.permissionsladon.ResourceForPermissionedPerson
import apiv3.gen.profile.ttypes.MediaLink
import apiv3.gen.profile.ttypes.MediaLinkType
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadAddress
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadPropertyType
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTimeframe
import apiv3.gen.schoolservice.schoolservice.School
import apiv3.gen.sdworkorder.workordermodels.Attribute
import apiv3.gen.sdworkorder.workordermodels.AttributeValueType
import apiv3.gen.sdworkorder.workordermodels.WorkOrderCategory
import apiv3.gen.sdworkorder.workordermodels.WorkOrderInstance
import apiv3.gen.showingtimemodels.LinkSource
import apiv3.gen.showingtimemodels.ShowingTimeLink
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesEmphasis
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesRequest
import apiv3.gen.soup.models.DealType
import apiv3.gen.soup.models.ListingProspect
import apiv3.gen.soup.models.ListingProspectActivityType
import apiv3.gen.soup.models.Period
import apiv3.gen.soup.models.ProfileFilters
import apiv3.gen.soup.models.PropertyType
import apiv3.gen.soup.models.SearchEntityType
import apiv3.gen.soup.models.SearchFilters
import apiv3.gen.tmclients.dealsmodelclient.DealRestrictedAsClient
import apiv3.gen.tmclients.tmclientsconstants.TransactionStateFilterAsClient
import apiv3.gen.toursheet.toursheet.ToursheetContent
import apiv3.gen.toursheet.toursheet.ToursheetHostingTool
import apiv3.gen.toursheet.toursheet.ToursheetLayoutType
import apiv3.gen.toursheet.toursheet.ToursheetListingFormatPreset
import apiv3.gen.toursheet.toursheet.ToursheetTransitType
import apiv3.gen.transportation.service.NearbyTransitPointRequest
import apiv3.gen.transportation.service.TransitRoute
import apiv3.gen.transportation.service.TransitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class WireModelTest {

    /**
     * The Kotlin property names and JSON keys differ in case: userID is written as userId and
     * resourceID as resourceId, and the expected string puts excludeProfiles first although the
     * constructor sets it last. accessToken is never set, so it is absent from the output and
     * still null after reading.
     */
    @Test
    fun requestRoundTripsUnderItsWireNamesAndLeavesOutNulls() {
        val request = FetchPreferenceRequest(userID = "u1", resourceID = "r9", excludeProfiles = true)
        val json = toJson(request)
        assertEquals("""{"excludeProfiles":true,"resourceId":"r9","userId":"u1"}""", json)
        // A fresh FetchPreferenceRequest is the target, so the values checked below can only have
        // come from json.
        val back = fromJson(FetchPreferenceRequest(), json)
        assertEquals("u1", back.userID)
        assertEquals("r9", back.resourceID)
        assertNull(back.accessToken)
    }

    /**
     * ACTIVE is written as 0 and SOLD as 10; code 0 is still written, so only null fields are
     * dropped, not zero codes. Reading back, 14 maps to COMING_SOON, 99 matches no constant and
     * gives null, and the "extra" key is passed over without an error.
     */
    @Test
    fun intCodedEnumsTravelAsCodesAndUnknownCodesReadAsNull() {
        val change = ListingStatusChange(originalStatus = ListingStatus.ACTIVE, updatedStatus = ListingStatus.SOLD)
        assertEquals("""{"originalStatus":0,"updatedStatus":10}""", change.toJson())
        val read = ListingStatusChange().fromJson("""{"originalStatus":14,"updatedStatus":99,"extra":"x"}""")
        assertEquals(ListingStatus.COMING_SOON, read.originalStatus)
        assertNull(read.updatedStatus)
    }

    /**
     * With null json, fromJson returns the very object passed in, checked by identity rather than
     * by equality.
     */
    @Test
    fun withoutJsonTheGivenInstanceComesBack() {
        val model = FetchPreferenceRequest(userID = "keep")
        assertSame(model, fromJson(model, null))
    }

    /**
     * The model goes through Java serialization first; the copy still writes only userId, so a
     * deserialized model works with toJson and its unset fields stay unwritten.
     */
    @Test
    fun aModelPassedAsJavaSerializableStillWritesJson() {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(FetchPreferenceRequest(userID = "u2")) }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as FetchPreferenceRequest
        assertEquals("""{"userId":"u2"}""", copy.toJson())
    }

    /**
     * Each line checks one model's enum field in one direction; for example, state code 3 reads as
     * CommitmentState.BOOKED, and PHONE writes as 2.
     */
    @Test
    fun commitmentContactCanvasAndFeedEnumsTravelAsCodes() {
        assertEquals(CommitmentState.BOOKED, Commitment().fromJson("""{"state":3}""").state)
        val info = ContactInfo().fromJson("""{"agentProfileType":1,"contactInfoType":8}""")
        // Two fields of different enum types are compared as one list so a single assert checks
        // both codes: 1 as AgentProfileType.TEAM and 8 as ContactInfoType.OWNER_OR_LANDLORD.
        assertEquals(listOf(AgentProfileType.TEAM, ContactInfoType.OWNER_OR_LANDLORD), listOf(info.agentProfileType, info.contactInfoType))
        assertEquals("""{"type":2}""", Interaction(type = InteractionType.PHONE).toJson())
        assertEquals("""{"verificationFlag":2}""", ContactEmailAddress().apply { verificationFlag = VerificationFlag.NOT_SURE }.toJson())
        // Three enum properties set in one apply block come out as 1, 3 and 3; the shared code 3
        // shows that designType and foldType are each encoded by their own enum.
        val canvas = Canvas().apply { canvasType = CanvasType.MARKETING_DOCUMENT; designType = DesignType.POSTCARD; foldType = FoldType.TRIFOLD }
        assertEquals("""{"canvasType":1,"designType":3,"foldType":3}""", canvas.toJson())
        assertEquals(EventType.SAVED_SEARCH_RUN, FeedItem().fromJson("""{"eventType":5}""").eventType)
        // Inside a list, an enum is written as its code, [5], the same code FeedItem reads as
        // SAVED_SEARCH_RUN above.
        assertEquals("""{"eventTypes":[5]}""", Filters(eventTypes = listOf(EventType.SAVED_SEARCH_RUN)).toJson())
    }

    @Test
    fun listingLocationAndHotSheetEnumsTravelAsTheirCodes() {
        assertEquals(LocationType.GEO, LocationEntity().fromJson("""{"type":7}""").type)
        // The map's key "k" stays a string while its value COMPASS_AGENT becomes 4, so only map
        // values are coded.
        assertEquals("""{"requestSource":1,"userType":3,"userTypeOverrides":{"k":4}}""", GetHotSheetRequest().apply {
            requestSource = RequestSource.PREVIEW; userType = UserType.VERIFIED_USER; userTypeOverrides = mapOf("k" to UserType.COMPASS_AGENT) }.toJson())
        assertEquals(AssessmentTerm.YEARLY, Assessment().fromJson("""{"assessmentTerm":1}""").assessmentTerm)
        val point = StatusHistoryPoint().fromJson("""{"rentalStatus":4,"saleStatus":8,"shortTermRentalStatus":2}""")
        assertEquals(listOf(RentalStatus.RENTED, SaleStatus.SOLD, ShortTermRentalStatus.COMING_SOON), listOf(point.rentalStatus, point.saleStatus, point.shortTermRentalStatus))
        // In a list, code 1 reads as HIDE_AGENT_PHONE and the unmatched 9 as a null element; the
        // list keeps both positions rather than dropping that element.
        assertEquals(listOf(ContactInfoCompliance.HIDE_AGENT_PHONE, null), ListingCompliance().fromJson("""{"contactCompliance":[1,9]}""").contactCompliance)
        // Compares whole objects, so it relies on PublicRecordMortgageInfo's equality: the model
        // read back must equal one built with these three enums and nothing else set.
        assertEquals(PublicRecordMortgageInfo(interestRateType = InterestRateType.FIXED, lenderType = LenderType.BANK, mortgageType = MortgageType.FHA),
            PublicRecordMortgageInfo().fromJson("""{"interestRateType":1,"lenderType":1,"mortgageType":2}"""))
    }

    @Test
    fun enumFieldsOfAssetsChartsCommentsAndDimensionsTravelAsTheirCodes() {
        // The same string is read and then written back; equality means every coded field survived
        // the round trip and no key was added.
        val asset = """{"origin":2,"type":3,"userLibraryVisibility":1}"""
        assertEquals(asset, Asset().fromJson(asset).toJson())
        assertEquals("""{"direction":1}""", TableSortBy(direction = SortDirection.DESC).toJson())
        assertEquals(XyChartType.STACKED_BAR, XYChart().fromJson("""{"subType":2}""").subType)
        assertEquals("""{"parameterType":3}""", ScalarParameterSpec(parameterType = DataType.DECIMAL).toJson())
        assertEquals(BoardListingReviewStage.COLLECTION_ARCHIVED, ListingComment().fromJson("""{"reviewStage":3}""").reviewStage)
        assertEquals("""{"unit":1}""", Dimensions(unit = DimensionUnit.PIXELS).toJson())
    }

    @Test
    fun enumFieldsOfListingsFiltersPeopleAndPermissionsTravelAsCodes() {
        // Scalar enums and enum lists share one model here: SALE and TRANSACTION both write 2, REO
        // writes inside a list as [1], COMING_SOON as [0], and SOLD as 10, matching ListingStatus
        // in the earlier status test.
        val listing = ProcessedListing(listingType = ProcessedListingType.SALE, propertyRecordType = PropertyRecordType.TRANSACTION,
            saleSpecialConditions = listOf(SaleSpecialCondition.REO), sourceFilters = listOf(CompassListingType.COMING_SOON), status = ListingStatus.SOLD)
        assertEquals("""{"listingType":2,"propertyRecordType":2,"saleSpecialConditions":[1],"sourceFilters":[0],"status":10}""", listing.toJson())
        // Sets of enums are written as arrays too: SOLD in the comment filter set becomes [5].
        val comments = ClientCommentListingsFilter().apply { statusFilters = setOf(ClientCommentListingsStatusFilter.SOLD) }
        assertEquals("""{"statusFilters":[5]}""", comments.toJson())
        val favorites = ClientFavoriteListingsFilter().fromJson("""{"statusFilters":[3,9]}""")
        // The unmatched code 9 in a set reads as a null member next to OFF_MARKET, so the set
        // holds two members.
        assertEquals(setOf(ClientFavoriteListingsStatusFilter.OFF_MARKET, null), favorites.statusFilters)
        // In the map, key "1" keeps its string while its value 8 reads as TEAM_ACCOUNT; role 0
        // reads as LEADER, so a zero code still decodes.
        val info = TeamRoleInfo().fromJson("""{"role":0,"rolesByStatus":{"1":8},"salesforceStatus":3}""")
        assertEquals(listOf(TeamRole.LEADER, mapOf("1" to TeamRole.TEAM_ACCOUNT), AgentStatus.ACTIVE), listOf(info.role, info.rolesByStatus, info.salesforceStatus))
        val people = GetPeopleRequest(orderBy = PersonSortField.UPDATED_AT, profileTypes = setOf(PersonProfileType.AGENT),
            queryFields = listOf(PersonQueryField.SALESFORCE_ID), teamRolesMethod = IncludeTeamRoles.ALL)
        assertEquals("""{"orderBy":4,"profileTypes":[1],"queryFields":[5],"teamRolesMethod":2}""", people.toJson())
        // Three sets of two enum types: PEOPLE writes as 7, WILDCARD as 5, and ResourceType.DEAL
        // also as 5, each wrapped in a one-element array.
        val options = AggregatorRequestOptions(enrichOptions = setOf(AggregatorEnrichOption.PEOPLE),
            enrichOptionsRequired = setOf(AggregatorEnrichOption.WILDCARD), resourceTypesForTeamRoleInfos = setOf(ResourceType.DEAL))
        assertEquals("""{"enrichOptions":[7],"enrichOptionsRequired":[5],"resourceTypesForTeamRoleInfos":[5]}""", options.toJson())
    }

    @Test
    fun capabilitiesMediaLinksAddressesSchoolsWorkOrdersAndShowingLinksTravelAsCodes() {
        // As with ListingCompliance, the unmatched 9 in the capability list reads as a null
        // element after SHARE.
        assertEquals(listOf(Capability.SHARE, null), ResourceForPermissionedPerson().fromJson("""{"capabilities":[4,9]}""").capabilities)
        assertEquals("""{"linkType":5}""", MediaLink(linkType = MediaLinkType.YOUTUBE).toJson())
        val address = QualifiedLeadAddress().fromJson("""{"propertyType":10,"timeframeToSell":2}""")
        assertEquals(listOf(QualifiedLeadPropertyType.SINGLE_FAMILY, QualifiedLeadTimeframe.THREE_TO_SIX_MONTHS), listOf(address.propertyType, address.timeframeToSell))
        val school = """{"greatSchoolsType":2,"schoolBoundarySource":1}"""
        assertEquals(school, School().fromJson(school).toJson())
        // Enums in an object nested inside a list are coded too: the attribute's DEAL writes as 7
        // within the attributes array.
        val order = WorkOrderInstance(attributes = listOf(Attribute(valueType = AttributeValueType.DEAL)), category = WorkOrderCategory.LISTING)
        assertEquals("""{"attributes":[{"valueType":7}],"category":1}""", order.toJson())
        assertEquals(LinkSource.HARMLS, ShowingTimeLink().fromJson("""{"source":1}""").source)
    }

    @Test
    fun similarHomesSoupFiltersToursheetAndTransitEnumsTravelAsCodes() {
        // A MutableMap works the same as the read-only map in the hot sheet test: COMPASS_AGENT
        // still writes as 4 under "k".
        val similar = SimilarHomesRequest(userEmphasis = SimilarHomesEmphasis.LAYOUT, userType = UserType.VERIFIED_USER,
            userTypeOverrides = mutableMapOf("k" to UserType.COMPASS_AGENT))
        assertEquals("""{"userEmphasis":1,"userType":3,"userTypeOverrides":{"k":4}}""", similar.toJson())
        // Period is checked both ways: code 5 reads as THIRTY_DAYS and TWELVE_MONTHS writes as 1.
        assertEquals(Period.THIRTY_DAYS, ProfileFilters().fromJson("""{"period":5}""").period)
        assertEquals("""{"period":1}""", ProfileFilters(period = Period.TWELVE_MONTHS).toJson())
        val search = SearchFilters(dealType = DealType.SELL, entityType = SearchEntityType.TEAMS_ONLY, propertyTypes = mutableListOf(PropertyType.CONDO))
        assertEquals("""{"dealType":2,"entityType":6,"propertyTypes":[1]}""", search.toJson())
        assertEquals(SearchEntityType.AGENTS_ONLY, SearchFilters().fromJson("""{"entityType":4}""").entityType)
        // Reads four enum codes, checks each constant, then writes the same model and expects the
        // identical string back.
        val content = ToursheetContent().fromJson("""{"hostingTool":2,"layoutType":1,"listingFormatPreset":1,"transitType":2}""")
        assertEquals(listOf(ToursheetHostingTool.FOLDERS, ToursheetLayoutType.MAX_DETAILS, ToursheetListingFormatPreset.AGENT, ToursheetTransitType.DRIVING),
            listOf(content.hostingTool, content.layoutType, content.listingFormatPreset, content.transitType))
        assertEquals("""{"hostingTool":2,"layoutType":1,"listingFormatPreset":1,"transitType":2}""", content.toJson())
        assertEquals("""{"type":3}""", TransitRoute(type = TransitType.FERRY).toJson())
        // The route's name is a plain string alongside its coded type; only type 1, BUS, is
        // checked.
        assertEquals(TransitType.BUS, TransitRoute().fromJson("""{"name":"M15","type":1}""").type)
    }

    @Test
    fun countySubTypeAndPublicRecordSaleEnumsTravelAsCodes() {
        assertEquals(LocationSubType.COUNTY, County().fromJson("""{"locationSubType":4}""").locationSubType)
        assertEquals("""{"locationSubType":11}""", County(locationSubType = LocationSubType.SUBCOUNTY).toJson())
        // A round trip of two coded fields whose constants are not named here; only the string's
        // survival is checked.
        val sale = """{"fullPartSale":2,"partialInterest":3}"""
        assertEquals(sale, PublicRecordSaleInfo().fromJson(sale).toJson())
    }

    @Test
    fun listingProspectClientDealAndNearbyTransitEnumsTravelAsCodes() {
        // The field named unsupportedField holds a ListingProspectActivityType; code 8 reads as
        // CLIENT_FAVOURITED and AGENT_VIEWED writes as 3.
        assertEquals(ListingProspectActivityType.CLIENT_FAVOURITED, ListingProspect().fromJson("""{"unsupportedField":8}""").unsupportedField)
        assertEquals("""{"unsupportedField":3}""", ListingProspect().apply { unsupportedField = ListingProspectActivityType.AGENT_VIEWED }.toJson())
        val deal = DealRestrictedAsClient().fromJson("""{"id":"d1","state":1,"type":3}""")
        // DealType is written out in full as apiv3.gen.deals.constants.DealType because the
        // imported DealType is the soup one used in the search filters test.
        assertEquals(listOf(TransactionStateFilterAsClient.ACCEPTED, apiv3.gen.deals.constants.DealType.LEASE_RENTAL), listOf(deal.state, deal.type))
        // INVITED writes as 0 and is still present in the output, showing that a zero code is
        // kept.
        assertEquals("""{"state":0,"type":1}""", DealRestrictedAsClient(state = TransactionStateFilterAsClient.INVITED, type = apiv3.gen.deals.constants.DealType.BUY).toJson())
        // BUS and FERRY write as 1 and 3, the same codes TransitRoute uses above.
        assertEquals("""{"types":[1,3]}""", NearbyTransitPointRequest(types = listOf(TransitType.BUS, TransitType.FERRY)).toJson())
    }

    @Test
    fun feedAndFeedBadgesFeedTypesTravelAsCodes() {
        // This model is filled through Java-style setters instead of constructor arguments;
        // FeedType.BOARD writes as 3.
        assertEquals("""{"feedResourceId":"p1","feedType":3}""", GetFeedRequest().apply { setFeedResourceId("p1"); setFeedType(FeedType.BOARD) }.toJson())
        val badges = """{"badgeCount":2,"feedResourceId":"p1","feedType":0}"""
        // badgeCount is a plain number and feedType 0 is an enum code; both survive the round
        // trip.
        assertEquals(badges, GetFeedBadgesResponse().fromJson(badges).toJson())
        assertEquals("""{"feedType":1}""", GetFeedBadgesRequest().apply { setFeedType(FeedType.AGENT_HOME) }.toJson())
    }
}
