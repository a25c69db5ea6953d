/*
 * Builds application-level services from the shared core library factory. The referring-agent
 * service is created once, on first use, and then reused. Each push-service request gets a fresh
 * instance bound to the same session manager.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.services.PushApplicationService
import com.cydevex.compass.services.ReferringAgentApplicationService
import com.cydevex.corelibrary.factories.CoreLibraryFactory

class ApplicationServiceFactory(private val coreLibraryFactory: CoreLibraryFactory) {
    val referringAgent by lazy {
        ReferringAgentApplicationService(
                coreLibraryFactory.apiServices.createUserApi(),
                coreLibraryFactory.sessionManager
        )
    }

    fun createPushApplicationService(): PushApplicationService {
        return PushApplicationService(coreLibraryFactory.sessionManager)
    }
}
