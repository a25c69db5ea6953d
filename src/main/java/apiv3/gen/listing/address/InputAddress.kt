package apiv3.gen.listing.address

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Defines an input address, given either as a raw string or as a structured address.
 */
@Serializable
class InputAddress: Model<InputAddress>(serializer()), JavaIoSerializable {
	/**
	 * Optional configuration for parsing the address.
	 */
	var addressConfig: AddressConfig? = null

	/**
	 * Structured property address.
	 */
	var propertyAddress: PropertyAddress? = null

	/**
	 * Describes the source of the address info [rawAddress -or- propertyAddress].
	 */
	var provenance: AddressProvenance? = null

	/**
	 * Property address as a single, possibly un-parsed, string.
	 */
	var rawAddress: String? = null

	/**
	 * Property address as a single, possibly un-parsed, string that includes an ignored unit.
	 */
	var rawAddressWithIgnoredUnit: String? = null

	/**
	 * The serialization plugin generates serializer() on this companion object, and that is the
	 * call passed to Model in the class header. A declared companion also gives other files an
	 * InputAddress.Companion receiver for extension functions.
	 */
	companion object {}
}
