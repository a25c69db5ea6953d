package unnamed

/**
 * The keys and values the listing texts read from a property type's masterType map: the map key of
 * the master type, the studio master type, and the field value a studio listing leaves out.
 */
object PropertyTypeKeys {
    @JvmStatic
    fun masterTypeKey(): String = "GLOBAL"

    @JvmStatic
    fun studioType(): String = "Studio"

    @JvmStatic
    fun studioTypes(): Set<String> = setOf("Studio")

    @JvmStatic
    fun hiddenFieldValue(): String = "0"
}
