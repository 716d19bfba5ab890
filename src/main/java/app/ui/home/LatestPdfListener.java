/*
 * Has no methods; it serves only as a type for implementers.
 */
package app.ui.home;

public interface LatestPdfListener {
}
