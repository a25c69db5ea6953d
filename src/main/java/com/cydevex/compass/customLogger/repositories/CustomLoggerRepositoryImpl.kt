/*
 * Turns a subscription-based call into a suspend function. sendToBff passes the request to f on
 * the injected service and subscribes on the main dispatcher. It then resumes the coroutine with a
 * Resource built from either the emitted result or the error.
 */
package com.cydevex.compass.customLogger.repositories

import apiv3.gen.mobilebackendcrm.service.CustomLoggerRequest
import com.cydevex.corelibrary.models.Resource
import com.instabug.library.bw1
import kotlinx.coroutines.Dispatchers
import com.instabug.library.wt5
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CustomLoggerRepositoryImpl(private val mobileBackendCrmService: wt5) :
    bw1 {
    /**
     * suspendCoroutine throws if it is resumed twice, so onNext and onError together must fire
     * only once per call.
     */
    override suspend fun sendToBff(request: CustomLoggerRequest) =
        suspendCoroutine { continuation ->
            mobileBackendCrmService.f(
                request
            ).subscribe(
                Dispatchers.Main,
                onNext = {
                    continuation.resume(
                        Resource.d(it.result)
                    )
                },
                onError = { continuation.resume(Resource.b(it)) }
            )
        }
}
