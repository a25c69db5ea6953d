package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Sort order for listing PermissionedPeopleByResource
 *
 * @property order The direction to sort.
 * @property orderBy The field to sort by.
 * @property resourceID The ID of the resource.
 */
@Serializable
public class PermissionedPeopleByResourceSorting(
  public var order: PermissionedPeopleByResourceSortOrder? = null,
  public var orderBy: PermissionedPeopleByResourceSortableField? = null,
  public var resourceID: String? = null,
) : Model<PermissionedPeopleByResourceSorting>(serializer()),
    JavaIoSerializable {
  /**
   * The serialization plugin generates serializer() on this companion, and the supertype call
   * above hands that serializer to Model.
   */
  public companion object
}
