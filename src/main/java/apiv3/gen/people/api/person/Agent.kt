package apiv3.gen.people.api.person

import apiv3.Model
import apiv3.gen.people.api.agentlicense.AgentLicense
import apiv3.gen.profile.ttypes.AgentDisplayProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so any of them may be omitted when building or
 * decoding an agent, and readers must handle null for each. licensedFeeds and licensedGeos may
 * also hold null entries. status travels as its integer value through AgentStatusSerializer, e.g.
 * 3 decodes to ACTIVE, and a number with no matching constant decodes to null. The generated
 * serializer is handed to Model.
 */
@Serializable
public class Agent(
	/**
	 * Unique identifier for the agent
	 */
	public var agentId : Long? = null,
	/**
	 * Alias email address of the agent
	 */
	public var aliasEmail : String? = null,
	/**
	 * Date of birth of the agent
	 */
	public var birthday : Long? = null,
	/**
	 * Business title of the agent
	 */
	public var businessTitle : String? = null,
	/**
	 * Name of the region in which the agent is associated with
	 */
	public var compassRegionalEntityName : String? = null,
	/**
	 * CRM identifier
	 */
	public var crmId : String? = null,
	/**
	 * External Id
	 */
	public var externalId : String? = null,
	/**
	 * Feeds that the agent is licensed for
	 */
	public var licensedFeeds : List<String?>? = null,
	/**
	 * Geographic regions that the agent is associated with
	 */
	public var licensedGeos : List<String?>? = null,
	/**
	 * Licenses of the agent
	 */
	public var licenses : List<AgentLicense>? = null,
	/**
	 * Whether this agent is a mobile agent
	 */
	public var mobileAgent : Boolean? = null,
	/**
	 * Most recent separation date for this agent
	 */
	public var mostRecentSeparationDate : Long? = null,
	/**
	 * Id of the office the agent belongs to
	 */
	public var officeId : String? = null,
	/**
	 * Name of the office in which the agent is associated with
	 */
	public var parentName : String? = null,
	/**
	 * The Broker last employed in
	 */
	public var priorBrokerage : String? = null,
	/**
	 * Profile Pages
	 */
	public var profilePages : List<AgentDisplayProfile>? = null,
	/**
	 * Agent unique URL slug
	 */
	public var safeUrlName : String? = null,
	/**
	 * Sales manager of the agent
	 */
	public var salesManager : String? = null,
	/**
	 * Salesforce identifier for the agent
	 */
	public var salesforceId : String? = null,
	/**
	 * Joining date
	 */
	public var startDateTime : Long? = null,

	@Serializable(with = AgentStatus.AgentStatusLookup.AgentStatusSerializer::class)
	public var status : AgentStatus? = null,
	/**
	 * All the teams that agent belongs to along with their role in each team
	 */
	public var teamRoles : List<TeamRoleInfo>? = null,
	/**
	 * All the teams that agent belongs to
	 */
	public var teams : List<TeamInfo>? = null,
	/**
	 * Position in the company
	 */
	public var title : String? = null,
	/**
	 * Whether this agent is a transaction coordinator (TC)
	 */

	public var transactionCoordinator : Boolean? = null
) : Model<Agent>(Agent.serializer()), JavaIoSerializable
