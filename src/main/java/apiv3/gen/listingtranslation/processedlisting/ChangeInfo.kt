/*
 * Holds one recorded change to a listing as a serializable model: the kind of change, an
 * indicator, submission and change timestamps, and the values before and after. Four of these
 * fields can be read through getters.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.translationcommon.listingindicators.ListingIndicatorType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both enum fields use custom serializers. changeInfoType is carried as its integer code, so a
 * stored 1 reads back as PRICE_DECREASE.
 */
@Serializable
class ChangeInfo(
    @Serializable(with = ListingIndicatorType.ValueLookup.ListingIndicatorTypeSerializer::class)
    private var changeIndicator: ListingIndicatorType? = null,
    @Serializable(with = ChangeInfoType.CodeLookup.CodeSerializer::class)
    private var changeInfoType: ChangeInfoType? = null,
    private var changeSubmittedTimestamp: Long? = null,
    private var changeTimestamp: Long? = null,
    private var currentValue: String? = null,
    private var preValue: String? = null
) : Model<ChangeInfo>(serializer()), JavaIoSerializable {

    fun getChangeInfoType(): ChangeInfoType? {
        return changeInfoType
    }

    fun getChangeTimestamp(): Long? {
        return changeTimestamp
    }

    fun getCurrentValue(): String? {
        return currentValue
    }

    fun getPreValue(): String? {
        return preValue
    }

}
