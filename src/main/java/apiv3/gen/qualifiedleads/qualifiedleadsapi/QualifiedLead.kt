package apiv3.gen.qualifiedleads.qualifiedleadsapi

import apiv3.Model
import apiv3.gen.deals.constants.TransactionPhase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * @property preApproved The pre approved status of the qualified lead Sample preApproved value: 'NA_ISNT_PREAPPROVED_FINANCIALLY'.
 * @property numBathsDeprecated This field is being deprecated, please use the numBaths field.  Sample numBaths value: 2.
 * @property attemptedEngagementCount System specified count of attempted engagements. Sample attemptedEngagementCount value: 2014003.
 * @property status status    Unqualified - Lead is not yet qualified, such as leads that haven't been assigned yet, or leads that have been attempted to be engaged with but no response has been received.    Qualified - Lead has been qualified, and is actively being pursued.    Converted - Lead has converted, such as becoming a client.    Lost - Lead lost, such as the client decided to work with another agent.    Closed - Lead won't be pursued, such as if the client became no longer interested.    PotentiallyRelevant - Lead might be useful in future    Relevant - Lead might immediately be useful.    Sample status value: 'Qualified'.
 * @property incomeRequirement The total income of the qualified lead Sample incomeRequirement value: 'NA_DOESNT_HAVE_A_JOB'.
 * @property addressDeprecated UI representation of this property address.  Sample address value: 'Hermiston, CA 55801'.
 * @property transactionType Sample transactionType value: 'NotSpecified'.
 * @property timeframeToBuy Sample timeframeToBuy value: 'Urgent6Months'.
 * @property searchCriteria Criteria used to create this qualified lead.
 * @property moveInStart Latest move in date of the qualified lead. Sample moveInStart value: 1415864229.
 * @property sourceType Source type of the qualified lead.
 * @property motivation The motivation of the qualified lead.
 * @property budget Sample budget value: 201001.
 * @property contactID Sample contactId value: '2014002'.
 * @property locationNotes The location notes of the qualified lead Sample locationNotes value: 'San Francisco'.
 * @property propertyType Sample propertyType value: 'Single Family'.
 * @property timeframeToSell Sample timeframeToSell value: '6Months12Months'.
 * @property sourceDetail Additional source details.
 * @property id Sample id value: '2014001'.
 * @property neighborhood Sample neighborhood value: 'East Village'.
 * @property listingAgreement Sample listingAgreement value: '<listing-agreement-guid>'.
 * @property engagementCount System specified count of engagements. Sample engagementCount value: 2014002.
 * @property assignedPersonID Person that owns and manages a qualified lead. Sample assignedPersonId value: 'John Doe'.
 * @property initialInquiry Sample initialInquiry value: 'Looking for information for a quick mortgage'.
 * @property moveInDateDeprecated This field is being deprecated, please use the moveInStart and moveInEnd fields.  Latest move in date of the qualified lead in ISO format yyyy-MM-dd.Sample MoveInDate value: '2014-11-13T00:00:00Z'.
 * @property moveInEnd Sample moveInEnd value: 1415864229.
 * @property rentByEnd When latest to start renting on in EPOCH(seconds) Sample rentByEnd value: 1420257600.
 * @property timelineEnd When did the qualified lead want to buy it by Sample timelineEnd value: 1428105548.
 * @property timelineStart When did the qualified lead want to buy it by Sample timelineStart value: 1425513548.
 * @property rentByStart When earliest to start renting on in EPOCH(seconds) Sample rentByStart value: 1417579200.
 * @property rentalAgreement Sample rentalAgreement value: '<rental-agreement-guid>'.
 * @property numSquareFeet Sample numSquareFeet value: 2013004.
 * @property stage Sample stage value: 'TRANSACTION_PHASE_PROSPECT'.
 * @property numBaths    The number of baths of the qualified lead    Sample numBaths value: 2.
 * @property numBeds Sample numBeds value: 2015001.
 */
@Serializable
class QualifiedLead (
  var addressDeprecated : String? = null,
  @SerialName("assignedPersonId")
  var assignedPersonID : String? = null,
  var attemptedEngagementCount : Long? = null,
  var budget : Long? = null,
  @SerialName("contactId")
  var contactID : String? = null,
  var engagementCount : Long? = null,
  var id : String? = null,
  var incomeRequirement : QualifiedLeadIncomeRequirement? = null,
  var initialInquiry : QualifiedLeadInitialInquiry? = null,
  var listingAgreement : QualifiedLeadListingAgreement? = null,
  var locationNotes : String? = null,
  var metadata : QualifiedLeadMetadata? = null,
  var motivation : QualifiedLeadClosePotential? = null,
  var moveInDateDeprecated : String? = null,
  var moveInEnd : Long? = null,
  var moveInStart : Long? = null,
  var neighborhood : String? = null,
  var numBaths : Double? = null,
  var numBathsDeprecated : Int? = null,
  var numBeds : Int? = null,
  var numSquareFeet : Int? = null,
  var preApproved : QualifiedLeadPreApprovedStatus? = null,
  var propertyAddresses : MutableList<QualifiedLeadAddress>? = null,
  var propertyType : QualifiedLeadPropertyType? = null,
  var rentByEnd : Long? = null,
  var rentByStart : Long? = null,
  var rentalAgreement : QualifiedLeadRentalAgreement? = null,
  var searchCriteria : QualifiedLeadSearchCriteria? = null,
  var sourceDetail : String? = null,
  var sourceType : QualifiedLeadSourceType? = null,
  var stage : TransactionPhase? = null,
  var status : QualifiedLeadStatus? = null,
  var timeframeToBuy : QualifiedLeadTimeframe? = null,
  var timeframeToSell : QualifiedLeadTimeframe? = null,
  var timelineEnd : Long? = null,
  var timelineStart : Long? = null,
  var transactionType : QualifiedLeadTransactionType? = null,
) : Model<QualifiedLead>(QualifiedLead.serializer()), JavaIoSerializable
