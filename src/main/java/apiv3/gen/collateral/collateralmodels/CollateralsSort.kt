/*
 * Holds sort settings, an optional ascending flag and an optional sort field, and passes its
 * generated serializer to the Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollateralsSort : Model<CollateralsSort>, JavaIoSerializable {
    var orderAsc: Boolean? = null

    /**
     * The field is encoded through its own Lookup serializer rather than the default enum
     * handling.
     */
    @Serializable(with = CollateralsSortableFields.Lookup.Serializer::class)
    var orderBy: CollateralsSortableFields? = null

    constructor() : super(serializer())
}
