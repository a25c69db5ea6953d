package unnamed

/**
 * The tax record of a listing's public record, as the item_tax_records rows show it: each row a
 * label and its value. A field left null shows an empty column.
 */
data class AgentDetails(
    val taxId: String? = null,
    val staff: String? = null,
    val taxIdLabel: String? = null,
    val staffLabel: String? = null,
    val taxRegion: String? = null,
    val taxIdValue: String? = null,
    val staffValue: String? = null,
    val staffSecondaryValue: String? = null,
    val preferredServicesValue: String? = null,
)
