package com.cydevex.compass.qualifiedLeads.viewModels

import androidx.lifecycle.MutableLiveData

/**
 * One e-mail or phone row of the lead form (AddMoreLeadView): the address or number typed, the
 * chosen label (a position in LeadFieldOptions' e-mail or phone labels), the custom label typed
 * for "Custom", and whether the contact has responded on it (a position in respondedOptions).
 */
class LeadViewModel {
    private val value = MutableLiveData<String>()
    private val labelIndex = MutableLiveData<Int>()
    private val hasRespondedIndex = MutableLiveData<Int>()
    private val customLabel = MutableLiveData<String>()

    fun value(): MutableLiveData<String> = value

    fun labelIndex(): MutableLiveData<Int> = labelIndex

    fun hasRespondedIndex(): MutableLiveData<Int> = hasRespondedIndex

    fun customLabel(): MutableLiveData<String> = customLabel

    /** Takes over every field of other (a row read from the contact). */
    fun copyFrom(other: LeadViewModel) {
        value.value = other.value.value
        labelIndex.value = other.labelIndex.value
        hasRespondedIndex.value = other.hasRespondedIndex.value
        customLabel.value = other.customLabel.value
    }
}
