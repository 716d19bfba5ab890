/*
 * Declares nothing; implementing it needs no method bodies.
 */
package app.ui.home;

public interface PricedPdfListener {
}
