/*
 * Blends two packed ARGB colour ints for an animation fraction. Each channel is unpacked to the
 * range 0..1, and red, green and blue are raised to the power 2.2 to move them into linear light.
 * The channels are interpolated linearly there, then raised to the power 1/2.2 and repacked. Alpha
 * is interpolated without any gamma step. One shared instance is exposed through a static field
 * and a getter.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbGammaEvaluator implements TypeEvaluator {

   public static final ArgbGammaEvaluator INSTANCE = new ArgbGammaEvaluator();
   private static final double GAMMA = 2.2;

   public static ArgbGammaEvaluator getInstance() {
      return INSTANCE;
   }

   @Override public Object evaluate(float fraction, Object startValue, Object endValue) {
      int startInt = (Integer) startValue;
      float startA = ((startInt >> 24) & 0xFF) / 255.0f;
      float startR = ((startInt >> 16) & 0xFF) / 255.0f;
      float startG = ((startInt >>  8) & 0xFF) / 255.0f;
      float startB = ( startInt        & 0xFF) / 255.0f;

      // convert from sRGB to linear using gamma.
      startR = (float) Math.pow(startR, GAMMA);
      startG = (float) Math.pow(startG, GAMMA);
      startB = (float) Math.pow(startB, GAMMA);

      int endInt = (Integer) endValue;
      float endA = ((endInt >> 24) & 0xFF) / 255.0f;
      float endR = ((endInt >> 16) & 0xFF) / 255.0f;
      float endG = ((endInt >>  8) & 0xFF) / 255.0f;
      float endB = ( endInt        & 0xFF) / 255.0f;

      // convert from sRGB to linear using gamma.
      endR = (float) Math.pow(endR, GAMMA);
      endG = (float) Math.pow(endG, GAMMA);
      endB = (float) Math.pow(endB, GAMMA);

      // compute the interpolated color in linear space.
      float a = startA + fraction * (endA - startA);
      float r = startR + fraction * (endR - startR);
      float g = startG + fraction * (endG - startG);
      float b = startB + fraction * (endB - startB);

      // convert back to sRGB in the [0..255] range using
      // gamma and accounting for rounding.
      r = (float) Math.pow(r, 1.0 / GAMMA) * 255.0f;
      g = (float) Math.pow(g, 1.0 / GAMMA) * 255.0f;
      b = (float) Math.pow(b, 1.0 / GAMMA) * 255.0f;

      // Alpha is scaled by 255 here because it never went through the gamma step. Math.round turns
      // each channel into an int, which is shifted into its byte of the packed result.
      return Math.round(a * 255.0f) << 24 | Math.round(r) << 16 |
              Math.round(g) <<  8 | Math.round(b);
   }
}
