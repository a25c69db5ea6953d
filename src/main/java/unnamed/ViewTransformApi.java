/*
 * Forwards matrix operations to the View. After the first NoSuchMethodError from a method, it
 * clears a static flag so later calls to that method on any instance do nothing.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransformApi extends ViewTransformBase {

    /**
     * These flags are shared by every instance and each stays true until its method first fails.
     */
    public static boolean canSetAnimationMatrix = true;
    public static boolean canTransformMatrixToGlobal = true;
    public static boolean canTransformMatrixToLocal = true;

    @Override
    public void setAnimationMatrix(View v, Matrix matrix) {
        if (canSetAnimationMatrix) {
            try {
                v.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError e) {
                // Once this is cleared, the view's animation matrix is never set again for the
                // rest of the process.
                canSetAnimationMatrix = false;
            }
        }
    }

    @Override
    public void transformMatrixToGlobal(View v, Matrix matrix) {
        if (canTransformMatrixToGlobal) {
            try {
                v.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                // When the call is skipped or fails, the matrix passed in is left unchanged.
                canTransformMatrixToGlobal = false;
            }
        }
    }

    @Override
    public void transformMatrixToLocal(View v, Matrix matrix) {
        if (canTransformMatrixToLocal) {
            try {
                v.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                // As with the global transform, a skipped call leaves the caller's matrix as it
                // was.
                canTransformMatrixToLocal = false;
            }
        }
    }
}
