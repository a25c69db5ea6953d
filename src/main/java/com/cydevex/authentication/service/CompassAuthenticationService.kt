package com.cydevex.authentication.service

import apiv3.ClientResponse
import apiv3.gen.authentication.credentialapi.EmailLoginRequest
import apiv3.gen.authentication.credentialapi.PersonLoginResponse
import apiv3.gen.identityprofileapi.CreateRegistrationRequest
import apiv3.gen.identityprofileapi.CreateRegistrationResponse
import com.cydevex.corelibrary.factories.ServiceRegistry
import snail.Observable
import unnamed.IdentityProfileService

/**
 * E-mail sign-in and account creation. Both answer with the session token the app then keeps.
 */
class CompassAuthenticationService(private val identityProfileService: IdentityProfileService) {

    /**
     * Checks the e-mail and password with the backend.
     */
    fun authenticate(model: AuthenticationModel): Observable<ClientResponse<PersonLoginResponse>> {
        val request = EmailLoginRequest().apply {
            email = model.email
            password = model.password
        }
        return ServiceRegistry.authenticationService.authenticate(request)
    }

    /**
     * Registers a new account with the model's names, e-mail, password and region.
     */
    fun signUp(model: AuthenticationModel): Observable<ClientResponse<CreateRegistrationResponse>> {
        val request = CreateRegistrationRequest(
            email = model.email,
            first = model.firstName,
            last = model.lastName,
            password = model.password,
            geography = model.region,
        )
        return identityProfileService.createRegistration(request)
    }
}
