package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** # Presentational settings */
@Serializable
public class PresentationalSettings(
  /** List of hidden sections */
  public var hiddenSections: List<PresentationalSectionSettings>? = null,
  /** List of visible sections */
  public var visibleSections: List<PresentationalSectionSettings>? = null,
) : Model<PresentationalSettings>(serializer()), JavaIoSerializable {
  /**
   * Both lists default to null, so a list left out of the input stays null rather than empty.
   */
  public companion object
}
