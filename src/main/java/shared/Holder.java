/*
 * Immutable box around one int, fixed in the constructor.
 */
package shared;

public final class Holder {
    public final int value;

    public Holder(int value) {
        this.value = value;
    }
}
