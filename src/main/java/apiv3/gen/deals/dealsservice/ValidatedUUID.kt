package apiv3.gen.deals.dealsservice

/** A UUID in its string form. */
typealias ValidatedUUID = String
