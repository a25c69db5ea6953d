package com.cydevex.designsystem.library.components.badges

import androidx.annotation.IntDef

/** The listing badge types, 0 to 12; each has its own background colour (BaseListingBadge). */
@IntDef(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
@Retention(AnnotationRetention.SOURCE)
annotation class ProductBadgeType
