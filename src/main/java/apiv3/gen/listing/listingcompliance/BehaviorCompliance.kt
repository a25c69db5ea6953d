/*
 * Enumerates behavior compliance options, each tagged with an integer code running 0 to 6.
 */
package apiv3.gen.listing.listingcompliance

enum class BehaviorCompliance(val code: Int) {
  REQUIRE_LOGIN(0),

  HIDE_SEARCH(1),

  REQUIRE_CONFIRMATION(2),

  HIDE_PHOTOS(3),

  DISPLAY_PRIMARY_PHOTO(4),

  DISPLAY_BATHROOMS(5),

  HIDE_SQUARE_FEET(6)
  ;

  companion object
}
