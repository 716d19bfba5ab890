/*
 * An empty interface with nothing to implement.
 */
package app.ui.home;

public interface FeaturedPdfListener {
}
