/*
 * Plain mutable holder for two nullable String sets and one Int set.
 */
package unnamed

class TripleSetHolder (
    var firstSet: Set<String>? = null,
    var secondSet: Set<String>? = null,
    var thirdSet: Set<Int>? = null
)
