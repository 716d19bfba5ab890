/*
 * Finds the book detail views, then queues a Volley GET StringRequest for the "book_id" extra. One
 * BookDetailsHandler bound to this activity is the response listener and a second one is the error
 * listener.
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.BookDetailsHandler;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import network.RequestQueueHolder;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import store.pelnelia.dotmacroanwesha.R;

public class BookDetailsActivity extends AppCompatActivity {
    public TextView titleView, authorView, publisherView, priceView,
            editionView, pagesView, languageView;
    public ImageView coverView;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_book);
        titleView = findViewById(R.id.bookTitle);
        authorView = findViewById(R.id.bookAuthor);
        publisherView = findViewById(R.id.bookPublisher);
        priceView = findViewById(R.id.bookPrice);
        editionView = findViewById(R.id.bookEdition);
        pagesView = findViewById(R.id.bookPages);
        languageView = findViewById(R.id.bookLanguage);
        // All views are looked up before the request is queued, so they are already set when
        // either listener runs.
        coverView = findViewById(R.id.bookCover);
        // The id is appended as it stands, so a missing extra puts the text "null" into the query.
        String url = "https://api.readers.example/app/get_book_details.php?book_id=" + getIntent().getStringExtra("book_id");
        StringRequest request = new StringRequest(Request.Method.GET, url, new BookDetailsHandler(this), new BookDetailsHandler(this));
        RequestQueueHolder.getInstance(this).addToRequestQueue(request);
    }
}
