/*
 * Creates ViewBoundsSizeResolver instances; b applies a default to subtractPadding before calling
 * a.
 */
package unnamed;

import android.view.View;

import coil.size.ViewSizeResolver;

import org.jetbrains.annotations.NotNull;

public abstract class oh7 {
  @NotNull
  public static ViewSizeResolver a(@NotNull View view, boolean subtractPadding) {
    return new ViewBoundsSizeResolver(view, subtractPadding);
  }

  public static ViewSizeResolver b(View view, boolean subtractPadding, int mask, Object marker) {
    // Bit value 2 forces subtractPadding to true: mask 2 gives true, while mask 0 keeps the
    // caller's value.
    if ((mask & 2) != 0) {
      subtractPadding = true;
    }

    return a(view, subtractPadding);
  }
}
