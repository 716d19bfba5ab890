/*
 * Scrim colours: white at alpha 0xe6 of 0xff, and dark grey at 0x80, about half opacity.
 */
package edge;

import android.graphics.Color;

public final class BarColors {
    public static final int SCRIM_LIGHT = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int SCRIM_DARK = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
