/*
 * Stores six nullable Boolean flags for a toursheet listing's optional details. Each defaults to
 * null, so an unset flag stays distinct from false, and the class is serialized by the generated
 * serializer handed to Model.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Flags for which optional details of a toursheet listing are enabled.
 */
@Serializable
public class ToursheetListingFormatOptions(
  public var isClientNotesEnabled: Boolean? = null,
  public var isFloorPlanEnabled: Boolean? = null,
  public var isListingAgentEnabled: Boolean? = null,
  public var isNearbyTransitEnabled: Boolean? = null,
  public var isOpenHouseEnabled: Boolean? = null,
  public var isTravelDirectionsEnabled: Boolean? = null,
) : Model<ToursheetListingFormatOptions>(Companion.serializer()), JavaIoSerializable {
  public companion object
}
