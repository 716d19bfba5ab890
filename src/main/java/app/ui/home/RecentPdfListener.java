/*
 * An empty marker type with no methods.
 */
package app.ui.home;

public interface RecentPdfListener {
}
