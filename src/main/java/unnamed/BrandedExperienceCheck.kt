package unnamed

/** Whether a listing is seen in an agent's branded experience: the override agent info says so. */
object BrandedExperienceCheck {
    fun isBrandedExperience(listingOverrideAgentInfo: ListingOverrideAgentInfo?): Boolean =
        listingOverrideAgentInfo?.isBranded == true
}
