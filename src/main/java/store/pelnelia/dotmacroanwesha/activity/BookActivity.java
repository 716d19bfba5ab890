/*
 * Shows books in a three-column grid. An empty list is handed to a HomeAdapter in mode 1. A Volley
 * GET JSON array request is then queued, whose response goes to ApiResponseHandler with code 0 and
 * this activity, and whose errors go to PdfPageHandler(2).
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ApiResponseHandler;

import app.ui.home.HomeAdapter;

import app.pelnelia.handlers.PdfPageHandler;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import network.RequestQueueHolder;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import store.pelnelia.dotmacroanwesha.R;

public class BookActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public ArrayList item;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        item = new ArrayList<>();
        // The adapter gets this list before the request is sent, so it starts with no items.
        adapter = new HomeAdapter(BookActivity.this, item,1);
        recyclerView.setAdapter(adapter);
        item.clear();


        // The body is null, so the GET sends no JSON payload; the queue is looked up with this
        // activity as context.
        JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.GET, "https://api.readers.example/app/hard_books.php", null, new ApiResponseHandler(0,BookActivity.this), new PdfPageHandler(2));

        RequestQueueHolder.getInstance(BookActivity.this).addToRequestQueue(stringRequest);
    }
}
