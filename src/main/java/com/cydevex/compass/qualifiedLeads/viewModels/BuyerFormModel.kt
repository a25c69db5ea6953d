package com.cydevex.compass.qualifiedLeads.viewModels

import androidx.lifecycle.MutableLiveData
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadPreApprovedStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTimeframe

/** The buyer part of the lead info form (BuyerView): timeframe to buy, pre-approval and amount. */
class BuyerFormModel {
    private val timeframe = MutableLiveData<QualifiedLeadTimeframe?>()
    private val preApprovedStatus = MutableLiveData<QualifiedLeadPreApprovedStatus?>()
    private val preApprovedAmount = MutableLiveData<String>()

    fun timeframe(): MutableLiveData<QualifiedLeadTimeframe?> = timeframe

    fun preApprovedStatus(): MutableLiveData<QualifiedLeadPreApprovedStatus?> = preApprovedStatus

    fun preApprovedAmount(): MutableLiveData<String> = preApprovedAmount

    /** Takes over every field of other (the form seeded from the lead). */
    fun copyFrom(other: BuyerFormModel) {
        timeframe.value = other.timeframe.value
        preApprovedStatus.value = other.preApprovedStatus.value
        preApprovedAmount.value = other.preApprovedAmount.value
    }
}
