/*
 * Shows the items of one category in a vertical list. A HomeAdapter in mode 4 gets an empty list,
 * which an ItemsRequest for the "catId" extra fills. That request's handlers are
 * ApiResponseHandler with code 3 and this activity, and PdfPageHandler(2).
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ApiResponseHandler;
import app.pelnelia.handlers.ItemsRequest;
import app.pelnelia.handlers.PdfPageHandler;

import app.ui.home.HomeAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import network.RequestQueueHolder;

import store.pelnelia.dotmacroanwesha.R;

public class MagazinesActivity extends AppCompatActivity {
    public ArrayList items;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazines);
        recyclerView = findViewById(R.id.magRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new HomeAdapter(MagazinesActivity.this, items,4);
        recyclerView.setAdapter(adapter);
        // The extra is null when absent and is passed to ItemsRequest unchanged.
        String catId = getIntent().getStringExtra("catId");
        items.clear();
        ItemsRequest req=new ItemsRequest(new ApiResponseHandler(3,MagazinesActivity.this), new PdfPageHandler(2),catId);
        // Sent through the queue looked up with the application context, like the other list
        // screens except BookActivity, which uses the activity itself.
        RequestQueueHolder.getInstance(getApplicationContext()).addToRequestQueue(req);
    }

}
