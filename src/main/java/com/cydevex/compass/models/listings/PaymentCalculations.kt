/*
 * Holds the inputs of a monthly payment estimate (price, monthly taxes and dues, down payment
 * share, rate text and term) and carries them across Android Parcels. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Android rebuilds instances through
 * the CREATOR companion.
 */
package com.cydevex.compass.models.listings

import android.os.Parcel
import android.os.Parcelable

data class PaymentCalculations(
    val price: Double?,
    val monthlyPropertyTaxes: Double?,
    val monthlyHoaDues: Double?,
    val downPaymentPercentage: Double?,
    val ratePercentage: String?,
    var termYearly: Int?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each nullable number starts
     * with an int flag: 0 means null and nothing follows, otherwise the value comes next. Changing
     * either side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null price writes only the int 0, so the next field begins right after
        // that flag.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (monthlyPropertyTaxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(monthlyPropertyTaxes)
        }
        if (monthlyHoaDues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(monthlyHoaDues)
        }
        if (downPaymentPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(downPaymentPercentage)
        }
        // ratePercentage needs no flag because writeString encodes null itself and readString
        // restores it.
        parcel.writeString(ratePercentage)
        if (termYearly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termYearly!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentCalculations> {
        override fun createFromParcel(parcel: Parcel): PaymentCalculations = PaymentCalculations(parcel)

        override fun newArray(size: Int): Array<PaymentCalculations?> = arrayOfNulls(size)
    }
}
