package com.cydevex.designsystem.library.components.badges

import androidx.annotation.IntDef

/** The product indicator types: 0 is "New", 1 is "Beta". */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class ProductIndicatorBadgeType
