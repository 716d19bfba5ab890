/*
 * Adds to the base styling a window that lays out into the short-edge display cutout.
 */
package edge;

import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class BarStylerApi28 extends BarStyler {
    @Override
    public void adjustWindow(Window window) {
        setCutoutMode(window, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }
}
