package unnamed

/**
 * One section of a screen built from sections (the client dashboard): a view model that the
 * SectionsAdapter binds to the layout given for its class. Sections live outside any
 * ViewModelStore, so the screen's view model releases them with dispose() when it replaces them.
 */
abstract class SectionViewModel : BaseViewModel() {

    fun dispose() = onCleared()
}
