package app.pelnelia.handlers;

import android.widget.Toast;

import app.image.ImageLoader;
import app.net.ErrorListener;
import app.net.RequestError;
import app.net.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import store.pelnelia.dotmacroanwesha.activity.BookDetailsActivity;

public final class BookDetailsHandler implements ResponseListener, ErrorListener {
    public final BookDetailsActivity activity;

    public BookDetailsHandler(BookDetailsActivity handle) {
        this.activity = handle;
    }

    @Override
    public void onError(RequestError error) {
        int defaultIndex = BookDetailsActivity.DEFAULT_INDEX;
        BookDetailsActivity bookDetailsActivity = this.activity;
        bookDetailsActivity.getClass();
        Toast.makeText(bookDetailsActivity, "Error fetching book details", 0).show();
    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        int defaultIndex = BookDetailsActivity.DEFAULT_INDEX;
        BookDetailsActivity bookDetailsActivity = this.activity;
        bookDetailsActivity.getClass();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("status").equals("success")) {
                String title = jsonObject.getString("title");
                String author = jsonObject.getString("author");
                String description = jsonObject.getString("description");
                String genre = jsonObject.getString("genre");
                String price = jsonObject.getString("price");
                String stock = jsonObject.getString("stock_quantity");
                String isbn = jsonObject.getString("isbn");
                String coverImage = jsonObject.getString("cover_image");
                bookDetailsActivity.titleText.setText("Title: " + title);
                bookDetailsActivity.authorText.setText("Author: " + author);
                bookDetailsActivity.descriptionText.setText("Description: " + description);
                bookDetailsActivity.genreText.setText("Genre: " + genre);
                bookDetailsActivity.priceText.setText("Price: " + price);
                bookDetailsActivity.stockText.setText("Stock: " + stock);
                bookDetailsActivity.isbnText.setText("ISBN: " + isbn);
                ImageLoader.get().load("https://store.example/app/" + coverImage).into(bookDetailsActivity.coverImage);
            } else {
                Toast.makeText(bookDetailsActivity, "Book not found", 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
