/*
 * Two null guards that throw NullPointerException naming the value, differing only in message;
 * non-null values pass without effect.
 */
package checks;

public final class NullChecks {
    public static void checkValue(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
}
