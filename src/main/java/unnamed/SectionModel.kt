package unnamed

import apiv3.gen.listingtranslation.processedlisting.ActionType
import apiv3.gen.listingtranslation.processedlisting.AgentOnlyInfo
import java.io.Serializable

/**
 * A section of a listing's confidential (agent-only) data as its sheet shows it: a title, then its
 * rows. A row is a label and its value; a row of an actionable detail has the [Row.type] of its
 * text (a phone, an e-mail or a link opens; plain text does not).
 */
data class SectionModel(val title: String, val rows: List<Row>) : Serializable {
    data class Row(val label: String, val value: String?, val type: ActionType? = null) : Serializable

    companion object {
        /**
         * The sections of [info]: its short then long details under [detailsTitle], then one
         * section per actionable detail; a section without rows is left out.
         */
        fun of(info: AgentOnlyInfo, detailsTitle: String): List<SectionModel> = buildList {
            val details = (info.shortDetails.orEmpty() + info.longDetails.orEmpty()).map { Row(it.key ?: "", it.value) }
            add(SectionModel(detailsTitle, details))
            info.actionableDetails.orEmpty().forEach { detail ->
                add(SectionModel(detail.title ?: "", detail.elements.orEmpty().mapNotNull { e -> e.text?.let { Row(it, null, e.type) } }))
            }
        }.filter { it.rows.isNotEmpty() }
    }
}
