/*
 * Holds an optional visibility scope, carried as its integer value, and an optional visibleTo
 * string; both default to null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class Visibility(
    @Serializable(with = VisibilityScope.ScopeLookup.ScopeSerializer::class)
    var scope: VisibilityScope? = null,
    var visibleTo: String? = null
) : JavaIoSerializable, Model<Visibility>(serializer())
