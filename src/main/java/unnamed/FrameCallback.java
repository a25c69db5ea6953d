/*
 * Single-method callback that receives a frame time as a long.
 */
package unnamed;

public interface FrameCallback {
   void onFrameTime(long time);
}
