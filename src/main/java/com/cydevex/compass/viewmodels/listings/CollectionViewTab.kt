/*
 * Lists the three tabs a collection view can show: unshared, shared and trash.
 */
package com.cydevex.compass.viewmodels.listings

enum class CollectionViewTab {
    UNSHARED, SHARED, TRASH
}
