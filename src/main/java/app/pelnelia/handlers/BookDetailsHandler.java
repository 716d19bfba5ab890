/*
 * Receives the book-details reply for a BookDetailsActivity and fills its text views and cover
 * image. It shows a toast when the server reports a failure or the request errors. The reply
 * arrives as a String and is parsed here. All keys are read before any view is updated, so one
 * missing key leaves the whole screen unchanged.
 */
package app.pelnelia.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import store.pelnelia.dotmacroanwesha.activity.BookDetailsActivity;

public final class BookDetailsHandler implements Response.Listener, Response.ErrorListener {
    public final BookDetailsActivity activity;

    public BookDetailsHandler(BookDetailsActivity handle) {
        this.activity = handle;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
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
            // Views are filled only when status equals "success"; any other status shows a
            // not-found toast.
            if (jsonObject.getString("status").equals("success")) {
                String title = jsonObject.getString("title");
                String author = jsonObject.getString("author");
                String description = jsonObject.getString("description");
                String genre = jsonObject.getString("genre");
                String price = jsonObject.getString("price");
                String stock = jsonObject.getString("stock_quantity");
                String isbn = jsonObject.getString("isbn");
                String coverImage = jsonObject.getString("cover_image");
                bookDetailsActivity.titleView.setText("Title: " + title);
                bookDetailsActivity.authorView.setText("Author: " + author);
                // The view names differ from what they show: publisherView holds the description,
                // editionView the genre, pagesView the stock and languageView the ISBN.
                bookDetailsActivity.publisherView.setText("Description: " + description);
                bookDetailsActivity.editionView.setText("Genre: " + genre);
                bookDetailsActivity.priceView.setText("Price: " + price);
                bookDetailsActivity.pagesView.setText("Stock: " + stock);
                bookDetailsActivity.languageView.setText("ISBN: " + isbn);
                // The cover path is added to the fixed base address, and Picasso loads the image
                // into coverView asynchronously.
                Picasso.get().load("https://store.example/app/" + coverImage).into(bookDetailsActivity.coverView);
            } else {
                Toast.makeText(bookDetailsActivity, "Book not found", 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
