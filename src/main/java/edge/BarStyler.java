/*
 * Base edge-to-edge styling, extended per API level. apply turns off decor fitting, sets both bar
 * colours from their BarStyle and picks icon shades. adjustWindow does nothing here, and
 * setCutoutMode serves the subclasses.
 */
package edge;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

// Lays the content behind the system bars, colours the bars and picks light or dark bar icons.
public class BarStyler {
    public void apply(BarStyle statusStyle, BarStyle navStyle, Window window, View decor, boolean statusDark, boolean navDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusStyle.scrim(statusDark));
        window.setNavigationBarColor(navStyle.scrim(navDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decor);
        // Light appearance means dark icons, so a dark bar (statusDark true) gets light icons.
        controller.setAppearanceLightStatusBars(!statusDark);
        controller.setAppearanceLightNavigationBars(!navDark);
    }

    public void adjustWindow(Window window) {
    }

    public static void setCutoutMode(Window window, int mode) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = mode;
        // Setting the attributes back is what tells the window its cutout mode changed.
        window.setAttributes(params);
    }
}
