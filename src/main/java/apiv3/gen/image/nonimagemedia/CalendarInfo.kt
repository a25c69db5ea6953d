/*
 * Serializable calendar record with four optional fields that default to null; the calendar ID
 * uses the key "calendarId", and the type is written as its integer code.
 */
package apiv3.gen.image.nonimagemedia

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CalendarInfo(@SerialName("calendarId")
var calendarID: String? = null , 
var description: String? = null , 
var summary: String? = null , 
@Serializable(with = CalendarType.CodeLookup.Serializer::class)
var type: CalendarType? = null ) : Model<CalendarInfo>(serializer()) , JavaIoSerializable {


    
}
