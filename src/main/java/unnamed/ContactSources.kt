package unnamed

import apiv3.gen.user.user.CustomerChannel

/** Where contacts come from, as the contacts screens label them. */
object ContactSources {
    /** A label for every customer channel, keyed by the channel's value ("0" -> "Referral"). */
    fun defaults(): Map<String, String> =
        CustomerChannel.values().associate { channel ->
            channel.value.toString() to channel.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        }
}
