/*
 * Declares an empty class that only its own code can construct.
 */
package unnamed

class DefaultsHolder private constructor()
