package com.cydevex.compass.repo

import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactRequest

import com.cydevex.corelibrary.models.Resource
import unnamed.LeadsApi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each method wraps one callback-based service call as a suspend call. Errors come back through
 * Resource, since onError resumes normally instead of throwing.
 */
class AboutLeadsRepository(val qualifiedLeadsService: LeadsApi) {

    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until a callback fires.
     * Resuming twice throws IllegalStateException, so onSuccess and onError together must fire at
     * most once.
     */
    suspend fun createQualifiedLead(usersReq: CreateQualifiedLeadRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.createQualifiedLead(usersReq, null)
            crmService.subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }

    suspend fun fetchLeadsDetail(contactId: String, usersReq: GetQualifiedLeadByContactIdRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.getQualifiedLeadByContactId(contactId, usersReq, null)
            crmService.subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }

    suspend fun updateContactWithLead(leadId: String, usersReq: UpdateQualifiedLeadWithContactRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.updateQualifiedLeadWithContact(leadId, usersReq, null)
            crmService.subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }

    suspend fun updateQualifiedLead(leadId: String, usersReq: UpdateQualifiedLeadRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.updateQualifiedLead(leadId, usersReq, null)
            crmService.subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }
}
