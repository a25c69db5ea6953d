package unnamed

/** Codes a form's validation reports, for the screen to turn into its message. */
object ErrorCode {
    /** A required field is empty or a value is too short. */
    const val INVALID_INPUT = 1
}
