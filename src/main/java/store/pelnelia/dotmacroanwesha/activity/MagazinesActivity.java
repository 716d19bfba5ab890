package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ApiResponseHandler;
import app.pelnelia.handlers.ItemsRequest;
import app.pelnelia.handlers.PdfPageHandler;

import app.ui.home.HomeAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.CompatActivity;

import java.util.ArrayList;

import network.Network;

import store.pelnelia.dotmacroanwesha.R;

public class MagazinesActivity extends CompatActivity {
    public ArrayList items;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazines);
        recyclerView = findViewById(R.id.magRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        items = new ArrayList<>();
        adapter = new HomeAdapter(MagazinesActivity.this, items,4);
        recyclerView.setAdapter(adapter);
        String catId = getIntent().getStringExtra("catId");
        items.clear();
        ItemsRequest req=new ItemsRequest(new ApiResponseHandler(3,MagazinesActivity.this), new PdfPageHandler(2),catId);
        Network.queue(getApplicationContext()).add(req);
    }

}
