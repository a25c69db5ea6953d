/*
 * Holds one int resource id constant, assigned in a static initializer.
 */
package unnamed;

public abstract class ResourceIds3 {
  public static final int default_navigator_color;

  static {
    default_navigator_color = 2131362764;
  }
}
