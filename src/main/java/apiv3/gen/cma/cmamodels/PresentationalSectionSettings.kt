package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** # Presentational section settings */
@Serializable
public class PresentationalSectionSettings(
  /** # Comparable properties section */
  public var comparablePropertiesSection: ComparablePropertiesSection? = null,
  /** # Cover section */
  public var coverSection: CoverSection? = null,
  /** # Custom PDF section */
  public var customPdfSection: CustomPdfSection? = null,
  /** # Price estimate section */
  public var priceEstimateSection: PriceEstimateSection? = null,
  /** # CMA output section */
  public var sectionType: CmaOutputSection? = null,
  /** # Subject property details section */
  public var subjectPropertyDetailsSection: SubjectPropertyDetailsSection? = null,
  /** # Suggested upgrades section */
  public var suggestedUpgradesSection: SuggestedUpgradesSection? = null,
  /** # Thank you section */
  public var thankYouSection: ThankYouSection? = null,
) : Model<PresentationalSectionSettings>(serializer()), JavaIoSerializable {
  /**
   * Every field defaults to null, so a section left out of the input decodes as null instead of
   * failing. This companion carries the generated serializer() given to Model and can take
   * extension functions.
   */
  public companion object
}
