package apiv3.gen.deals.dealssummary

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.permissions.permissionsaclapi.Privileges
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import utils.JavaIoSerializable

/** Summary of a deal. */
@Serializable
public class DealSummary(
  /** The person who created the deal. */
  public var createdBy: Person? = null,
  /** ID of this deal. */
  public var id: String? = null,
  /** Deal name. */
  public var name: String? = null,
  public var privileges: Privileges? = null,
) : Model<DealSummary>(serializer<DealSummary>()), JavaIoSerializable {
  /**
   * Empty companion lets callers add DealSummary.Companion extension functions.
   */
  public companion object
  
  /** The person who last updated the deal. */
  public var updatedBy: Person? = null
}
