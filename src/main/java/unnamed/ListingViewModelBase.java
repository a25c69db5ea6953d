/*
 * Abstract listing view model base that adds nothing to BaseViewModel.
 */
package unnamed;

public abstract class ListingViewModelBase extends BaseViewModel {
}
