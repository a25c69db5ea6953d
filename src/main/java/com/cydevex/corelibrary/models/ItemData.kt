/*
 * Five optional, mutable string fields, each encoded under the same serial name, with the
 * generated serializer handed to Model and JavaIoSerializable also implemented.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class ItemData(
    @SerialName("body") var body: String? = null,
    @SerialName("image") var image: String? = null,
    @SerialName("payload") var payload: String? = null,
    @SerialName("title") var title: String? = null,
    @SerialName("data") var data: String? = null
) : Model<ItemData>(ItemData.serializer()), JavaIoSerializable
