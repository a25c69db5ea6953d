package unnamed

/**
 * A constant name as analytics shows it: lower case with the first letter capitalised
 * ("IDENTITY" -> "Identity", "LOGIN_LOADED" -> "Login_loaded").
 */
fun String.formatForAnalytics(): String = lowercase().replaceFirstChar { it.uppercase() }
