/*
 * Plain mutable record of a book; every field, id included, is a string.
 */
package app.model;

public final class BookItem {
    public String id;
    public String title;
    public String subtitle;
    public String image;
}
