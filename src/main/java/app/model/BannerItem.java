/*
 * Mutable holder for one banner's image, title and subtitle, filled by BannerResponseHandler.
 */
package app.model;

public final class BannerItem {
    public String image;
    public String title;
    public String subtitle;
}
