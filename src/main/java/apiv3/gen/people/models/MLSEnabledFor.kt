package apiv3.gen.people.models

/**
 * Holds only SHOWING_TIME, with code 0. No lookup or serializer is defined here.
 */
enum class MLSEnabledFor(val value: Int) {
  
  SHOWING_TIME(0); // END ENUM VALUES
  
  
  
  companion object
  
}
