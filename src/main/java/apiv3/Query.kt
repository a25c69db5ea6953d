package apiv3

/** A response filter, such as "{totalNumResults}", that asks the backend for only those fields. */
class Query(val filter: String) {
    val headers: Map<String, String> = mapOf("X-Compass-Response-Filter" to filter)
}
