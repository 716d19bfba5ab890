/*
 * Plain mutable record of a category: string id, name and image.
 */
package app.model;

public final class CategoryItem {
    public String id;
    public String name;
    public String image;
}
