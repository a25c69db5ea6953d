/*
 * Tracks edits to a qualified lead against the copy it was loaded from, and saves them. A screen
 * sets initialQualifiedLead and the buyer or renter form state first. The change checks and
 * resetEditedLead read that lead, so calling them before it is set throws. saveLeadInfo copies the
 * form that matches editedLead's transaction type into editedLead and sends it through the use
 * case on viewModelScope. onSaveResult then turns the outcome into a string on resultObservable.
 */
package com.cydevex.compass.qualifiedLeads.viewModels

import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadIncomeRequirement
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadPreApprovedStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTimeframe
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadResponse
import com.cydevex.corelibrary.models.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.usecases.AboutLeadsUseCase
import kotlinx.coroutines.launch
import snail.Observable

class LeadInfoViewModel(private val aboutLeadsUseCase: AboutLeadsUseCase) : ViewModel() {

    /**
     * Emits the saved lead's id after a successful update and an empty string after any other
     * status; a success that carries no id emits nothing.
     */
    val resultObservable = Observable<String>()
    var formState: BuyerFormModel? = null
    var incomeState: RenterFormModel? = null
    lateinit var initialQualifiedLead: QualifiedLead
    var editedLead = QualifiedLead()

    init {
        MutableLiveData<Any?>()
    }

    fun isLeadInfoChanged(): Boolean {
        // A missing or non-numeric amount counts as 0, and so does a null budget, so an empty
        // field against a null budget reads as unchanged.
        val currentPreApprovedAmount: Long = formState?.preApprovedAmount()?.value?.toLongOrNull() ?: 0
        // Only timeframe, pre-approval status and amount are compared. The income fields are
        // compared by isRenterInfoChanged.
        return formState?.timeframe()?.value != initialQualifiedLead.timeframeToBuy ||
            formState?.preApprovedStatus()?.value != initialQualifiedLead.preApproved ||
            (currentPreApprovedAmount != (initialQualifiedLead.budget ?: 0L))
    }
    fun isTransactionTypeChanged(): Boolean {
        return editedLead.transactionType != initialQualifiedLead.transactionType
    }

    fun onSaveResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val result: UpdateQualifiedLeadResponse? = resource.data as UpdateQualifiedLeadResponse?
                result?.qualifiedLead?.id?.let {
                    resultObservable.next(it)
                }
            }
            else -> {
                resultObservable.next("")
            }
        }
    }
    /**
     * Buyer leads take timeframe, pre-approval and budget from formState, and renter leads take
     * move-in date, income requirement and budget from incomeState. Other types, or a missing
     * form, leave editedLead untouched. For the budget, an empty string clears it, text such as
     * "12x" also stores null through toLongOrNull, and a null field value keeps the old budget.
     */
    private fun applyFormToLead() {
        when (editedLead.transactionType) {
            QualifiedLeadTransactionType.BUYER -> {
                formState?.let {
                    editedLead.timeframeToBuy = it.timeframe().value
                    editedLead.preApproved = it.preApprovedStatus().value
                    val preapprovedAmount = it.preApprovedAmount().value
                    preapprovedAmount?.let {
                        if (it.isEmpty()) editedLead.budget = null
                        else editedLead.budget = preapprovedAmount.toLongOrNull()
                    }
                }
            }
            QualifiedLeadTransactionType.RENTER -> {
                incomeState?.let {
                    editedLead.moveInStart = it.moveInDate().value ?: 0L
                    editedLead.incomeRequirement = it.incomeRequirement().value
                    val income = it.income().value
                    income?.let {
                        if (it.isEmpty()) editedLead.budget = null
                        else editedLead.budget = income.toLongOrNull()
                    }
                }
            }
            else -> {}
        }
    }
    fun saveLeadInfo() {
        applyFormToLead()
        // The form is applied before the launch so the request carries the current values; a lead
        // without an id is never sent and nothing is emitted.
        viewModelScope.launch {
            editedLead.id?.let {
                onSaveResult(aboutLeadsUseCase.updateLead(editedLead, it))
            }
        }
    }

    fun resetEditedLead() {
        // Builds a fresh lead that holds only the fields the forms edit, so no other field of
        // initialQualifiedLead is carried into editedLead.
        editedLead = QualifiedLead().apply {
            id = initialQualifiedLead.id
            transactionType = initialQualifiedLead.transactionType
            timeframeToBuy = initialQualifiedLead.timeframeToBuy
            preApproved = initialQualifiedLead.preApproved
            budget = initialQualifiedLead.budget
            moveInStart = initialQualifiedLead.moveInStart
            incomeRequirement = initialQualifiedLead.incomeRequirement
        }
    }

    fun isRenterInfoChanged(): Boolean {
        // Compared as applyFormToLead would store them; no renter form means no change.
        val form = incomeState ?: return false
        return (form.moveInDate().value ?: 0L) != (initialQualifiedLead.moveInStart ?: 0L) ||
            form.incomeRequirement().value != (initialQualifiedLead.incomeRequirement ?: QualifiedLeadIncomeRequirement.NONE) ||
            form.income().value?.toLongOrNull() != initialQualifiedLead.budget
    }
}
