/*
 * Fills the shared sticky sheet with building facts by turning categories into a flat list of
 * rows: a header row for each category, followed by one fact row per usable field. newInstance
 * puts the data into arguments under the keys the base class reads.
 */
package com.cydevex.compass.buildings.fragments

import android.os.Bundle
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import unnamed.BuildingDetailsHeaderItem
import unnamed.BuildingDetailsListItem
import unnamed.BuildingFactItem
import unnamed.BuildingFactViewHolder

class BuildingFactsBottomSheetFragment : BuildingDetailsBottomSheetFragment() {
    override val sectionMap: Map<Int, Int>
        get() = BuildingFactViewHolder.viewHolderMap()

    override fun buildListItems(categories: List<BuildingDetailsCategory>): List<BuildingDetailsListItem> {
        val listItems = mutableListOf<BuildingDetailsListItem>()
        // A category with a null name is skipped together with all of its fields. Example: a
        // category with three fields, one of which has null values, gives one header row and two
        // fact rows.
        categories.forEach { buildingFactCategory ->
            buildingFactCategory.name?.let {
                listItems.add(BuildingDetailsHeaderItem(it))
                // A field is dropped when either its key or its values is null.
                buildingFactCategory.fields?.forEach { field ->
                    field.key?.let { facts ->
                        field.values?.let { values ->
                            listItems.add(BuildingFactItem(facts, values = values))
                        }
                    }

                }
            }
        }
        return listItems
    }

    companion object {
        private const val BUILDING_FACTS_KEY = "building_details"
        private const val SECTION_KEY = "section_to_scroll"
        fun newInstance(
            buildingFacts: List<BuildingDetailsCategory>,
            title: String?,
            defaultCategory: BuildingDetailsCategory?
        ): BuildingFactsBottomSheetFragment {
            val fragment = BuildingFactsBottomSheetFragment()
            val bundle = Bundle().apply {
                // The list is copied into an ArrayList because that type is Serializable, which
                // Bundle requires.
                putSerializable(
                    BUILDING_FACTS_KEY, ArrayList(buildingFacts)
                )
                putSerializable(SECTION_KEY, defaultCategory)
                putSerializable(KEY_TITLE, title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
