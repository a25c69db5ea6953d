/*
 * Turns callback-style service calls into suspend functions that return a Resource. The calls
 * cover phone number lookup, subscribing to updates, and conversation and message operations. Each
 * method starts one call, subscribes with Dispatchers.IO, and suspends the caller with
 * suspendCoroutine until onNext or onError runs. onNext wraps the response's result field in
 * Resource.success, and onError wraps the throwable in Resource.error, so a failure comes back as
 * a value instead of being thrown. The methods share no state beyond the three injected services,
 * and they need no particular call order.
 */
package com.cydevex.compass.repo

import apiv3.gen.contactssms.service.CreateMessageRequest
import apiv3.gen.contactssms.service.GetConversationMessagesRequest
import apiv3.gen.contactssms.service.GetConversationsRequest
import apiv3.gen.contactssms.service.ReadMessagesRequest
import apiv3.gen.contactssms.service.RetrieveMessagesByIdRequest
import apiv3.gen.notificationphonenumber.service.GetPhoneNumbersRequest
import apiv3.gen.updatebroker.service.SubscribeUpdatesRequest
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.Dispatchers
import unnamed.ContactsSmsService
import unnamed.NotificationPhonenumberService
import unnamed.UpdateBrokerService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds three service clients: contactSmsService backs the conversation and message methods, and
 * the other two back one method each.
 */
class ContactsSmsRepo(
    private val contactSmsService: ContactsSmsService,
    private val notificationPhonenumberService: NotificationPhonenumberService,
    private val updateBrokerService: UpdateBrokerService
) {

    /**
     * Returns only the response's result field, so a caller must cast the star-projected Resource
     * to reach its data.
     */
    suspend fun fetchFromPhoneNumber(request: GetPhoneNumbersRequest): Resource<*> {
        // The caller stays suspended until one of the two callbacks resumes this continuation, and
        // nothing is returned before then.
        return suspendCoroutine { continuation ->
            notificationPhonenumberService
                .getPhoneNumbers(request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))

                })

        }
    }

    /**
     * Only resumes once the broker's call reports a response or an error.
     */
    suspend fun subscribeUpdates(request: SubscribeUpdatesRequest): Resource<*> {
        return suspendCoroutine { continuation ->
            updateBrokerService
                .subscribeUpdates(request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))
                })
        }
    }



    /**
     * An error from the service becomes Resource.error, so the caller checks the returned Resource
     * to detect a failure.
     */
    suspend fun createMessage(request: CreateMessageRequest): Resource<*> {
        return suspendCoroutine { continuation ->
            contactSmsService
                .createMessage(request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))
                })
        }
    }

    suspend fun fetchConversationList(request: GetConversationsRequest): Resource<*> {
        return suspendCoroutine { continuation ->
            contactSmsService
                .getConversations(request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))
                })
        }
    }

    /**
     * conversationId is passed to the service unchanged, next to the request body, not inside it.
     */
    suspend fun fetchConversationMessages(conversationId: String, request: GetConversationMessagesRequest): Resource<*> {
        return suspendCoroutine { continuation ->
            contactSmsService
                .getConversationMessages(conversationId, request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))
                })
        }
    }

    /**
     * Uses the same conversationId-plus-request form as fetchConversationMessages, but calls the
     * service's readMessages.
     */
    suspend fun readConvMessages(conversationId: String, request: ReadMessagesRequest): Resource<*> {
        return suspendCoroutine { continuation ->
            contactSmsService
                .readMessages(conversationId, request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))
                })
        }
    }

    /**
     * Selects messages by what the request carries, with no separate conversationId argument.
     */
    suspend fun retrieveMessagesById(request: RetrieveMessagesByIdRequest): Resource<*> {
        return suspendCoroutine { continuation ->
            contactSmsService
                .retrieveMessagesById(request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                    continuation.resume(Resource.error<Any>(it))
                })
        }
    }




}
