// Stand-in for an obfuscated class of Material's date picker: H() runs the action it holds.
package com.google.android.material.datepicker;

public class l_2 {
    public Runnable action;

    public void H() {
        if (action != null) action.run();
    }
}
