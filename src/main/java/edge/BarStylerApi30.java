package edge;

import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class BarStylerApi30 extends BarStylerApi29 {
    @Override
    public void adjustWindow(Window window) { setCutoutMode(window, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS); }
}
