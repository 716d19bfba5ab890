/*
 * Declares no methods, so it only marks implementers as this type.
 */
package app.ui.home;

public interface CategoryListener {
}
