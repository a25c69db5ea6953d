package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A class that represent a hierarchy aggregate
 * @param child Represents a list with the children nodes
 * @param description The description for this node.
 * @param id The unique ID for this node.
 * @param name The name for this node.
 *
 */
@Serializable
class HierarchyInfo (

    /* Represents a list with the children nodes */
    var child: kotlin.collections.List<HierarchyInfo>? = null,

    /* The description for this node. */
    var description: kotlin.String? = null,

    /* The unique ID for this node. */
    var id: kotlin.String? = null,

    /* The name for this node. */
    var name: kotlin.String? = null
    ) : Model<HierarchyInfo>(serializer()), JavaIoSerializable {
    /**
     * The generated serializer() on this companion handles child as a list of this same class, so
     * it works at any nesting depth. A node decoded without child keeps child null.
     */
    companion object {
    }

}
