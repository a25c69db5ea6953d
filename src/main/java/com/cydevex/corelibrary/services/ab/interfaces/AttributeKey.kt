/*
 * Attribute keys whose API name is the camel-cased constant name, except for the fixed USER_GROUPS
 * name.
 */
package com.cydevex.corelibrary.services.ab.interfaces

import unnamed.toCamelCase

enum class AttributeKey {
    EMAIL,
    GEO,
    ROLES,
    USER_GROUPS;

    fun getApiName(): String =
        when (this) {
            USER_GROUPS -> "userGroupNames"
            else -> this.name.toCamelCase()
        }
}
