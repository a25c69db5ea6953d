package com.cydevex.compass.repo

import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadRequest
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactRequest

import com.cydevex.corelibrary.models.Resource
import com.instabug.library.b
import com.instabug.library.n07

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each method wraps one callback-based service call as a suspend call. Errors come back through
 * Resource, since onError resumes normally instead of throwing.
 */
class AboutLeadsRepository(val qualifiedLeadsService: n07) {

    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until a callback fires.
     * Resuming twice throws IllegalStateException, so onSuccess and onError together must fire at
     * most once.
     */
    suspend fun createQualifiedLead(usersReq: CreateQualifiedLeadRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.b(usersReq)
            // `this` is the repository, because the suspendCoroutine block has no receiver.
            crmService.subscribe(
                onNext = this,
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.b(it)) }
            )
        }

    suspend fun fetchLeadsDetail(contactId: String, usersReq: GetQualifiedLeadByContactIdRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.d(contactId, usersReq)
            crmService.subscribe(
                onNext = this,
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.b(it)) }
            )
        }

    suspend fun updateContactWithLead(contactId: String, usersReq: UpdateQualifiedLeadWithContactRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.h(contactId, usersReq)
            crmService.subscribe(
                onNext = this,
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.b(it)) }
            )
        }

    suspend fun updateQualifiedLead(leadId: String, usersReq: UpdateQualifiedLeadRequest) =
        suspendCoroutine { cont ->
            val crmService = qualifiedLeadsService.f(leadId, usersReq)
            crmService.subscribe(
                onNext = this,
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.b(it)) }
            )
        }
}
