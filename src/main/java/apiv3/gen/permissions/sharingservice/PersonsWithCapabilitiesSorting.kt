/*
 * Holds a nullable sort direction and a nullable sort field, each serialized as its integer code
 * through its enum's Serializer. It passes its generated serializer() to the Model base class, and
 * both properties stay null until set.
 */
package apiv3.gen.permissions.sharingservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
@Suppress("RedundantVisibilityModifier")
public class PersonsWithCapabilitiesSorting :
    Model<PersonsWithCapabilitiesSorting>(serializer()),
    JavaIoSerializable {
    @Serializable(with = PersonsWithCapabilitiesSortOrder.Serializer::class)
    public var order: PersonsWithCapabilitiesSortOrder? = null
    @Serializable(with = PersonsWithCapabilitiesSortableField.Serializer::class)
    public var orderBy: PersonsWithCapabilitiesSortableField? = null
}
