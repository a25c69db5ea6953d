/*
 * Holds an optional sort order and an optional set of StatusOrChange values as a serializable
 * Model, both null by default; sortOrder is encoded through the serializer nested in
 * SORT_ORDER.ValueLookup.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import apiv3.Model
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class HotSheetFilters(
    @Serializable(with = SORT_ORDER.ValueLookup.Serializer::class)
    public var sortOrder: SORT_ORDER? = null,
    public var statusOrChange: Set<StatusOrChange>? = null,
) : Model<HotSheetFilters>(Companion.serializer()), JavaIoSerializable {
  /**
   * Declared empty so that Companion.serializer() in the supertype call has a companion to resolve
   * against.
   */
  public companion object
}
