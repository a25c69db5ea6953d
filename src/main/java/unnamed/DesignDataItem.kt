package unnamed

/** A row of the marketing center's design grid: the design it shows. */
data class DesignDataItem(val model: DesignDataModel)
