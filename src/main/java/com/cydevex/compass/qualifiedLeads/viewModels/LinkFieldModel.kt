package com.cydevex.compass.qualifiedLeads.viewModels

import androidx.lifecycle.MutableLiveData

/**
 * One social profile or website row of the lead form: the link typed, the chosen label (a
 * position in LeadFieldOptions' social or website labels) and the custom label typed for "Custom".
 */
class LinkFieldModel {
    private val value = MutableLiveData<String>()
    private val labelIndex = MutableLiveData<Int>()
    private val customLabel = MutableLiveData<String>()

    fun value(): MutableLiveData<String> = value

    fun labelIndex(): MutableLiveData<Int> = labelIndex

    fun customLabel(): MutableLiveData<String> = customLabel

    /** Takes over every field of other (a row read from the contact). */
    fun copyFrom(other: LinkFieldModel) {
        value.value = other.value.value
        labelIndex.value = other.labelIndex.value
        customLabel.value = other.customLabel.value
    }
}
