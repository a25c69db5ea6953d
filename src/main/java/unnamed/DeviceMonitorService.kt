package unnamed

import android.content.Context

/** The app's [DeviceMonitor], built once by ServiceFactory on the application context. */
class DeviceMonitorService(private val context: Context) : DeviceMonitor
