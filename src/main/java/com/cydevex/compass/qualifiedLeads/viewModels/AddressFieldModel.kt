package com.cydevex.compass.qualifiedLeads.viewModels

import androidx.lifecycle.MutableLiveData

/**
 * One address row of the lead form (AddAddressView): street, unit, city and ZIP code as typed,
 * the state (a position in LeadFieldOptions.states()), the chosen label (a position in
 * addressLabels()) and the custom label typed for "Custom".
 */
class AddressFieldModel {
    private val street = MutableLiveData<String>()
    private val unit = MutableLiveData<String>()
    private val city = MutableLiveData<String>()
    private val zipCode = MutableLiveData<String>()
    private val stateIndex = MutableLiveData<Int>()
    private val labelIndex = MutableLiveData<Int>()
    private val customLabel = MutableLiveData<String>()

    /** The state's name as picked, empty until one is. */
    var state: String = ""

    fun street(): MutableLiveData<String> = street

    fun unit(): MutableLiveData<String> = unit

    fun city(): MutableLiveData<String> = city

    fun zipCode(): MutableLiveData<String> = zipCode

    fun stateIndex(): MutableLiveData<Int> = stateIndex

    fun labelIndex(): MutableLiveData<Int> = labelIndex

    fun customLabel(): MutableLiveData<String> = customLabel

    /** Takes over every field of other (an address read from the contact). */
    fun copyFrom(other: AddressFieldModel) {
        street.value = other.street.value
        unit.value = other.unit.value
        city.value = other.city.value
        zipCode.value = other.zipCode.value
        stateIndex.value = other.stateIndex.value
        labelIndex.value = other.labelIndex.value
        customLabel.value = other.customLabel.value
        state = other.state
    }
}
