/*
 * Immutable product record; the constructor's name argument becomes title, and price stays a
 * string rather than a number.
 */
package app.model;

public final class ProductItem {
    public final String id;
    public final String title;
    public final String image;
    public final String price;

    public ProductItem(String id, String name, String image, String price) {
        this.id = id;
        this.title = name;
        this.image = image;
        this.price = price;
    }
}
