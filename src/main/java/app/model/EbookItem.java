/*
 * Plain mutable record of an ebook whose id, unlike BookItem's, is an int.
 */
package app.model;

public final class EbookItem {
    public int id;
    public String title;
    public String subtitle;
    public String image;
}
