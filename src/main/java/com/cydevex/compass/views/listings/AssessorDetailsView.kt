/*
 * Shows a listing's public-records section: the view inflates a shared section layout into itself
 * and keeps its section, header and container views, and bind fills the container from an
 * AssessorDetails. bind clears the container, then adds rows in this order: owners, property tax,
 * up to three evaluation groups built by addEvaluationRows, the assessor subcategories, and last
 * the general categories. A null details object only hides the section and leaves any earlier rows
 * in place. Each bind with non-null details replaces the rows added by the previous bind.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetails
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorInfo
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem
import org.jetbrains.anko.AnkoContext
import java.util.Locale

class AssessorDetailsView @JvmOverloads constructor(
  viewContext: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {

  /**
   * Found in init; findViewById gives null when an id is missing, and every later use goes through
   * ?. so that part of the content is skipped.
   */
  var sectionView: LinearLayout?
  var headerView: CompassTextView?
  var containerView: LinearLayout?

  init {
    orientation = LinearLayout.VERTICAL
    // With attachToRoot set to true, the layout is added under this view and inflate returns this
    // view, so the lookups below search its new children.
    val view = LayoutInflater.from(context)
      .inflate(R.layout.listing_section_view, this, true)
    sectionView = view
      .findViewById(R.id.listing_section_view)
    headerView = view.findViewById(R.id.listing_section_header_view)
    containerView = view.findViewById(R.id.listing_section_container_view)
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    requestLayout()
  }

  /**
   * Adds one evaluation group to record: a title header, then land value, additions value and
   * their total as price rows. Values are cut to Int before summing, and the total row appears
   * only when the sum is not zero. So land 250000 and additions 80000 give three rows ending in
   * 330000, while a lone land value of 0 gives a single row.
   */
  fun addEvaluationRows(
    assessorInfo: AssessorInfo?,
    record: LinearLayout,
    indexToSelect: Int,
    recordTitle: String
  ) {
    // Any index other than 0, 1 or 2 gives null, which adds no value rows, though a non-empty
    // title still adds its header.
    val evaluationToAdd = when (indexToSelect) {
      0 -> assessorInfo?.assessment
      1 -> assessorInfo?.appraisal
      2 -> assessorInfo?.market
      else -> null
    }
    val evaluationRows = mutableListOf<ListingDetailTextRow>()
    var totalValue = 0
    evaluationToAdd?.landValue?.toInt()?.let {
      evaluationRows.add(
        ListingDetailTextRow(
          context.getString(R.string.land_value),
          ListingPriceText.format(it.toDouble()) ?: "",
          ListingDetailTextRowStyle.KEY_VALUE,
          true
        )
      )
      totalValue += it
    }
    evaluationToAdd?.additionsValue?.toInt()?.let {
      evaluationRows.add(
        ListingDetailTextRow(
          context.getString(R.string.additions_value),
          ListingPriceText.format(it.toDouble()) ?: "",
          ListingDetailTextRowStyle.KEY_VALUE,
          true
        )
      )
      totalValue += it
    }

    if (totalValue != 0) {
      evaluationRows.add(
        ListingDetailTextRow(
          context.getString(R.string.total_value),
          ListingPriceText.format(totalValue.toDouble()) ?: "",
          ListingDetailTextRowStyle.KEY_VALUE
        )
      )
    }

    if (recordTitle.isNotEmpty()) {
      record.addView(
          ListingSectionHeader(
            null,
            recordTitle.lowercase(Locale.US).replaceFirstChar {
              if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
            },
            true,
            true,
            true
          ).createView(AnkoContext.create(context))

      )
    }

    evaluationRows.forEachIndexed { index, evaluationRow ->
      record.addView(
        evaluationRow.createView(AnkoContext.create(context))
      ).also {
        // The divider is hidden only on the row at index size-2. With land, additions and total
        // (size 3), that is the additions row just above the total. With a single row no index
        // matches, so its divider stays visible.
        evaluationRow.setDividerVisible(index != evaluationRows.size - 2)
      }
    }
  }

  fun bind(details: AssessorDetails?) {
    if (details == null) {
      sectionView?.visibility = View.GONE
      return
    }

    headerView?.text = context.getString(R.string.public_records)

    // Without this, each bind would add a second copy of every row.
    containerView?.removeAllViews()

    val record = details.assessorInfo

    // Owner, tax, evaluation and assessor subcategory rows all need assessorInfo, but the general
    // categories below are added even when it is null.
    if (record != null) {
      val owner = details.ownerInfo
      if (owner != null) {
        containerView
          ?.addView(ListingSectionHeader(null, null, true, false, true).createView(AnkoContext.create(context)))

        owner.owners?.forEach { ownerInfo ->
          var nameLabel = ownerInfo.lastName?.let {
            // A last name gives "Last First", with an empty first part when firstName is null.
            // Without a last name, the first name alone is used, or an empty string.
            String.format("%s %s", it, ownerInfo.firstName ?: "")
          } ?: ownerInfo.firstName ?: ""

          containerView?.addView(
            containerView?.context?.let { itemContext ->
              KeyValueListItem(itemContext)
                .also {
                  it.setKeyValue(
                    ownerInfo.title ?: "",
                    nameLabel
                  )
                  it.setStartIcon(R.drawable.ic_lock)
                }
            }
          )
        }
      }

      containerView?.addView(
        containerView?.context?.let { itemContext ->
          KeyValueListItem(itemContext)
            .also {
              // The key is the property_tax string formatted with the tax year, or with an empty
              // string if the year is absent. The value is the tax text or an empty string.
              it.setKeyValue(
                itemContext.getString(R.string.property_tax, record.propertyTax?.taxYear ?: ""),
                record.propertyTax?.tax ?: ""
              )
            }
        }
      )

      // These three blocks run in a fixed order, which sets the on-screen order of the
      // evaluations; each one needs both a title and a year to be present.
      record.assessment?.let {
        val recordTitle = it.title
        if (recordTitle != null && it.year != null) {
          containerView?.let { container ->
            addEvaluationRows(record, container, 0, recordTitle)
          }
        }
      }
      record.appraisal?.let {
        val recordTitle = it.title
        if (recordTitle != null && it.year != null) {
          containerView?.let { container ->
            addEvaluationRows(record, container, 1, recordTitle)
          }
        }
      }
      record.market?.let {
        val recordTitle = it.title
        if (recordTitle != null && it.year != null) {
          containerView?.let { container ->
            addEvaluationRows(record, container, 2, recordTitle)
          }
        }
      }

      record.subCategories?.forEach { category ->
        category.name?.let {
          // An empty name adds no header, but the category's fields are still listed below.
          if (it.isNotEmpty())
            containerView?.addView(
              ListingSectionHeader(null, it, true, true).createView(AnkoContext.create(context))
            )
        }

        category.fields?.forEach { details ->
          containerView?.addView(
            containerView?.context?.let { itemContext ->
              KeyValueListItem(itemContext)
                .also {
                  it.setKeyValue(
                    details.key ?: "",
                    details.value ?: ""
                  )
                }
            }
          )
        }
      }
    }
    details.categories?.forEach { detail ->
      detail.subCategories?.filter {
        // Only subcategories with at least one field are kept. The category header is added only
        // if one is kept, so a category whose subcategories all lack fields shows nothing.
        !it.fields.isNullOrEmpty()
      }?.let { subcategories ->
        if (subcategories.isNotEmpty()) {
          detail.name?.let {
            if (it.isNotEmpty())
              containerView?.addView(
                ListingSectionHeader(null, it, true, true, true).createView(AnkoContext.create(context))
              )
          }
          subcategories.forEach { subcategory ->
            subcategory.fields?.let { data ->
              if (data.isNotEmpty()) {
                subcategory.name?.let {
                  if (it.isNotEmpty())
                    containerView?.addView(
                      ListingSectionHeader(null, it, true, false, true).createView(AnkoContext.create(context))
                    )
                }
                data.forEach {
                  containerView?.addView(
                    containerView?.context?.let { itemContext ->
                      KeyValueListItem(itemContext)
                        .also { item ->
                          item.setKeyValue(
                            it.key ?: "",
                            it.value
                          ) }
                    }
                  )
                }
              }
            }
          }
        }
      }
    }
    // Reached only for non-null details, which undoes a GONE set by an earlier null bind.
    sectionView?.visibility = View.VISIBLE
  }
}
