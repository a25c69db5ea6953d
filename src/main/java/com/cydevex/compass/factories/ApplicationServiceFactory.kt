package com.cydevex.compass.factories

import com.cydevex.compass.services.PushApplicationService
import com.cydevex.compass.services.ReferringAgentApplicationService
import com.cydevex.corelibrary.factories.CoreLibraryFactory
import unnamed.PushSessionManager

class ApplicationServiceFactory(private val coreLibraryFactory: CoreLibraryFactory) {
    /**
     * Built on first access and reused after that.
     */
    val referringAgent by lazy {
        ReferringAgentApplicationService(
                coreLibraryFactory.apiServices.referringAgentApi(),
                coreLibraryFactory.sessionManager
        )
    }

    fun createPushApplicationService(): PushApplicationService {
        // If the session manager is not a PushSessionManager, the service gets null instead of a
        // cast failure.
        return PushApplicationService(coreLibraryFactory.sessionManager as? PushSessionManager)
    }
}
