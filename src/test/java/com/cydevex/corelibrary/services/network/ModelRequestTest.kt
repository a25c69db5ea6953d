/*
 * Drives the backend client end to end against a local BackendServer. setUp seeds the server with
 * person p1. It builds a CompassPersistor holding the server's base URL and, once a test signs in,
 * the session token that the token provider reads. It then wires a ServiceRegistry with one OkHttp
 * client and a long-poll client derived from it. Tests store a token, make an API call and block
 * in await until its single outcome arrives through the main looper. Two counters record calls to
 * the unauthorized hook and requests through the long-poll client. The last test checks persistor
 * eviction rather than networking.
 */
package com.cydevex.corelibrary.services.network

import android.content.Context
import android.os.Looper
import androidx.security.crypto.MasterKey
import apiv3.ClientResponse
import apiv3.gen.boards.service.CreateBoardRequest
import apiv3.gen.boards.service.CreateBoardResponse
import apiv3.gen.people.service.GetPersonSelfRequest
import apiv3.gen.identityprofileapi.CreateRegistrationResponse
import apiv3.gen.people.service.GetPersonSelfResponse
import apiv3.gen.updatebroker.service.SubscribeUpdatesRequest
import apiv3.gen.updatebroker.service.SubscribeUpdatesResponse
import apiv3.toJson
import com.cydevex.authentication.service.AuthenticationModel
import com.cydevex.authentication.service.CompassAuthenticationService
import com.cydevex.corelibrary.factories.ServiceRegistry
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import com.cydevex.corelibrary.services.persistors.FilePersistor
import com.cydevex.corelibrary.utils.CompassException
import com.cydevex.vinyl.Mode
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import snail.Observable
import stubs.backend.BackendServer
import unnamed.AuthenticationTokenProvider
import unnamed.EndpointManager
import unnamed.FeatureFlags
import unnamed.RemoteFeatureFlags
import unnamed.MemoryCache
import unnamed.TokenStorage
import unnamed.VinylCacheInterceptor

/**
 * The backend client as ServiceRegistry builds it (ModelRequest over OkHttp with the Vinyl cache
 * interceptor), pointed through the EndpointManager setting at the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class ModelRequestTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var persistor: CompassPersistor
    private lateinit var registry: ServiceRegistry
    /**
     * Incremented by the token provider's second lambda; the 401 test expects exactly one call.
     */
    private val unauthorizedCalls = AtomicInteger()
    /**
     * Counted by the extra interceptor on the long-poll client only; the update-broker test
     * expects 1.
     */
    private val longPollCalls = AtomicInteger()

    @Before
    fun setUp() {
        // Remote flags as the A/B provider would deliver them: the API cache allowed for /people/self GETs
        RemoteFeatureFlags.instance.setFeatures(
            mapOf(FeatureKey.CACHE_ENABLED.getValue() to mapOf(VariableKey.CACHE_CONFIG_STAGING.key to CACHE_CONFIG))
        )
        // The server is started before its baseUrl is stored below, and tearDown stops it after
        // each test.
        server = BackendServer().start()
        // The single person p1 (Ada) whom the signed-in tests read back through /people/self.
        server.load("""{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com"}]}""")

        // Persistence needs the Android keystore, which Robolectric lacks: the persistor is built
        // from its parts, with a master key that the string settings used here never touch.
        val masterKey = MasterKey::class.java.getDeclaredConstructor(String::class.java, Any::class.java)
            .apply { isAccessible = true }.newInstance(MasterKey.DEFAULT_MASTER_KEY_ALIAS, null)
        // A memory cache in front of a file persistor under filesDir, plus token storage on two
        // SharedPreferences files. Here the last argument of putString and loadString is true only
        // for the session token.
        persistor = CompassPersistor(
            MemoryCache(),
            FilePersistor(context, masterKey, context.filesDir.path),
            TokenStorage(
                context.getSharedPreferences("plain", Context.MODE_PRIVATE),
                context.getSharedPreferences("secure", Context.MODE_PRIVATE)
            )
        )
        // EndpointManager, built below from this persistor, reads this key to route every API
        // request to the local server.
        persistor.putString(EndpointManager.BASE_URL_KEY, server.baseUrl, false)

        // As CoreLibraryFactory wires them (without the Datadog and Instabug monitoring interceptors)
        val tokenProvider = AuthenticationTokenProvider(
            { persistor.loadString("CompassSessionTokenKey", true) },
            { unauthorizedCalls.incrementAndGet() }
        )
        FeatureFlags.instance.setVinylCacheEnabled(true)
        val cachePath = File(context.cacheDir, "vinyl").path
        // The 10 s timeouts match await's bound of 500 rounds of about 20 ms.
        val session = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(VinylCacheInterceptor.create(Mode.CACHE, cachePath, null))
            .build()
        // The long-poll client comes from session.newBuilder(), so it keeps the timeouts and the
        // Vinyl interceptor. It adds one interceptor that counts each request and passes it on
        // unchanged.
        registry = ServiceRegistry(
            tokenProvider,
            session,
            session.newBuilder().addInterceptor { longPollCalls.incrementAndGet(); it.proceed(it.request()) }.build(),
            EndpointManager(persistor, FeatureFlags.instance.isProduction()),
            context.packageManager,
            context.packageName
        )
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Opens a server session for personId and stores its token under the key the token provider
     * loads, so later calls run as that person.
     */
    private fun signIn(personId: String) =
        persistor.putString("CompassSessionTokenKey", server.openSession(personId), true)

    /** Waits (bounded) for the one outcome of a call made on OkHttp's thread. */
    private fun <T> await(call: Observable<T>): Result<T> {
        // A count of one: whichever of onNext or onError comes first releases the wait. A later
        // emission would overwrite outcome but is not waited for.
        val latch = CountDownLatch(1)
        val outcome = AtomicReference<Result<T>>()
        call.subscribe(
            onNext = { outcome.set(Result.success(it)); latch.countDown() },
            onError = { outcome.set(Result.failure(it)); latch.countDown() }
        )
        // answers arrive on the main looper
        repeat(500) { if (latch.count > 0L) { shadowOf(Looper.getMainLooper()).idle(); latch.await(20, TimeUnit.MILLISECONDS) } }
        // If nothing arrived after 500 rounds of idling the main looper and waiting 20 ms (about
        // 10 s), the test fails here instead of returning a null outcome.
        assertTrue("no answer within 10 s", latch.count == 0L)
        // Holds Result.success or Result.failure; callers pick getOrThrow or exceptionOrNull.
        return outcome.get()
    }

    /**
     * getOrThrow rethrows a failed call's error, failing the test with it. Otherwise the element
     * is cast, unchecked, to ClientResponse<T>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(call: Observable<*>): ClientResponse<T> =
        await(call).getOrThrow() as ClientResponse<T>

    @Test
    fun personSelfThroughUserApiReachesTheStandInAndParsesIntoTheModel() {
        signIn("p1")
        val response = answer<GetPersonSelfResponse>(registry.createUserApi().getPersonSelf(GetPersonSelfRequest()))

        assertEquals("Ada", response.result.person?.firstName)
        assertEquals("ada@example.com", response.result.person?.email)
        assertEquals(ClientResponse.Source.NETWORK, response.source)
        // server.requests records each request as "METHOD path".
        assertTrue(server.requests.contains("GET /people/self"))
    }

    @Test
    fun boardCreatedThroughBoardsApiIsStoredByTheStandInAndAnswered() {
        signIn("p1")
        val request = CreateBoardRequest().apply { boardName = "Weekend tours"; description = "two-bedrooms" }
        val response = answer<CreateBoardResponse>(registry.createBoardsApi().createBoard(request, null))

        val board = response.result.board
        assertEquals("Weekend tours", board?.name)
        // The stored row's id is a JSON string still in quotes, so trim('"') strips them before it
        // is compared with the answered board's id.
        assertEquals(listOf(board?.id), server.rows("boards").map { it["id"]?.toString()?.trim('"') })
    }

    @Test
    fun withoutASessionA401ReachesTheErrorPathAndTheUnauthorizedHook() {
        val request = CreateBoardRequest().apply { boardName = "Weekend tours" }
        // No signIn here, so the token provider finds no session token and the server answers 401.
        val error = await(registry.createBoardsApi().createBoard(request, null)).exceptionOrNull()

        assertTrue("expected a CompassException, got $error", error is CompassException)
        assertEquals(401, (error as CompassException).error.code)
        // The unauthorized hook runs exactly once, and no board reaches the server's table.
        assertEquals(1, unauthorizedCalls.get())
        assertTrue(server.rows("boards").isEmpty())
    }

    @Test
    fun aRepeatedCachedGetComesBackFromTheCache() {
        signIn("p1")
        val userApi = registry.createUserApi()
        val first = answer<GetPersonSelfResponse>(userApi.getPersonSelf(GetPersonSelfRequest()))
        val second = answer<GetPersonSelfResponse>(userApi.getPersonSelf(GetPersonSelfRequest()))

        assertEquals(ClientResponse.Source.NETWORK, first.source)
        // CACHE_CONFIG caches GET /people/self for 60000 ms, so the second call within that window
        // is answered from the cache and the server sees one request.
        assertEquals(ClientResponse.Source.CACHE, second.source)
        assertEquals("Ada", second.result.person?.firstName)
        assertEquals(1, server.requests.count { it == "GET /people/self" })
    }

    @Test
    fun signUpGivesATokenThatOpensPersonSelf() {
        val service = CompassAuthenticationService(registry.createIdentityProfileService())
        val model = AuthenticationModel("grace@example.com", "s3cret", "Grace", "Hopper")
        // Registration needs no session; the returned token must be present, or the !! below fails
        // the test.
        val token = answer<CreateRegistrationResponse>(service.signUp(model)).result.authenticationToken

        // Stored directly rather than through signIn, because this token comes from registration
        // and not from openSession.
        persistor.putString("CompassSessionTokenKey", token!!, true)
        val self = answer<GetPersonSelfResponse>(registry.createUserApi().getPersonSelf(GetPersonSelfRequest()))
        assertEquals("Grace", self.result.person?.firstName)
        assertEquals("grace@example.com", self.result.person?.email)
    }

    @Test
    fun updateBrokerSubscribeGoesOutOnTheLongPollSession() {
        signIn("p1")
        answer<SubscribeUpdatesResponse>(registry.createUpdateBrokerService().subscribeUpdates(SubscribeUpdatesRequest()))

        // Exactly one request went through the long-poll client, and it was the subscribe POST.
        assertEquals(1, longPollCalls.get())
        assertTrue(server.requests.contains("POST /update_broker/subscribe"))
    }

    /** A model evicted from every cache is gone from its file too: a later start does not read it back. */
    @Test
    fun aModelEvictedFromAllCachesIsNotReadBackFromItsFile() {
        // Saving writes the file asynchronously, so the loop below polls for up to about 5 s (500
        // × 10 ms) until the file has content. It carries on even if the file is still empty.
        persistor.saveModel("stored-user", User().toJson(), User(), false)
        val file = File(context.filesDir, "stored-user")
        // written on the IO dispatcher
        repeat(500) { if (file.length() == 0L) Thread.sleep(10) }
        persistor.evictFromAllCaches("stored-user", false)
        // Clearing the memory cache forces loadModel to go to the file, so null shows the file
        // itself no longer yields the model.
        persistor.clearMemoryCache()
        assertNull(persistor.loadModel("stored-user", User(), false))
    }

    companion object {
        /**
         * One cache rule, for GET on /people/self with a 60000 ms timeout and the tag people, and
         * an empty purge list.
         */
        private const val CACHE_CONFIG =
            """{"cacheConfig":[{"service":"/people/self","methods":["get"],"timeoutMillis":60000,"tag":"people"}],"purgeConfig":[]}"""
    }
}
