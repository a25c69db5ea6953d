/*
 * Abstract root for custom view animations, adding nothing to Android's Animation.
 */
package unnamed;

import android.view.animation.Animation;

public abstract class AnimationBase extends Animation {
    public AnimationBase() {
    }
}
