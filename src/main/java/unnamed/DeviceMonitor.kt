package unnamed

/** Watches the device the app runs on; ServiceFactory keeps one for the application. */
interface DeviceMonitor
