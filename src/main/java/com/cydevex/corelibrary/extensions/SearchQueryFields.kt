package com.cydevex.corelibrary.extensions

import apiv3.gen.search.search.SearchQuery
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.jvm.jvmErasure
import unnamed.toPropertyKey

/**
 * SearchQuery fields reached by filter key (the property name, any case, underscores ignored), as
 * the filter screens write them.
 */

/** Sets the field named by key back to null; an unknown or read-only key is left alone. */
fun SearchQuery.clearField(key: String) {
    val property = SearchQuery.getMembersProperty()[key.toPropertyKey()]
    if (property is KMutableProperty1<*, *>) {
        property.setter.call(this, null)
    }
}

/**
 * The enum constant with the given ordinal for the field named by this key (an enum field, or a
 * list of enums); null when the field holds no enum or the ordinal is out of range.
 */
fun String.toEnumValue(ordinal: Int): Any? {
    val type = SearchQuery.getMembersProperty()[toPropertyKey()]?.returnType ?: return null
    val enumClass = if (type.jvmErasure == List::class) {
        type.arguments.firstOrNull()?.type?.jvmErasure
    } else {
        type.jvmErasure
    } ?: return null
    if (!enumClass.isSubclassOf(Enum::class)) return null
    return enumClass.java.enumConstants?.getOrNull(ordinal)
}

/** Every field of the query by property name, with its current value. */
fun SearchQuery.toFieldMap(): Map<String, Any?> =
    SearchQuery.getMembersProperty().mapValues { (_, property) -> property.get(this) }

/** The current value of the field named by key, or null for an unknown key. */
@Suppress("UNCHECKED_CAST")
fun <T> SearchQuery.valueForKey(key: String): T? =
    SearchQuery.getMembersProperty()[key.toPropertyKey()]?.get(this) as T?
