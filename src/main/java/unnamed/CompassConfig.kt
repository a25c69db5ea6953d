package unnamed

/** The app's configuration as the shared components hand it to the view model factory; nothing reads fields of it yet. */
class CompassConfig
