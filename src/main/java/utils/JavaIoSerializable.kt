/*
 * Declares a marker interface; implementing it makes a class java.io.Serializable.
 */
package utils

import java.io.Serializable

interface JavaIoSerializable : Serializable
