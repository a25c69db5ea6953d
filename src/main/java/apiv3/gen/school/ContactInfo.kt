/*
 * Holds a school's optional fax and phone numbers, both null by default and set only through the
 * constructor.
 */
package apiv3.gen.school

import apiv3.Model
import utils.JavaIoSerializable

import kotlinx.serialization.Serializable

@Serializable
class ContactInfo(
  // Field Init
  private var fax: String? = null,
  private var phone: String? = null
): Model<ContactInfo>(serializer()), JavaIoSerializable
