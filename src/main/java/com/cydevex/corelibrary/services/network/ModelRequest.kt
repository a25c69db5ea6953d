package com.cydevex.corelibrary.services.network

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import apiv3.ClientResponse
import apiv3.IClient
import apiv3.Model
import apiv3.RequestMethod
import apiv3.fromJson
import apiv3.toJson
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.corelibrary.utils.CompassError
import com.cydevex.corelibrary.utils.CompassException
import com.cydevex.corelibrary.utils.NetworkOffLineError
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import snail.Observable
import snail.runOn
import unnamed.AuthenticationTokenProvider
import unnamed.Disposable
import unnamed.EndpointManager

/**
 * The app's backend client: sends a wire model to a path under the endpoint's base URL and emits
 * the answer decoded into a model of the response's type.
 *
 * GET carries the request model as query parameters (one per top-level key; objects and lists as
 * JSON text); POST, PUT and DELETE carry it as a JSON body. Each request has the session token in
 * the Authentication-Token header. The call runs on OkHttp's threads; values and errors reach
 * subscribers on the main thread (or on their dispatcher), and a subscriber that comes after the
 * outcome still gets it.
 *
 * An answer replayed by the Vinyl cache (code 201 with no network exchange behind it) is emitted
 * with Source.CACHE, any other with Source.NETWORK. An HTTP error status goes to the error path as a
 * CompassException holding the status code; a 401 also calls the token provider's
 * onUnauthorized. An IO failure goes to the error path as the IOException itself, and a request
 * made while the broadcast receiver reports no connection fails with NetworkOffLineError.
 */
class ModelRequest(
    private val session: OkHttpClient,
    private val endpointManager: EndpointManager,
    private val authenticationTokenProvider: AuthenticationTokenProvider,
    private val packageManager: PackageManager,
    private val packageName: String,
    private val broadcastReceiver: NetworkBroadcastReceiverService,
) : IClient {

    private val mainThread = Handler(Looper.getMainLooper())

    /** A request like this one whose client has all three timeouts set to [seconds]. */
    fun withTimeout(seconds: Long): ModelRequest = ModelRequest(
        session.newBuilder()
            .connectTimeout(seconds, TimeUnit.SECONDS)
            .readTimeout(seconds, TimeUnit.SECONDS)
            .writeTimeout(seconds, TimeUnit.SECONDS)
            .build(),
        endpointManager,
        authenticationTokenProvider,
        packageManager,
        packageName,
        broadcastReceiver
    )

    override fun <T : Model<*>> request(
        path: String,
        method: RequestMethod,
        request: Model<*>,
        response: T,
        headers: Map<*, *>?
    ): Observable<ClientResponse<T>> {
        val result = CallResult<ClientResponse<T>>()
        val call = try {
            session.newCall(buildRequest(path, method, request, headers))
        } catch (e: IllegalArgumentException) {
            // A base URL that is not an http(s) URL
            result.error(e)
            return result
        }
        if (!broadcastReceiver.isConnected()) {
            result.error(NetworkOffLineError)
            return result
        }
        val model = response
        call.enqueue(object : Callback {
            // The answer reaches subscribers on the main thread, where they update the screens
            override fun onFailure(call: Call, e: IOException) {
                mainThread.post { result.error(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val outcome = response.use { decode(it) }
                mainThread.post { outcome.fold({ result.next(it) }, { result.error(it) }) }
            }

            private fun decode(answer: Response): Result<ClientResponse<T>> = runCatching {
                val body = answer.body?.string()
                if (!answer.isSuccessful) {
                    if (answer.code == 401) mainThread.post { authenticationTokenProvider.onUnauthorized() }
                    throw CompassException(CompassError(errorMessage(body) ?: answer.message, answer.code, null))
                }
                // Vinyl replays a stored answer as code 201 without reaching the network
                val source = if (answer.code == 201 && answer.networkResponse == null) {
                    ClientResponse.Source.CACHE
                } else {
                    ClientResponse.Source.NETWORK
                }
                ClientResponse(fromJson(model, body?.takeIf { it.isNotBlank() }), source)
            }
        })
        return result
    }

    private fun buildRequest(path: String, method: RequestMethod, request: Model<*>, headers: Map<*, *>?): Request {
        val json = toJson(request)
        val url = (endpointManager.baseUrl.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl()
        val builder = Request.Builder()
        when (method) {
            RequestMethod.GET -> {
                val query = url.newBuilder()
                Json.parseToJsonElement(json).jsonObject.forEach { (key, value) ->
                    when (value) {
                        is JsonNull -> Unit
                        is JsonPrimitive -> query.addQueryParameter(key, value.content)
                        else -> query.addQueryParameter(key, value.toString())
                    }
                }
                builder.url(query.build()).get()
            }
            RequestMethod.POST -> builder.url(url).post(json.toRequestBody(JSON))
            RequestMethod.PUT -> builder.url(url).put(json.toRequestBody(JSON))
            RequestMethod.DELETE -> builder.url(url).delete(json.toRequestBody(JSON))
        }
        authenticationTokenProvider.token()?.let { builder.header("Authentication-Token", it) }
        builder.header("User-Agent", userAgent)
        headers?.forEach { (name, value) ->
            if (name != null && value != null) builder.header(name.toString(), value.toString())
        }
        return builder.build()
    }

    /** "<package>/<version> (Android <release>)", read once. */
    private val userAgent: String by lazy {
        val version = try {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        "$packageName/${version ?: "unknown"} (Android ${Build.VERSION.RELEASE})"
    }

    /** The message of an error answer: its status message ({"status":{"message":...}}) or its top-level message. */
    private fun errorMessage(body: String?): String? = try {
        val json = body?.let { Json.parseToJsonElement(it) } as? JsonObject
        val status = json?.get("status") as? JsonObject
        ((status?.get("message") ?: json?.get("message")) as? JsonPrimitive)?.content?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

    /**
     * The observable of one call. It keeps the call's outcome, so a subscriber that comes after the
     * answer (or after an error found before the call was sent) still gets it.
     */
    private class CallResult<V> : Observable<V>() {
        private val lock = Any()
        private var outcome: Result<V>? = null

        override fun next(value: V) = synchronized(lock) {
            outcome = Result.success(value)
            super.next(value)
        }

        override fun error(error: Throwable) = synchronized(lock) {
            outcome = Result.failure(error)
            super.error(error)
        }

        override fun subscribe(
            dispatcher: CoroutineDispatcher?,
            onNext: ((V) -> Unit)?,
            onError: ((Throwable) -> Unit)?
        ): Disposable {
            val done: Result<V>?
            val subscription: Disposable
            synchronized(lock) {
                done = outcome
                subscription = super.subscribe(dispatcher, onNext, onError)
            }
            done?.fold(
                { value -> onNext?.let { dispatcher.runOn { it(value) } } },
                { error -> onError?.let { dispatcher.runOn { it(error) } } }
            )
            return subscription
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
