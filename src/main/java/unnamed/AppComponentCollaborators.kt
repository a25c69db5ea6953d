/*
 * Lets screens get the add-collaborator view model through the container's shared view model
 * factory.
 */
package unnamed

import com.cydevex.compass.factories.addCollaboratorViewModel

fun AppComponent.addCollaboratorViewModel() = viewModelFactory().addCollaboratorViewModel()
