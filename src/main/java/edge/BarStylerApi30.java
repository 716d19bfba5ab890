/*
 * The API 29 styling, except that the window always lays out into display cutouts.
 */
package edge;

import android.view.Window;
import android.view.WindowManager.LayoutParams;

public final class BarStylerApi30 extends BarStylerApi29 {
    @Override
    public final void adjustWindow(Window window) {
        setCutoutMode(window, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
    }
}
