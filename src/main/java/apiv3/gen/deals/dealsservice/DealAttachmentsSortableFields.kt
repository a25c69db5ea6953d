/*
 * Wraps one optional DmsFolderSortingOption; the serializer that @Serializable generates is handed
 * to the Model base when the object is constructed.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.dmstranslationmodel.DmsFolderSortingOption
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealAttachmentsSortableFields(
  public var dmsFolderSortingOption: DmsFolderSortingOption? = null,
) : Model<DealAttachmentsSortableFields>(serializer()), JavaIoSerializable {
  public companion object
}
