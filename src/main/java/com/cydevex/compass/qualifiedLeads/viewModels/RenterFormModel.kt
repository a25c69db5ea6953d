package com.cydevex.compass.qualifiedLeads.viewModels

import androidx.lifecycle.MutableLiveData
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadIncomeRequirement

/**
 * The renter part of the lead info form (RenterView): move-in date (epoch milliseconds, 0 for
 * none), income requirement and the income amount.
 */
class RenterFormModel {
    private val moveInDate = MutableLiveData<Long>()
    private val incomeRequirement = MutableLiveData<QualifiedLeadIncomeRequirement?>()
    private val income = MutableLiveData<String>()

    fun moveInDate(): MutableLiveData<Long> = moveInDate

    fun incomeRequirement(): MutableLiveData<QualifiedLeadIncomeRequirement?> = incomeRequirement

    fun income(): MutableLiveData<String> = income
}
