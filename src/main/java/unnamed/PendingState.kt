package unnamed

import apiv3.gen.people.models.PublicProfile

/** An agent invitation waiting to be acted on: the inviting agent's public profile. */
class PendingState(val profile: PublicProfile?)
