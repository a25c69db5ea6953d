/*
 * One argument-less AppComponent shortcut to viewModelFactory().openHouseViewModel().
 */
package unnamed

import com.cydevex.compass.factories.openHouseViewModel

fun AppComponent.openHouseViewModel() = viewModelFactory().openHouseViewModel()
