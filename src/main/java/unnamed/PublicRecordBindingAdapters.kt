/*
 * Holds the function that fills a PublicRecordView from assessor data; the JvmName makes Java
 * callers see it as a static method of PublicRecordBindingAdapters.
 */
@file:JvmName("PublicRecordBindingAdapters")

package unnamed

import android.view.View
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetailsCategory
import apiv3.gen.listingtranslation.processedlistingassessordata.OwnerInfo
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyEvaluation
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyTax
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.views.PublicRecordView
import com.cydevex.designsystem.library.components.listitem.EndItemType

/**
 * Shows a listing's public record in [view]: the record's title, its first category of home facts
 * (each fact "name: value"), its owners, and its tax and assessment in the tax record rows. A part
 * the record lacks is hidden; a record with none of them shows only the no-information line.
 */
fun bindPublicRecord(
    view: PublicRecordView,
    description: String?,
    propertyEvaluation: PropertyEvaluation?,
    propertyTax: PropertyTax?,
    ownerInfo: OwnerInfo?,
    assessorDetails: AssessorDetailsCategory?,
) {
    val context = view.context
    view.title.title = context.getString(R.string.public_record)
    view.title.subTitle = description
    // Only when all four parts are null; a description alone still counts as empty.
    val empty = propertyEvaluation == null && propertyTax == null && ownerInfo == null && assessorDetails == null
    view.noInfo.visibility = if (empty) View.VISIBLE else View.GONE

    // Every subcategory's fields are flattened, one per line: fields Beds=3 and Baths=2 give
    // "Beds: 3\nBaths: 2".
    val facts = assessorDetails?.subCategories.orEmpty().flatMap { it.fields.orEmpty() }
        .joinToString("\n") { "${it.key}: ${it.value}" }
    // Hidden when there are no fields, even if assessorDetails itself is present.
    view.homeFactsSection.visibility = if (facts.isEmpty()) View.GONE else View.VISIBLE
    view.homeFactsSection.title = assessorDetails?.name ?: context.getString(R.string.public_record_home_facts)
    view.homeFactsSection.subTitle = facts

    // Each owner's non-null names are joined with a space; an owner with both null becomes blank
    // and is dropped, so a first-name-only owner plus an empty one gives just that first name.
    val owners = ownerInfo?.owners.orEmpty()
        .map { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
        .filter { it.isNotBlank() }
        .joinToString(", ")
    view.ownersSection.visibility = if (owners.isEmpty()) View.GONE else View.VISIBLE
    view.ownersSection.title = context.getString(R.string.public_record_owners)
    view.ownersSection.endItemType = EndItemType.TEXT
    view.ownersSection.endItemText = owners

    // Shown when either the tax or the evaluation is present; absent values reach the row as null.
    view.taxRecordSection.root.visibility = if (propertyTax == null && propertyEvaluation == null) View.GONE else View.VISIBLE
    // The details' fields carry label and value pairs: tax-year label with year, tax label with
    // amount, assessment title with land value, e.g. 1250000 formatted as "$1,250,000".
    view.taxRecordSection.setAgentDetails(
        AgentDetails(
            taxId = context.getString(R.string.public_record_tax_year),
            staff = propertyTax?.taxYear,
            taxIdLabel = context.getString(R.string.public_record_tax),
            staffLabel = propertyTax?.tax,
            taxRegion = propertyEvaluation?.title ?: context.getString(R.string.public_record_assessment),
            taxIdValue = propertyEvaluation?.landValue?.let { "$" + String.format(java.util.Locale.US, "%,d", it) },
        )
    )
    // Applies the new details right away instead of waiting for the next frame.
    view.taxRecordSection.executePendingBindings()
}
