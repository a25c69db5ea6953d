/*
 * One argument-less AppComponent shortcut to viewModelFactory().originPointViewModel().
 */
package unnamed

import com.cydevex.compass.factories.originPointViewModel

fun AppComponent.originPointViewModel() = viewModelFactory().originPointViewModel()
