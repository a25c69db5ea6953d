/*
 * Converts deal types, transaction phases and sort choices to and from fixed English labels. Each
 * mapping has a fallback: unmatched enum values become "Other" or "Inactive", and unknown labels
 * become DealType.OTHER or TransactionPhase.INACTIVE. The methods read no per-constant state, so
 * SORT and FILTER give identical results.
 */
package com.cydevex.corelibrary.models.collab

import apiv3.gen.deals.constants.TransactionPhase
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.deals.dealsservice.DealSortableFields

enum class ViewAllDealsInfo {
    SORT,
    FILTER;

    companion object

    /**
     * Any other type, including OTHER, gives "Other", which getDealTypeFromLabel maps back to
     * DealType.OTHER.
     */
    fun getLabelForDealType(dealType: DealType): String {
        return when(dealType){
            DealType.BUY -> "Buyer"
            DealType.SELL -> "Seller"
            DealType.LEASE_LISTING ->"Landlord"
            DealType.LEASE_RENTAL ->"Renter"
            else ->"Other"
        }
    }

    fun getDealTypeFromLabel(label: String): DealType{
        return when(label){
            "Buyer" -> DealType.BUY
            "Seller" -> DealType.SELL
            "Landlord" -> DealType.LEASE_LISTING
            "Renter" -> DealType.LEASE_RENTAL
            else ->DealType.OTHER
        }
    }

    fun getDealTypeLabels(): List<String>{
        // These strings must exactly match the getDealTypeFromLabel cases, or they fall through to
        // OTHER.
        return mutableListOf("Buyer", "Landlord", "Seller", "Renter", "Other")
    }
    fun getPhaseLabels(): List<String>{
        return mutableListOf("Potential", "Active", "Complete", "Inactive")
    }

    fun getSortLabels(): List<String> {
        return mutableListOf("Last activity", "Name")
    }

    /**
     * For example, "Name" gives (NAME, false), while null or any other string gives
     * (LAST_ACTIVITY, true).
     */
    fun getSortOption(sortSelectedItem: String?): Pair<DealSortableFields, Boolean> {
        var isAscending = true
        val sort: DealSortableFields = when (sortSelectedItem) {
            "Name" -> {
                isAscending = false
                DealSortableFields.NAME
            }
            else -> DealSortableFields.LAST_ACTIVITY
        }
        return Pair(sort, isAscending)
    }
    /**
     * All unlisted phases share "Inactive", so getPhaseFromLabel turns every one of them into
     * INACTIVE.
     */
    fun getPhaseLabel(transactionPhase: TransactionPhase): String {
        return when(transactionPhase) {
            TransactionPhase.POTENTIAL -> "Potential"
            TransactionPhase.ACTIVE -> "Active"
            TransactionPhase.COMPLETE -> "Complete"
            else -> "Inactive"
        }
    }
    fun getPhaseFromLabel(label: String): TransactionPhase {
        return when(label) {
            "Complete" -> TransactionPhase.COMPLETE
            "Potential" -> TransactionPhase.POTENTIAL
            "Active" -> TransactionPhase.ACTIVE
            else -> TransactionPhase.INACTIVE
        }
    }
}
