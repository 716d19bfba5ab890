package app.model;

// A magazine: its name shows as the title, its description under it.
public final class MagazineItem {
    public final int id;
    public final String title;
    public final String image;
    public final String author;
    public final double price;

    public MagazineItem(int id, String name, String thumbnail, String desc, double price) {
        this.id = id;
        this.title = name;
        this.image = thumbnail;
        this.author = desc;
        this.price = price;
    }
}
