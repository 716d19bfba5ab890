/*
 * Holds one shared function instance for night-mode checks.
 */
package edge;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.SingleArgFunction;

public final class BarDefaults {
    // Resources -> Boolean: is the night mode on.
    public static final SingleArgFunction DARK_MODE_CHECK = new SingleArgFunction() {
        @Override
        public final Object call(Object resources) {
            // The mask keeps only the night bits, so other uiMode bits, such as the UI type, can't
            // change the answer.
            return (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        }
    };
}
