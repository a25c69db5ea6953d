/*
 * Lazily builds one ServiceFactory over the core library factory on first access, then reuses it.
 */
package com.cydevex.compass.factories

import com.cydevex.corelibrary.factories.CoreLibraryFactory

class CompassFactory(private val coreLibraryFactory: CoreLibraryFactory) {
    val service by lazy { ServiceFactory(coreLibraryFactory) }
}
