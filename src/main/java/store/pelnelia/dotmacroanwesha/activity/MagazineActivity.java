/*
 * Lists items in a vertical list. A HomeAdapter in mode 3 gets an empty list, which a
 * CategoryRequest fills. That request's handlers are ApiResponseHandler with code 2 and this
 * activity, and PdfPageHandler(1).
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ApiResponseHandler;
import app.pelnelia.handlers.CategoryRequest;
import app.pelnelia.handlers.PdfPageHandler;

import app.ui.home.HomeAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import network.RequestQueueHolder;

import store.pelnelia.dotmacroanwesha.R;

public class MagazineActivity extends AppCompatActivity {

    public ArrayList items;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine);
        recyclerView = findViewById(R.id.magRecyclerView);
        // false keeps the usual top-to-bottom order rather than a reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new HomeAdapter(MagazineActivity.this, items,3);
        recyclerView.setAdapter(adapter);

        items.clear();

        // Compared with EbookActivity, the final argument is 1 instead of 0 and the handler codes
        // differ; the request goes through the queue looked up with the application context.
        CategoryRequest ebook = new CategoryRequest(1, "https://api.readers.example/app/e_magazine.php", new ApiResponseHandler(2,MagazineActivity.this), new PdfPageHandler(1), 1);
        RequestQueueHolder.getInstance(getApplicationContext()).addToRequestQueue(ebook);
    }
}
