/*
 * Intercepts OkHttp calls. When the feature flags allow it and ApiCacheConfig has a cache rule for
 * the request's path and method, it answers from a Vinyl store or saves the network response
 * there. The key combines path, method, request body and two request headers, and a matching purge
 * rule first purges its tag. create builds the store and records the cache directory path in
 * companion state shared by every instance, which intercept deletes when config lookup throws.
 */
package unnamed

import com.cydevex.vinyl.Mode

import java.io.File
import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class VinylCacheInterceptor(private val vinyl: Vinyl, myHandler: ItemActionHandlerProvider?) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestId = chain.call().hashCode()
        val request = chain.request()

        val url = request.url.toUrl()
        // URL.file is the path plus the query, so /api/x?a=1 and /api/x?a=2 are matched and cached
        // separately.
        val path = url.file
        val method = request.method
        val baseRequestBody = ListingConfig("requestBody", readRequestBody(request))
        val baseResponseFilter =
            ListingConfig("header", request.header("X-Compass-Response-Filter") ?: "")
        val baseEstateApiToken =
            ListingConfig("header", request.header("Authentication-Token") ?: "")
        val baseListingRequest = listOf(baseRequestBody, baseResponseFilter, baseEstateApiToken)

        //region determining cache config
        var cacheConfig: ApiCacheConfig.Config? = null
        if(FeatureFlags.isApiCacheEnabled() && FeatureFlags.isApiCacheAllowed()){
            try {
                ApiCacheConfig.findPurgeConfig(path, method)
                    ?.apply { vinyl.purgeTags(listOf(tag)) }
                cacheConfig = ApiCacheConfig.findCacheConfig(path, method)
            }catch (e: Throwable){
                try {
                    FileUtils.delete(File(cachePath))
                } catch (ex: java.lang.Exception) {
                    ErrorReporterProvider.reporter?.log("Cache could not be deleted", ex)
                }
            }
        }
        //endregion
        //region caching logic
        val listingRequest = ListingRequest(path, method, baseListingRequest)
        // Kept so that the catch below can return an already received response instead of calling
        // proceed a second time.
        var networkResponse: Response? = null
        return if (cacheConfig != null)
            try {
                val cachedRequest = vinyl.find(listingRequest)
                if (cachedRequest == null) {
                    chain.proceed(request).also { networkResponse = it }.apply {
                        val responseConfig =
                            ListingConfig("response", peekBody(5 * 1024 * 1024).string())

                        val cacheEntry = ListingRequest(path, method, baseListingRequest, responseConfig)

                        val state = ListingState()
                        state.setTags(listOf(cacheConfig.tag))
                        // Absolute expiry in epoch milliseconds: a rule with timeoutMillis 60000
                        // saved at time T expires at T + 60000.
                        state.setExpiresAt(System.currentTimeMillis() + (cacheConfig.timeoutMillis))
                        cacheEntry.setStatus(state)
                        vinyl.save(cacheEntry)
                    }
                } else {
                    // A stored value that is not a String makes this cast throw, and the catch
                    // then removes the entry and uses the network.
                    val data = cachedRequest.config.value as String
                    buildResponse(request, data)
                }
            } catch (e: Throwable) {
                ErrorReporterProvider.reporter?.log("Error in CoreLibrary Interceptor", e)
                // Any failure in lookup, save or response building drops the entry for this key.
                vinyl.remove(listingRequest)
                networkResponse ?: chain.proceed(request)
            }
        else
            chain.proceed(request)
        //endregion
    }

    private fun buildResponse(request: Request, responseBody: String): Response {
        val contentType = "application/json; charset=utf-8"
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(201)
            .message("")
            .body(responseBody.toResponseBody(contentType.toMediaTypeOrNull()))
            .build()
    }

    /**
     * Writes the body into an Okio Buffer and reads it back as UTF-8; a null body, or an
     * IOException while writing, leaves the result empty.
     */
    private fun readRequestBody(request: Request): String {
        var requestBody: String = ""
        try {
            val copy: Request = request.newBuilder().build()
            val buffer = Buffer()
            if (copy.body != null) {
                copy.body?.writeTo(buffer) // Write the request body to the buffer
                requestBody = buffer.readUtf8() // Retrieve the body as a UTF-8 encoded String
            }
            return requestBody
        } catch (e: IOException) {

            println("Error Occurred")
        }
        return requestBody
    }

    companion object {
        private var cachePath = ""
        fun setCachePath(path: String) {
            cachePath = path
        }

        fun create(
            mode: Mode,
            path: String,
            myHandler: ItemActionHandlerProvider?
        ): VinylCacheInterceptor {
            val builderInstance =
                Vinyl.Builder().usingMode(mode).withStorage(TapeStorage(Environment.get(), path))

            val handler = myHandler?.getHandler() ?: DefaultItemActionHandler()

            val vinylInstance = builderInstance.withHandler(handler).create()
            this.setCachePath(path)
            return VinylCacheInterceptor(vinylInstance, myHandler)
        }


    }

}
