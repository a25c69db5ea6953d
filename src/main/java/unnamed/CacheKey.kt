/*
 * Names cache entries as singleton objects or payload-carrying classes, and each one passes its
 * string key to the CacheKey constructor. Nested abstract groups give their primary and secondary
 * objects one shared key string. Subclasses of Unspecified get a null key.
 */
package unnamed

abstract class CacheKey protected constructor(val key: String?) {
    object ForegroundStatus : CacheKey("foreground_status")
    /**
     * PrimarySession and SecondarySession both carry "session", so only the object itself, not
     * key, tells them apart.
     */
    abstract class Session protected constructor() : CacheKey("session") {
        object PrimarySession : Session()
        object SecondarySession : Session()
    }

    abstract class V3Session protected constructor() : CacheKey("v3_session") {
        object PrimaryV3Session : V3Session()
        object SecondaryV3Session : V3Session()
    }

    object CacheDump : CacheKey("cache_dump")
    object OsVersion : CacheKey("os_version")
    object Network : CacheKey("network")
    abstract class User protected constructor() : CacheKey("user") {
        object PrimaryUser : User()
        object SecondaryUser : User()
    }

    abstract class Features protected constructor() : CacheKey("features") {
        object PrimaryFeatures : Features()
        object SecondaryFeatures : Features()
    }

    object AppToken : CacheKey("app_token")
    /**
     * This is a plain class, so two instances with the same response are not equal to each other.
     */
    class FeaturesFetched(val response: String) : CacheKey("featuresFetched")
    object SdkVersion : CacheKey("sdk_version")
    class ReproState(val modesMap: Map<*, *>) : CacheKey("repro_state")
    object CrossPlatformCrashed : CacheKey("cross_platform_crashed")
    object EncryptionState : CacheKey("encryption_state")
    abstract class Unspecified protected constructor() : CacheKey(null)

}
