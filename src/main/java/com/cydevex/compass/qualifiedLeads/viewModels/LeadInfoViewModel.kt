package com.cydevex.compass.qualifiedLeads.viewModels

import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadIncomeRequirement
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadPreApprovedStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTimeframe
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadResponse
import com.cydevex.corelibrary.models.Resource
import com.instabug.library.cy4
import com.instabug.library.dy5
import com.instabug.library.jy4
import com.instabug.library.ns9
import com.instabug.library.os9
import com.instabug.library.u1
import kotlinx.coroutines.launch
import snail.Observable

class LeadInfoViewModel(private val aboutLeadsUseCase: u1) : ns9() {

    val resultObservable = Observable<String>()
    var formState: cy4? = null
    var incomeState: jy4? = null
    /**
     * Must be assigned before isLeadInfoChanged, isTransactionTypeChanged or resetEditedLead runs,
     * or reading it throws.
     */
    lateinit var initialQualifiedLead: QualifiedLead
    var editedLead = QualifiedLead()

    init {
        dy5()
    }

    fun isLeadInfoChanged(): Boolean {
        // A missing form or amount counts as 0 before it is compared with the saved amount.
        val currentPreApprovedAmount: Long = formState?.b()?.value?.toLong() ?: 0
        // Only timeframe, pre-approval status and amount are compared. Income fields never mark
        // the lead as changed.
        return formState?.d()?.value != initialQualifiedLead.getTimeframe() ||
            formState?.c()?.value != initialQualifiedLead.getPreApprovedStatus() ||
            (currentPreApprovedAmount != initialQualifiedLead.getPreApprovedAmount())
    }
    fun isTransactionTypeChanged(): Boolean {
        return editedLead.getTransactionType() != initialQualifiedLead.getTransactionType()
    }

    /**
     * A success publishes the saved lead id, but a success without an id publishes nothing. Any
     * other status publishes an empty string.
     */
    fun onSaveResult(r: Resource<*>) {
        when (r.status) {
            Resource.Status.SUCCESS -> {
                val result: UpdateQualifiedLeadResponse? = r.data as UpdateQualifiedLeadResponse?
                result?.getQualifiedLead()?.getId()?.let {
                    resultObservable.next(it)
                }
            }
            else -> {
                resultObservable.next("")
            }
        }
    }
    /**
     * Copies only the form matching the current transaction type. Other types, or a null form,
     * leave editedLead as it was.
     */
    private fun applyFormToLead() {
        when (editedLead.getTransactionType()) {
            QualifiedLeadTransactionType.BUY_ASSOCIATE_ALIGNMENT -> {
                formState?.let {
                    editedLead.setTimeframe(it.d().value as QualifiedLeadTimeframe?)
                    editedLead.setPreApprovedStatus(it.c().value as QualifiedLeadPreApprovedStatus?)
                    val preapprovedAmount = it.b().value as String?
                    preapprovedAmount?.let {
                        if (it.isEmpty()) editedLead.setPreApprovedAmount(null)
                        else editedLead.setPreApprovedAmount(preapprovedAmount.toLong())
                    }
                }
            }
            QualifiedLeadTransactionType.SELL_FOR_RENT_ASSOCIATE_ALIGNMENT -> {
                incomeState?.let {
                    // A missing income target is stored as 0, not null.
                    editedLead.setIncomeTarget(it.d().e() as Long? ?: 0L)
                    editedLead.setIncomeRequirement(it.c().e() as QualifiedLeadIncomeRequirement?)
                    val income = it.b().e() as String?
                    income?.let {
                        if (it.isEmpty()) editedLead.setPreApprovedAmount(null)
                        else editedLead.setPreApprovedAmount(income.toLong())
                    }
                }
            }
            else -> {}
        }
    }
    fun saveLeadInfo() {
        // Runs before launch so the request carries the current form values. A lead without an id
        // is neither sent nor reported.
        applyFormToLead()
        os9.a(this).launch {
            editedLead.getId()?.let {
                onSaveResult(aboutLeadsUseCase.d(editedLead, it))
            }
        }
    }

    fun resetEditedLead() {
        // Builds a fresh object so later edits to editedLead never touch initialQualifiedLead.
        editedLead = QualifiedLead().apply {
            setId(initialQualifiedLead.getId())
            setTransactionType(initialQualifiedLead.getTransactionType())
            setTimeframe(initialQualifiedLead.getTimeframe())
            setPreApprovedStatus(initialQualifiedLead.getPreApprovedStatus())
            setPreApprovedAmount(initialQualifiedLead.getPreApprovedAmount())
            setIncomeTarget(initialQualifiedLead.getIncomeTarget())
            setIncomeRequirement(initialQualifiedLead.getIncomeRequirement())
        }
    }
}
