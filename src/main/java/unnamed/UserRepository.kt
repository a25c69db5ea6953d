package unnamed

/** Where the compass services read the signed-in user from. */
interface UserRepository
