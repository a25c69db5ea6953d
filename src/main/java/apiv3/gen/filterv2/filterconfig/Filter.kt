/*
 * Holds one entry of a filter configuration as mutable nullable properties, each defaulting to
 * null so missing fields stay null when decoded. Enum fields go through the serializers named in
 * their annotations, and subFilters nests further Filter objects to form a tree. The class hands
 * its generated serializer to Model and also implements JavaIoSerializable.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Set elements in modeTypes are themselves nullable, so their serializer can put null entries in
 * the set.
 */
@Serializable
class Filter(

    public var defaultOn: Boolean? = null,

    public var displayName: String? = null,

    @Serializable(with = DisplayType.Lookup.Serializer::class)
    public var displayType: DisplayType? = null,

    public var editEnabled: Boolean? = null,

    public var modeTypes: Set<@Serializable(with = ModeType.CodeLookup.CodeSerializer::class) ModeType?>? = null,

    @Serializable(with = PlacementType.CodeLookup.CodeSerializer::class)
    public var placementType: PlacementType? = null,

    public var searchQueryKey: String? = null,

    public var secondarySearchQueryKey: String? = null,

    public var secondarySubMapKey: String? = null,

    public var secondaryValue: String? = null,

    public var subFilters: List<Filter>? = null,

    public var subMapKey: String? = null,

    public var value: String? = null,

    @Serializable(with = ValueType.Lookup.Serializer::class)
    public var valueType: ValueType? = null

) : Model<Filter>(serializer()), JavaIoSerializable {
    /**
     * The serializer() passed to Model above is the one the serialization plugin adds to this
     * companion.
     */
    public companion object {}
}
