package unnamed;

import android.graphics.Canvas;

import coil.transform.PixelOpacity;

/**
 * Single-method contract, so it can be implemented with a lambda.
 */
public interface OpacityCalculator {
  /**
   * Calculate the 'opaque'-ness of [canvas].
   */
  PixelOpacity getOpacity(Canvas canvas);
}
