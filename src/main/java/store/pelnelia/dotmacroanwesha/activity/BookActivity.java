package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ApiResponseHandler;

import app.ui.home.HomeAdapter;

import errors.RequestErrorListener;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.CompatActivity;

import java.util.ArrayList;

import network.Network;

import requests.ListRequest;

import store.pelnelia.dotmacroanwesha.R;

public class BookActivity extends CompatActivity {

    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public ArrayList item;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setToolbar(toolbar);
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        item = new ArrayList<>();
        adapter = new HomeAdapter(BookActivity.this, item,1);
        recyclerView.setAdapter(adapter);
        item.clear();


        ListRequest stringRequest = new ListRequest(0, "https://api.readers.example/app/hard_books.php", null, new ApiResponseHandler(0,BookActivity.this), new RequestErrorListener(2), 0);

        Network.queue(BookActivity.this).add(stringRequest);
    }
}
