/*
 * Groups the optional value-format variants a dashboard value can carry, each a nullable field
 * that defaults to null and is serialized through the Model base with the generated serializer.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class ValueFormat : Model<ValueFormat>(serializer()), JavaIoSerializable {
    /**
     * This field is read and written through CustomizedFormatter's lookup serializer instead of
     * the default generated one.
     */
    @Serializable(with = CustomizedFormatter.Lookup.Serializer::class)
    var customizedFormatter: CustomizedFormatter? = null
    var dateFormat: DateFormat? = null
    var doNotDisplayFormat: DoNotDisplayFormat? = null
    var moneyFormat: MoneyFormat? = null
    var numberFormat: NumberFormat? = null
    var stringFormat: StringFormat? = null
}
