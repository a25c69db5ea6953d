/*
 * Copies os, app and OS versions, device ID and locale from a ClientDataProvider into AppData.
 */
package unnamed

class ClientInfoFactory {
    fun createInfo(dataProvider: ClientDataProvider): AppData = dataProvider.run {
        AppData(
            os = os,
            appVersion = appVersion,
            osVersion = osVersion(),
            deviceId = deviceId(),
            locale = locale(),
        )
    }
}
