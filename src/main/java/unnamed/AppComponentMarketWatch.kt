/*
 * One argument-less AppComponent shortcut to viewModelFactory().meMarketWatchViewModel().
 */
package unnamed

import com.cydevex.compass.factories.meMarketWatchViewModel

fun AppComponent.meMarketWatchViewModel() = viewModelFactory().meMarketWatchViewModel()
