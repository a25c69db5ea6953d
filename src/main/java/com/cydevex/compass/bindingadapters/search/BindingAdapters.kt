/*
 * Sets a CompassChip's checked state and label from a search filter value: school rating, grade
 * levels or school types. Each shows a catch-all string when nothing is picked; for levels and
 * types it also does so when everything is picked.
 */
package com.cydevex.compass.bindingadapters.search

import apiv3.gen.schoolservice.schoolservice.GreatSchoolsType
import apiv3.gen.schoolservice.schoolservice.SchoolLevel
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassChip

/**
 * Rating 0 means any rating, yet the chip is still checked for 0 when isDefault is false. Other
 * ratings get a plus, e.g. 7 shows "7+", while 10 shows a plain "10".
 */
fun bindRatingFilter(view: CompassChip, rating: Int, isDefault: Boolean) {
	view.isChecked = rating != 0 || !isDefault
	view.text = when (rating) {
		0 -> view.context.getString(R.string.any_rating)
		10 -> rating.toString()
		else -> "$rating+"
	}
}

fun bindSchoolLevels(view: CompassChip, gradeLevel: SchoolLevel) {
	val levels = mutableSetOf<Int>()
	if (gradeLevel.elementary == true) levels.add(R.string.schools_elementary)
	if (gradeLevel.middle == true) levels.add(R.string.schools_middle)
	if (gradeLevel.high == true) levels.add(R.string.schools_high)

	view.isChecked = levels.isNotEmpty()
	// With all three levels picked, the label falls back to the all-levels string but the chip
	// stays checked. Two levels join with ", ", e.g. elementary and middle.
	view.text = if (levels.isEmpty() || levels.size == 3) {
		view.context.getString(R.string.all_levels)
	} else {
		levels.joinToString(transform = { view.context.getString(it) })
	}
}

fun bindSchoolTypes(view: CompassChip, schoolTypes: Set<GreatSchoolsType>) {
	var types = mutableListOf<Int>()
	// PUBLIC counts only when CHARTER is also present, so PUBLIC alone adds nothing and leaves the
	// chip unchecked unless PRIVATE is set.
	if (schoolTypes.contains(GreatSchoolsType.PUBLIC) &&
		schoolTypes.contains(GreatSchoolsType.CHARTER)
	) {
		types.add(R.string.public_school)
	}
	if (schoolTypes.contains(GreatSchoolsType.PRIVATE)) {
		types.add(R.string.private_school)
	}

	view.isChecked = types.isNotEmpty()
	view.text = if (types.isEmpty() || types.size == 2) {
		view.context.getString(R.string.all_types)
	} else {
		types.joinToString(transform = { view.context.getString(it) })
	}
}
