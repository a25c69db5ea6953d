package com.cydevex.compass.fragments.listings

import unnamed.Dag

/**
 * What the multi-select filter sheet sends when it closes: the values of the chosen options, the
 * options' tree, and the ids of the chosen rows.
 */
data class MultiSelectSelection(
    val values: List<String>,
    val dag: Dag,
    val selectedIds: Set<Any>
)
