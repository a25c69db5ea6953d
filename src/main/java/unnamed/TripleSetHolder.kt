package unnamed

/**
 * All three sets are nullable and mutable, so null and an empty set are distinct states.
 */
class TripleSetHolder (
    var firstSet: Set<Any?>? = null,
    var secondSet: Set<Any?>? = null,
    var thirdSet: Set<Any?>? = null
)
