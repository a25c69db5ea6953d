/*
 * Two argument-less AppComponent shortcuts, each returning what the same-named extension on
 * viewModelFactory() returns.
 */
package unnamed

import com.cydevex.compass.factories.taskBusinessFolderViewModel
import com.cydevex.compass.factories.taskContactsViewModel

fun AppComponent.taskContactsViewModel() = viewModelFactory().taskContactsViewModel()

fun AppComponent.taskBusinessFolderViewModel() = viewModelFactory().taskBusinessFolderViewModel()
