/*
 * Two argument-less AppComponent shortcuts to the same-named extensions on viewModelFactory().
 */
package unnamed

import com.cydevex.compass.factories.contactsSmsViewModel
import com.cydevex.compass.factories.smsSharedViewModel

fun AppComponent.contactsSmsViewModel() = viewModelFactory().contactsSmsViewModel()

fun AppComponent.smsSharedViewModel() = viewModelFactory().smsSharedViewModel()
