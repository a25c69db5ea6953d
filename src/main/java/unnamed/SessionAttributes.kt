package unnamed

/**
 * Adds the session's entries to a set of log attributes: the signed-in person and the app session.
 * With no session, nothing is added.
 */
fun MutableMap<String, Any?>.putAll(session: SessionHandler?) {
    session ?: return
    put("userId", session.user?.personId)
    put("sessionId", session.sessionKey)
}
