/*
 * Holds selected comps split into five SelectedCompsBucket slots, plus failed-lookup listing
 * addresses and a checked flag, all nullable with null defaults.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is passed to the Model base constructor.
 */
@Serializable
class SelectedComps(
    var available: apiv3.gen.valuation.valuation.SelectedCompsBucket? = null,
    var buildingHistory: apiv3.gen.valuation.valuation.SelectedCompsBucket? = null,
    var failedLookupListingAddresses: List<String>? = null,
    var inBuilding: apiv3.gen.valuation.valuation.SelectedCompsBucket? = null,
    var inContract: apiv3.gen.valuation.valuation.SelectedCompsBucket? = null,
    var isChecked: Boolean? = null,
    var sold: apiv3.gen.valuation.valuation.SelectedCompsBucket? = null,
) : Model<SelectedComps>(SelectedComps.serializer()), JavaIoSerializable
