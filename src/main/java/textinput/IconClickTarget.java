/*
 * A single no-argument callback for implementers to define.
 */
package textinput;

public interface IconClickTarget {
    void onIconClick();
}
