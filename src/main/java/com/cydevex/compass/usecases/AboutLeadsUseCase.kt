/*
 * Each method builds one qualified-lead request and passes it to AboutLeadsRepository, returning
 * the repository's Resource unchanged. No call keeps state here, so they can run in any order.
 */
package com.cydevex.compass.usecases

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadResponse
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdResponse
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadResponse
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactResponse
import com.cydevex.compass.repo.AboutLeadsRepository
import com.cydevex.corelibrary.models.Resource

/**
 * A contact's qualified lead: read it by contact, create it, and save it alone (the lead info
 * screen) or together with its contact (the edit lead form).
 */
class AboutLeadsUseCase(private val repository: AboutLeadsRepository) {

    /**
     * The contact id goes in twice: as the repository's first argument and inside the request as
     * contactID.
     */
    suspend fun fetchLead(contactId: String): Resource<GetQualifiedLeadByContactIdResponse> =
        repository.fetchLeadsDetail(contactId, GetQualifiedLeadByContactIdRequest(contactID = contactId))

    suspend fun createLead(lead: QualifiedLead): Resource<CreateQualifiedLeadResponse> =
        repository.createQualifiedLead(CreateQualifiedLeadRequest().apply { qualifiedLead = lead })

    /**
     * Example: updateLead(lead, "L1") sends "L1" as the repository argument and as
     * qualifiedLeadID, so the two always match.
     */
    suspend fun updateLead(lead: QualifiedLead, leadId: String): Resource<UpdateQualifiedLeadResponse> =
        repository.updateQualifiedLead(leadId, UpdateQualifiedLeadRequest().apply {
            qualifiedLead = lead
            qualifiedLeadID = leadId
        })

    /**
     * Lead and contact travel in one request with the same leadId twice, so the form saves both
     * through a single call.
     */
    suspend fun updateLeadWithContact(lead: QualifiedLead, leadId: String, contact: Contact): Resource<UpdateQualifiedLeadWithContactResponse> =
        repository.updateContactWithLead(leadId, UpdateQualifiedLeadWithContactRequest(contact = contact, qualifiedLead = lead, qualifiedLeadID = leadId))
}
