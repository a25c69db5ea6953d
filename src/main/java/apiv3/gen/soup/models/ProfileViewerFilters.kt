/*
 * Holds the filter settings for a profile-viewer request: a single optional period value.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The period field is read and written through PeriodSerializer, and it stays null when absent.
 */
@Serializable
public class ProfileViewerFilters(
  @SerialName(value = "period")
  @Serializable(with = Period.PeriodLookup.PeriodSerializer::class)
  public var period: Period? = null
) : Model<ProfileViewerFilters>(serializer()), JavaIoSerializable
