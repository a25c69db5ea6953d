/*
 * The outer class has no members and only holds the nested Product enum.
 */
package com.cydevex.corelibrary.models.analytics

class ProductAnalytics {
    enum class Product {
        SEARCH,
        COLLECTIONS,
        SAVED_SEARCH,
        IDENTITY
    }
}
