/*
 * Holds an optional location and period for filtering a profile, and both default to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ProfileFilters(
    public var location: String? = null,
    @Serializable(with = Period.PeriodLookup.PeriodSerializer::class)
    public var period: Period? = null,
) : Model<ProfileFilters>(ProfileFilters.serializer()), JavaIoSerializable {
  public companion object
}
