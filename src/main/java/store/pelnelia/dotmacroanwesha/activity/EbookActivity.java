/*
 * Styles the system bars, then lists ebooks in a four-column grid filled by a CategoryRequest. The
 * styling builds a transparent style and a scrim style, works out a dark-mode flag for each from
 * the decor view's resources, and picks a BarStyler subclass by SDK level. It then applies both
 * styles and adjusts the window. All of this runs before setContentView, and the list, the adapter
 * and the request are set up after it.
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ApiResponseHandler;
import app.pelnelia.handlers.CategoryRequest;
import app.pelnelia.handlers.PdfPageHandler;

import app.ui.home.HomeAdapter;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import androidx.appcompat.app.AppCompatActivity;

import edge.BarColors;
import edge.BarDefaults;
import edge.BarStyle;
import edge.BarStyler;
import edge.BarStylerApi28;
import edge.BarStylerApi29;
import edge.BarStylerApi30;

import functions.SingleArgFunction;

import java.util.ArrayList;

import network.RequestQueueHolder;

import store.pelnelia.dotmacroanwesha.R;

public class EbookActivity extends AppCompatActivity {

    public ArrayList items;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styles the window's bars; the styler depends on the SDK level.
        SingleArgFunction darkModeCheck = BarDefaults.DARK_MODE_CHECK;
        BarStyle transparentStyle = new BarStyle(0, 0, darkModeCheck);
        BarStyle scrimStyle = new BarStyle(BarColors.SCRIM_LIGHT, BarColors.SCRIM_DARK, darkModeCheck);
        View decorView = getWindow().getDecorView();
        NullChecks.checkValue("window.decorView", decorView);
        Resources resources = decorView.getResources();
        NullChecks.checkValue("view.resources", resources);
        // The flag is the dark-mode check called on these resources. Its result is cast to
        // Boolean, so any other return type throws ClassCastException.
        boolean transparentDark = (Boolean) darkModeCheck.call(resources);
        Resources scrimResources = decorView.getResources();
        NullChecks.checkValue("view.resources", scrimResources);
        // The scrim flag is worked out the same way, from a second lookup of the same decor view's
        // resources.
        boolean scrimDark = (Boolean) darkModeCheck.call(scrimResources);
        int sdk = Build.VERSION.SDK_INT;
        BarStyler styler;
        // The SDK checks run from newest to oldest, so SDK 29 gets BarStylerApi29 and anything
        // below 28 gets the base BarStyler.
        if (sdk >= 30) {
            styler = new BarStylerApi30();
        } else if (sdk >= 29) {
            styler = new BarStylerApi29();
        } else if (sdk >= 28) {
            styler = new BarStylerApi28();
        } else {
            styler = new BarStyler();
        }
        Window window = getWindow();
        NullChecks.checkValue("window", window);
        styler.apply(transparentStyle, scrimStyle, window, decorView, transparentDark, scrimDark);
        Window layoutWindow = getWindow();
        NullChecks.checkValue("window", layoutWindow);
        styler.adjustWindow(layoutWindow);
        setContentView(R.layout.activity_ebook);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        items = new ArrayList<>();
        // The adapter runs in mode 2 here, where BookActivity uses 1.
        adapter = new HomeAdapter(EbookActivity.this, items,2);
        recyclerView.setAdapter(adapter);

        items.clear();

        // The request gets ApiResponseHandler code 1 with this activity, PdfPageHandler(0) and a
        // final 0, and is sent through the queue looked up with the application context.
        CategoryRequest ebook = new CategoryRequest(1, "https://api.readers.example/app/ebook.php", new ApiResponseHandler(1,EbookActivity.this), new PdfPageHandler(0), 0);
        RequestQueueHolder.getInstance(getApplicationContext()).addToRequestQueue(ebook);
    }
}
