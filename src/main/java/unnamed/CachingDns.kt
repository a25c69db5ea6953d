package unnamed

import java.net.InetAddress
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Dns

/**
 * Caches requested hostnames and their addresses for [cacheTtl].
 *
 * If a host name has been looked up before and its cached entry is still fresh, the cached
 * addresses are returned instead of performing a new lookup.
 */
class CachingDns(
    /**
     * The separate, underlying [Dns] implementation to retrieve DNS entries and cache them.
     */
    private val delegate: Dns = Dns.SYSTEM,
    private val cacheTtl: Duration = defaultTtl,
) : Dns {
    /**
     * Internal map of hostnames to their resolved IP Addresses.
     */
    private val resolvedHosts = mutableMapOf<String, ResolvedHost>()

    /**
     * Gets the IP addresses of a given hostname.
     *
     * A fresh cached entry is reused; otherwise the hostname is looked up with [delegate]
     * and the result is put into the cache.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        // On a hit, the first cached address moves to the end before a copy is returned. [A, B, C]
        // is returned as [B, C, A], then as [C, A, B]. The copy keeps callers from changing the
        // cache.
        return synchronized(resolvedHosts) { resolvedHosts[hostname] }.let { host ->
            when {
                // Age counts from the delegate lookup and hits don't extend it. With the default
                // TTL an entry is looked up again 30 minutes after it was stored. An empty result
                // is stored but never fresh.
                host == null || !synchronized(resolvedHosts) { host.isFresh } -> {
                    val resolvedAddresses = delegate.lookup(hostname)
                    // A separate mutable copy is stored, so rotation never touches the list
                    // returned to this caller.
                    synchronized(resolvedHosts) {
                        resolvedHosts[hostname] = ResolvedHost(hostname, resolvedAddresses.toMutableList())
                    }
                    resolvedAddresses
                }
                else -> synchronized(resolvedHosts) { host.apply(ResolvedHost::refreshAddress).addresses.toMutableList() }
            }
        }
    }

    /**
     * A [Boolean] value of whether this [ResolvedHost] is fresh - i.e. younger than [cacheTtl] and not empty
     */
    private val ResolvedHost.isFresh: Boolean get() = ageNanos < cacheTtl && addresses.isNotEmpty()

    /**
     * Simplified representation of a resolved host name - its age is measured with [System.nanoTime]
     * so that system time changes do not affect it.
     */
    private data class ResolvedHost(
        /** The hostname to perform a lookup on, storing the underlying [String]. */
        val hostname: String,
        /**
         * The mutable addresses of the IP addresses that belong to a given [hostname].
         * This list is mutated when a cache refresh is applied.
         */
        val addresses: MutableList<InetAddress>,
    ) {
        /** When this entry is initialized - copy of [System.nanoTime]. */
        private val timestampNanos: Long = System.nanoTime()

        /** The time elapsed since this entry was created. */
        val ageNanos: Duration get() = (System.nanoTime() - timestampNanos).toDuration(DurationUnit.NANOSECONDS)

        /**
         * Function that works as a refresh for the resolved [hostname].
         * This rotates the addresses so that the first one becomes the last one.
         */
        fun refreshAddress() {
            /*
             * If it’s an empty list, the invocation does nothing.
             * Otherwise the first entry is moved to the end of the list.
             */
            addresses.removeFirstOrNull()?.let(addresses::add)
        }
    }

    private companion object {
        /** The default time to live of cached entries. */
        private val defaultTtl = 30.toDuration(DurationUnit.MINUTES)
    }
}
