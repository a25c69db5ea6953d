/*
 * Fills the shared sticky sheet with building policies. Each category gives a header row followed
 * by one policy row per field that has a key. When the "isAgent" argument is true, the header gets
 * an agent subtitle with a red lock icon. In that case, each agent value row also ends with a
 * white lock image. newInstance stores the data, the default section, the agent flag and the title
 * under the keys that the base class and this class read back.
 */
package com.cydevex.compass.buildings.fragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import com.cydevex.compass.R
import com.cydevex.designsystem.library.extensions.dpToPx
import java.io.Serializable
import unnamed.BuildingDetailsHeaderItem
import unnamed.BuildingDetailsListItem
import unnamed.BuildingPolicyItem
import unnamed.BuildingPolicyViewHolder
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory

class BuildingPoliciesBottomSheetFragment : BuildingDetailsBottomSheetFragment() {
    override val sectionMap: Map<Int, Int>
        get() = BuildingPolicyViewHolder.viewHolderMap()

    /**
     * Calling super first inflates the binding and builds the list, so the header is ready to
     * change here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getBoolean("isAgent") ?: false) {
            binding.header.setSubTitle(context?.getString(R.string.additional_info_for_agents))
            val subTitleTextView = binding.header.subTitleTextView
            subTitleTextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.red_lock, 0, 0, 0)
            subTitleTextView.compoundDrawablePadding =
                subTitleTextView.context.dpToPx(10)

        }
    }

    override fun buildListItems(categories: List<BuildingDetailsCategory>): List<BuildingDetailsListItem> {
        val listItems = mutableListOf<BuildingDetailsListItem>()
        // buildListItems runs from the base onViewCreated, which happens after the binding exists,
        // so its context can be used here. The same span instance is attached to every agent
        // value.
        val whiteLockDrawable = ImageSpan(binding.root.context, R.drawable.white_lock, DynamicDrawableSpan.ALIGN_BASELINE)
        categories.forEach { buildingDetailCategory ->
            buildingDetailCategory.name?.let {
                listItems.add(BuildingDetailsHeaderItem(it))
                buildingDetailCategory.fields?.forEach { field ->
                    field.key?.let { policy ->
                        val value = field.option ?: "--"
                        val agentData = arguments?.getBoolean("isAgent") == true
                        // Rows get agent values only in agent mode. Outside agent mode, or when a
                        // field has no values, the list is null.
                        val agentDataList =
                            if (agentData) field.values?.map {
                                val stringWithWhiteLock =
                                    SpannableStringBuilder("$it   ")
                                // The lock icon replaces one of the trailing spaces
                                stringWithWhiteLock.setSpan(whiteLockDrawable, it.length + 2, it.length + 3 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                stringWithWhiteLock
                            } else null
                        listItems.add(BuildingPolicyItem(policy, value, agentDataList))
                    }
                }
            }
        }
        return listItems
    }

    companion object {
        private const val BUILDING_POLICIES_KEY = "building_details"
        private const val SECTION_KEY = "section_to_scroll"
        /**
         * The base class and buildListItems read this key as the literal string "isAgent", so the
         * values must stay the same.
         */
        private const val IS_AGENT = "isAgent"
        fun newInstance(
            buildingDetails: List<BuildingDetailsCategory>?,
            title: String?,
            defaultCategory: BuildingDetailsCategory? = null,
            isAgent: Boolean
        ): BuildingPoliciesBottomSheetFragment {
            val fragment = BuildingPoliciesBottomSheetFragment()
            val bundle = Bundle().apply {
                putSerializable(
                    BUILDING_POLICIES_KEY, buildingDetails as Serializable
                )
                putSerializable(SECTION_KEY, defaultCategory)
                // The flag is stored as a serializable Boolean and read back with getBoolean.
                putSerializable(IS_AGENT, isAgent)
                putSerializable(KEY_TITLE, title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
