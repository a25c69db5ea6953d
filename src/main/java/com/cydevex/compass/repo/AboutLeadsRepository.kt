/*
 * Turns four qualified-lead calls on LeadsApi from subscription callbacks into suspend functions
 * that return a Resource. Each method subscribes to the API call and resumes the suspended caller
 * with Resource.success holding the response's result on onNext, or with Resource.error holding
 * the throwable on onError, so failures come back as values rather than thrown exceptions.
 */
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
 * Keeps no state beyond the injected service, and every call passes null as the API method's last
 * argument.
 */
class AboutLeadsRepository(val qualifiedLeadsService: LeadsApi) {

    /**
     * Suspends until the create call reports back, so callers check the returned Resource instead
     * of catching errors.
     */
    suspend fun createQualifiedLead(request: CreateQualifiedLeadRequest) =
        suspendCoroutine { cont ->
            qualifiedLeadsService.createQualifiedLead(request, null).subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }

    /**
     * Both the contactId and the request body go to the lookup call.
     */
    suspend fun fetchLeadsDetail(contactId: String, request: GetQualifiedLeadByContactIdRequest) =
        suspendCoroutine { cont ->
            qualifiedLeadsService.getQualifiedLeadByContactId(contactId, request, null).subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }

    /**
     * Keyed by the lead id, with the contact data carried in the request body.
     */
    suspend fun updateContactWithLead(leadId: String, request: UpdateQualifiedLeadWithContactRequest) =
        suspendCoroutine { cont ->
            qualifiedLeadsService.updateQualifiedLeadWithContact(leadId, request, null).subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }

    suspend fun updateQualifiedLead(leadId: String, request: UpdateQualifiedLeadRequest) =
        suspendCoroutine { cont ->
            qualifiedLeadsService.updateQualifiedLead(leadId, request, null).subscribe(
                onNext = { cont.resume(Resource.success(it.result)) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }
}
