package com.cydevex.compass.views.listings

import androidx.annotation.StringRes
import apiv3.gen.listing.ShortTermRentalPeriods
import com.cydevex.compass.R

/** The label of a rental term's period in the older listing detail's rental terms: "Memorial Day to Labor Day". */
object ShortTermRentalPeriodLabel {

    @StringRes
    fun labelRes(period: ShortTermRentalPeriods): Int = when (period) {
        ShortTermRentalPeriods.JANUARY -> R.string.rental_period_january
        ShortTermRentalPeriods.FEBRUARY -> R.string.rental_period_february
        ShortTermRentalPeriods.MARCH -> R.string.rental_period_march
        ShortTermRentalPeriods.APRIL -> R.string.rental_period_april
        ShortTermRentalPeriods.MAY -> R.string.rental_period_may
        ShortTermRentalPeriods.JUNE -> R.string.rental_period_june
        ShortTermRentalPeriods.JULY -> R.string.rental_period_july
        ShortTermRentalPeriods.AUGUST -> R.string.rental_period_august
        ShortTermRentalPeriods.SEPTEMBER -> R.string.rental_period_september
        ShortTermRentalPeriods.OCTOBER -> R.string.rental_period_october
        ShortTermRentalPeriods.NOVEMBER -> R.string.rental_period_november
        ShortTermRentalPeriods.DECEMBER -> R.string.rental_period_december
        ShortTermRentalPeriods.MEMORIAL_DAY_TO_LABOR_DAY -> R.string.rental_period_memorial_day_to_labor_day
        ShortTermRentalPeriods.JUNE_TO_JULY -> R.string.rental_period_june_to_july
        ShortTermRentalPeriods.JULY_TO_AUGUST -> R.string.rental_period_july_to_august
        ShortTermRentalPeriods.JULY_TO_LABOR_DAY -> R.string.rental_period_july_to_labor_day
        ShortTermRentalPeriods.AUGUST_TO_LABOR_DAY -> R.string.rental_period_august_to_labor_day
        ShortTermRentalPeriods.ANNUAL -> R.string.rental_period_annual
        ShortTermRentalPeriods.OFF_SEASON -> R.string.rental_period_off_season
        ShortTermRentalPeriods.EXTENDED_SEASON -> R.string.rental_period_extended_season
        ShortTermRentalPeriods.WINTER_SEASON -> R.string.rental_period_winter_season
        ShortTermRentalPeriods.SHORT_TERM -> R.string.rental_period_short_term
        ShortTermRentalPeriods.CUSTOM -> R.string.rental_period_custom
        ShortTermRentalPeriods.APRIL_TO_LABOR_DAY -> R.string.rental_period_april_to_labor_day
        ShortTermRentalPeriods.APRIL_TO_MAY -> R.string.rental_period_april_to_may
        ShortTermRentalPeriods.TWO_WEEKS -> R.string.rental_period_two_weeks
        ShortTermRentalPeriods.WEEKLY -> R.string.rental_period_weekly
        ShortTermRentalPeriods.SEPTEMBER_TO_OCTOBER -> R.string.rental_period_september_to_october
        ShortTermRentalPeriods.MAY_TO_LABOR_DAY -> R.string.rental_period_may_to_labor_day
    }
}
