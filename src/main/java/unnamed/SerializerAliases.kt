package unnamed

/*
 * Names under which the wire models (apiv3.gen) reach the serializers of this package. Each name
 * is the serializer its property type needs, so it stands for that one serializer rather than a
 * copy of it.
 */

// Nullable lists of strings (`List<String>?`, `MutableList<String>?`): a list, or a bare string
// read as a one-element list; see StringListSerializer.
typealias ExperimentsSerializer = StringListSerializer
typealias ExperimentListSerializer = StringListSerializer
typealias IdListSerializer = StringListSerializer
typealias ListValueSerializer = StringListSerializer
typealias CollectionIdsSerializer = StringListSerializer
typealias ListingIdShasSerializer = StringListSerializer
typealias StatsListSerializer = StringListSerializer
typealias TargetFeedsSerializer = StringListSerializer
typealias ColorListSerializer = StringListSerializer
typealias DatasetListSerializer = StringListSerializer
typealias AmenitiesSerializer = StringListSerializer
typealias AgentOwnerListSerializer = StringListSerializer
typealias MarketsSerializer = StringListSerializer
typealias MarketListSerializer = StringListSerializer
typealias Base64Serializer = StringListSerializer

// Single strings inside collections: list/set elements and string map keys.
typealias ListingIdSerializer = StringElementSerializer
typealias OverrideKeySerializer = StringElementSerializer
typealias UserTypeOverrideKeySerializer = StringElementSerializer

// Nullable scalars.
typealias LongValueSerializer = LongSerializer
typealias StringValueSerializer = StringSerializer
