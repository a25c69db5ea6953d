/*
 * Loads the user's person record into a LiveData of Resource and derives two streams from it:
 * whether the profile bar shows, and a QR code file for the public profile. Nothing leaves the
 * loading state until fetchProfileInfo runs. Each new resource value re-runs the QR branch through
 * switchMap. On success that branch renders the factory-built profile URL as a QR bitmap and saves
 * it under filesDir. Fetch failures, a missing user id or a missing name come out as error
 * resources.
 */
package com.cydevex.compass.agent.profile.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import apiv3.gen.people.api.person.Person
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BitmapSaver
import unnamed.DataFetcher
import unnamed.RemoteFeatureFlags
import androidx.lifecycle.MutableLiveData
import unnamed.PublicProfileUrlFactory
import unnamed.QrCodeGenerator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class MyProfileViewModel(
    private val profileRepository: DataFetcher<String, Person>,
    private val publicProfileUrlFactory: PublicProfileUrlFactory,
    val user: User?,
    private val filesDir: File,
) : ViewModel() {

    /**
     * Starts as loading, so qrCodeFile emits loading before any fetch has run.
     */
    private val resourceState = MutableLiveData<Resource<Person>>(Resource.loading())
    val resource: LiveData<Resource<Person>> = resourceState

    // Only show the bar if the user has a public profile URL and the QR code feature is enabled.
    val isProfileBarVisible = resource.map {
        // Both null and empty names count as having no public profile.
        val hasPublicProfile =
            it?.data?.profile?.agent?.safeUrlName.isNullOrEmpty().not()
        hasPublicProfile && RemoteFeatureFlags.isEnabled(FeatureKey.MY_PROFILE_QR_CODE)
    }

    /**
     * Each new resource value starts a new builder block on the IO dispatcher, because QR
     * rendering and the file write happen inside it.
     */
    val qrCodeFile = resource.switchMap { resource ->
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            when (resource.status) {
                Resource.Status.LOADING -> emit(Resource.loading())
                Resource.Status.ERROR -> emit(Resource.error<File>(resource.error))
                Resource.Status.SUCCESS -> {
                    // Only a null name takes the error branch here.
                    val publicProfileUrl = resource.data?.profile?.agent?.safeUrlName

                    if (publicProfileUrl == null) {
                        emit(Resource.error<File>(Exception("No publicProfileUrl")))
                    } else {
                        val file = createQrCodeFile(publicProfileUrl)
                        val resource = if (file == null) {
                            Resource.error<File>(Exception("Error generating QR code file"))
                        } else {
                            Resource.success(file)
                        }
                        emit(resource)
                    }
                }
            }
        }
    }

    fun fetchProfileInfo() {
        // Skips the fetch once data is held. A loading or error state that has no data fetches
        // again.
        if (resourceState.value?.data != null) return

        val userId = user?.personId
        if (userId != null) {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            viewModelScope.launch {
                resourceState.value = profileRepository.fetch(userId)
            }
        } else {
            // qrCodeFile then forwards this exception as an error resource.
            resourceState.value = Resource.error(Exception("QRCode:: No user Id"))
        }
    }

    private fun createQrCodeFile(
        publicProfileUrl: String
    ): File? {
        // The QR code encodes the full URL from the factory, while the file name uses only the
        // bare name. A null bitmap skips the save and returns null, which becomes an error.
        val bitmap = QrCodeGenerator.generate(
            text = publicProfileUrlFactory.create(safeUrlPath = publicProfileUrl),
            size = 1_440
        )

        return bitmap?.let { BitmapSaver.saveBitmap(it, filesDir, "${publicProfileUrl}_qr_code.png") }
    }

    companion object
}
