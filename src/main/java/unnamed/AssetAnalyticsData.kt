package unnamed

/**
 * What the marketing-center analytics report about one social-media asset: the template, how it
 * is shared (method and the share step reached: "share_started", "shared" or "abandoned"), and
 * whether several assets were picked at once.
 */
data class AssetAnalyticsData(
    val templateName: String?,
    val templateId: String?,
    val shareMethod: String? = null,
    val shareAction: String? = null,
    val isMultiSelect: Boolean = false,
    val multiSelectCount: Int = 0
)
