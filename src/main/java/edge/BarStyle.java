/*
 * One bar's light and dark scrim colours plus a night-mode test; scrim(dark) returns the dark
 * colour when true and the light one otherwise.
 */
package edge;

import functions.SingleArgFunction;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final SingleArgFunction darkModeCheck;

    public BarStyle(int lightScrim, int darkScrim, SingleArgFunction darkModeCheck) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkModeCheck = darkModeCheck;
    }

    public final int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
