/*
 * Holds two static int constants; the class is abstract and has no other members.
 */
package unnamed;

public abstract class ResourceIds2 {
   public static final int firstResId = 2131165411;
   public static final int secondResId = 2131165959;
}
