/*
 * Runs the base styling, then drops the system's contrast scrim behind the status bar but keeps it
 * behind the navigation bar.
 */
package edge;

import android.view.View;
import android.view.Window;

public class BarStylerApi29 extends BarStylerApi28 {
    @Override
    public void apply(BarStyle statusStyle, BarStyle navStyle, Window window, View decor, boolean statusDark, boolean navDark) {
        super.apply(statusStyle, navStyle, window, decor, statusDark, navDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
