/*
 * Implements each view helper of the base class by forwarding to the View method of the same name
 * with its arguments unchanged. No state is kept and no version check happens here.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsApi extends ViewUtilsBase {

    @Override
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionAlpha(View v, float alpha) {
        v.setTransitionAlpha(alpha);
    }

    @Override
    public void transformMatrixToLocal(View v, Matrix matrix) {
        // Both matrix methods return nothing, so the result is written into the matrix passed in,
        // replacing its previous contents.
        v.transformMatrixToLocal(matrix);
    }

    @Override
    public void transformMatrixToGlobal(View v, Matrix matrix) {
        v.transformMatrixToGlobal(matrix);
    }

    @Override
    public float getTransitionAlpha(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    public void setTransitionVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
