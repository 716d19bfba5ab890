/*
 * Declares no methods; TextMeasureHelper holds an implementer only through a weak reference.
 */
package app.text;

public interface TextMeasureDelegate {
}
