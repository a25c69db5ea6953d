package apiv3.gen.buildingtranslation.buildingsummarybox

import kotlinx.serialization.Serializable

/**
 * The SummaryBoxField and its displayText.
 *
 * @property displayText The display text
 * @property field The SummaryBoxField
 */
@Serializable
class SummaryBoxItem(
        var displayText: String? = null,
        @Serializable(with = SummaryBoxField.SummaryBoxFieldLookup.SummaryBoxFieldSerializer::class)
        var field: SummaryBoxField? = null
) : apiv3.Model<SummaryBoxItem>(serializer()), utils.JavaIoSerializable
{
    // Empty companion object so extensions can be declared on SummaryBoxItem.Companion. An unknown
    // field code leaves field null.
    companion object
}
