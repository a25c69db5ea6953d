/*
 * Retrofit interface that fetches settings as a suspend call, from a full URL the caller supplies,
 * sending a fixed API-version header.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url
import zendesk.android.settings.internal.model.SettingsResponseDto

internal interface SettingsApi {

    @GET
    @Headers("X-Zendesk-Api-Version:2021-01-01")
    suspend fun fetchSettings(@Url settingsUrl: String): SettingsResponseDto
}
