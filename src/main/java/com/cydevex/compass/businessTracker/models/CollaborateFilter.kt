package com.cydevex.compass.businessTracker.models

import android.os.Parcelable
import apiv3.gen.deals.constants.TransactionPhase
import apiv3.gen.deals.dealsmodel.DealType
import kotlinx.parcelize.Parcelize

/**
 * The deals list filter: owner person ids, deal types and transaction phases. A null list means
 * no restriction on that field. Passed between the filter screens as the "currentFilter" argument.
 */
@Parcelize
data class CollaborateFilter(
    var owners: List<String>? = null,
    var dealTypes: List<DealType>? = null,
    var transactionPhases: List<TransactionPhase>? = null,
) : Parcelable
