/*
 * Two argument-less AppComponent shortcuts into viewModelFactory(); one returns a use case, not a
 * view model.
 */
package unnamed

import com.cydevex.compass.factories.aboutLeadsUseCase
import com.cydevex.compass.factories.leadInfoViewModel

fun AppComponent.aboutLeadsUseCase() = viewModelFactory().aboutLeadsUseCase()

fun AppComponent.leadInfoViewModel() = viewModelFactory().leadInfoViewModel()
