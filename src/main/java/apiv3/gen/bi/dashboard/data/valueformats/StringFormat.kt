/*
 * Empty serializable model with no fields, built on Model using its generated serializer.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class StringFormat : Model<StringFormat>(serializer()), JavaIoSerializable
