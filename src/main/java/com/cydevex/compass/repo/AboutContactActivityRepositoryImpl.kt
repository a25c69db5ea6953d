/*
 * Turns callback-style feed service calls into suspend functions that return a Resource. Each
 * method starts one service call and subscribes with an onNext and an onError handler. It then
 * suspends until one of them resumes the coroutine, with Resource.success of the emitted item's
 * result or Resource.error of the thrown value.
 */
package com.cydevex.compass.repo

import apiv3.gen.feed.service.CreateActivityRequest
import apiv3.gen.feed.service.DeleteActivityRequest
import apiv3.gen.feed.service.GetFeedRequest
import apiv3.gen.feed.service.UpdateActivityRequest
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ContactActivityRepository
import unnamed.ActivityApi
import unnamed.ContactsApi

/**
 * Implementation of ContactActivityRepository backed by the feed service.
 */
class AboutContactActivityRepositoryImpl(
    private val feedService: ActivityApi,
    mobileBackendCrmService: ContactsApi
) : ContactActivityRepository {

    @Suppress("unused")
    private val crmService = mobileBackendCrmService

    /**
     * Suspends until onNext or onError runs. suspendCoroutine allows a single resume, so a second
     * emission would throw IllegalStateException, and if neither handler runs the caller never
     * resumes.
     */
    override suspend fun updateContactActivity(id: String, request: UpdateActivityRequest): Resource<Any> =
        suspendCoroutine { continuation ->
            feedService.updateActivity(id, request)
                .subscribe(onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                        continuation.resume(Resource.error(it))
                    })
                }

    /**
     * Maps success and error the same way as the update call, but passes Dispatchers.IO as the
     * first argument to subscribe, which none of the other methods do.
     */
    override suspend fun fetchActivityFeed(request: GetFeedRequest): Resource<Any> =
        suspendCoroutine { continuation ->
            feedService.fetchFeed(request)
                .subscribe(Dispatchers.IO, onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                        continuation.resume(Resource.error(it))
                    })
                }

    /**
     * On success only the emitted response's result field is returned, typed as Any, so callers
     * must cast it to the type they expect.
     */
    override suspend fun createContactActivity(request: CreateActivityRequest): Resource<Any> =
        suspendCoroutine { continuation ->
            feedService.createActivity(request)
                .subscribe(onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                        continuation.resume(Resource.error(it))
                    })
                }

    /**
     * Takes both the activity id and a request body. Errors that reach onError come back inside
     * Resource.error rather than being thrown to the caller.
     */
    override suspend fun deleteContactActivity(id: String, request: DeleteActivityRequest): Resource<Any> =
        suspendCoroutine { continuation ->
            feedService.deleteActivity(id, request)
                .subscribe(onNext = {
                    continuation.resume(Resource.success(it.result))
                }, onError = {
                        continuation.resume(Resource.error(it))
                    })
                }
}
