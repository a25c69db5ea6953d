/*
 * Plain enumeration of three tab values, each with no fields or behavior.
 */
package com.cydevex.uilibrary.viewmodels.listings

enum class CollectionViewTab {
    UNSHARED,
    SHARED,
    TRASH;
}
