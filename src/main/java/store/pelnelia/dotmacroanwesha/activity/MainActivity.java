/*
 * Builds the home screen for a user with a stored login, or sends everyone else to LoginActivity
 * before anything else is set up. For a logged-in user it wires the navigation drawer, five
 * horizontal lists, a banner carousel, an image slider and a follow-us pager. It queues one
 * network request per feed on the shared request queue. Each list is created empty with its
 * adapter attached first, and the response handlers are given this activity, so replies that
 * arrive after onCreate returns can reach these public fields. Clicks go to listeners keyed by an
 * integer, and onDestroy removes any pending slider callback from handler.
 */
package store.pelnelia.dotmacroanwesha.activity;

import slider.SliderRunnable;

import app.pelnelia.handlers.CategoryRequest;
import app.pelnelia.handlers.MainClickListener;
import app.pelnelia.handlers.PdfPageHandler;
import app.pelnelia.handlers.ProductsResponseHandler;

import app.ui.home.ContentAdapter;
import app.ui.home.HomeAdapter;
import app.ui.home.IconLabelAdapter;
import app.ui.home.CategoryListener;
import app.ui.home.FeaturedPdfListener;
import app.ui.home.RecentPdfListener;
import app.ui.home.PricedPdfListener;
import app.ui.home.LatestPdfListener;

import callbacks.BannerResponseHandler;
import callbacks.SliderStarter;

import network.RequestQueueHolder;

import session.SessionManager;

import databinding.ActivityMainBinding;

import com.android.volley.DefaultRetryPolicy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import store.pelnelia.dotmacroanwesha.R;

/**
 * Registers itself as the category, priced, recent, featured and latest listener, so adapters and
 * handlers that hold this activity can call back into it.
 */
public class MainActivity extends AppCompatActivity implements CategoryListener, PricedPdfListener, RecentPdfListener, FeaturedPdfListener, LatestPdfListener {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so posted callbacks run on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Not assigned in this class; onDestroy checks it for null before removing it from handler.
     */
    public SliderRunnable sliderRunnable;
    public int currentPage = 0;
    /**
     * The field names do not always match the layout ids they are bound to; the assignments in
     * onCreate give the real pairing.
     */
    public RecyclerView recyclerViewFeatured, recyclerViewPopular, recyclerViewNewArrival, recyclerViewTrending, recyclerViewCategories;
    public ContentAdapter categoryAdapter, popularAdapter, newArrivalAdapter, trendingAdapter, featuredAdapter;

    //image slider
    public ViewPager2 viewPager2Slider;
    public HomeAdapter adapterSlider;
    public ArrayList<String> sliderItems;

    //follow slider
    public ViewPager2 viewPager2Icon;

    public TextView textViewViewAll;
    /**
     * Raw ArrayList types, so element types are not checked here; the adapters and response
     * handlers decide what goes in.
     */
    public ArrayList categoryList, popularList, newArrivalList, featuredList, trendingList;
    public SessionManager manager;


    public RecyclerView myRecyclerView;
    public HomeAdapter homeAdapter;
    public ArrayList carousalItems;

    public ActivityMainBinding binding;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding inflates the layout once, and the same root is passed to setContentView, so
        // binding.drawerLayout and the findViewById lookups refer to the same view tree.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        manager = new SessionManager(this);

        //send users without a stored login to the login screen
        if (!manager.preferences.getBoolean("IsUserLoggedIn", false)) {
            // finish plus the return stops onCreate here, so no views, listeners or requests are
            // set up for a logged-out user; without the return the code below would still run, and
            // the requireNonNull calls would throw if the user details are missing.
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        findViewById(R.id.menu).setOnClickListener(new MainClickListener(this, 0));

        DrawerLayout drawer = binding.drawerLayout;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // syncState after adding the toggle as a drawer listener makes the toolbar icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        textViewViewAll = findViewById(R.id.page_title);
        recyclerViewCategories = findViewById(R.id.categories_recycler);
        // Popular is shown in featured_recycler, new arrivals in magazines_recycler, featured in
        // new_zines_recycler and trending in ebook_recycler.
        recyclerViewPopular = findViewById(R.id.featured_recycler);
        recyclerViewNewArrival = findViewById(R.id.magazines_recycler);
        recyclerViewFeatured = findViewById(R.id.new_zines_recycler);
        recyclerViewTrending = findViewById(R.id.ebook_recycler);


        //recycler view categories
        recyclerViewCategories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categoryList = new ArrayList<>();
        categoryAdapter = new ContentAdapter(categoryList, 0);
        recyclerViewCategories.setAdapter(categoryAdapter);
        // The list was just created, so this clear changes nothing here; the same pattern repeats
        // for each feed.
        categoryList.clear();
        // The queue is fetched through a holder built from the application context, so every
        // request in onCreate goes to the same queue and the holder is not tied to this activity's
        // lifetime.
        RequestQueue queue1 = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        StringRequest categoryRequest = new StringRequest(Request.Method.GET, "https://magazine-store.example/api/get_categories.php", new ProductsResponseHandler(this, 0), new PdfPageHandler(3));
        // Only the category request gets a custom policy: an initial timeout of 0 ms with Volley's
        // default retry count and backoff multiplier; the other requests keep the defaults.
        categoryRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue1.add(categoryRequest);

        //popular magazines
        recyclerViewPopular.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        popularList = new ArrayList<>();
        popularAdapter = new ContentAdapter(popularList, 3);
        recyclerViewPopular.setAdapter(popularAdapter);
        popularList.clear();
        // Unlike the category feed, these four feeds use POST through CategoryRequest, each with
        // its own trailing integer and its own ProductsResponseHandler code.
        CategoryRequest popularRequest = new CategoryRequest(Request.Method.POST, "https://magazine-store.example/api/popular_magazine.php", new ProductsResponseHandler(this, 5), new PdfPageHandler(4), 3);
        RequestQueue queuePopular = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        queuePopular.add(popularRequest);


        //new arrivals
        recyclerViewNewArrival.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        newArrivalList = new ArrayList<>();
        newArrivalAdapter = new ContentAdapter(newArrivalList, 2);
        recyclerViewNewArrival.setAdapter(newArrivalAdapter);
        newArrivalList.clear();
        CategoryRequest newArrivalRequest = new CategoryRequest(Request.Method.POST, "https://magazine-store.example/api/new_arrival.php", new ProductsResponseHandler(this, 2), new PdfPageHandler(4), 4);
        RequestQueue queueNewArrival = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        queueNewArrival.add(newArrivalRequest);


        //featured magazines
        recyclerViewFeatured.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        featuredList = new ArrayList<>();
        featuredAdapter = new ContentAdapter(featuredList, 1);
        recyclerViewFeatured.setAdapter(featuredAdapter);
        featuredList.clear();
        CategoryRequest featuredRequest = new CategoryRequest(Request.Method.POST, "https://magazine-store.example/api/featured_magazine.php", new ProductsResponseHandler(this, 3), new PdfPageHandler(4), 2);
        RequestQueue queueFeatured = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        queueFeatured.add(featuredRequest);


        //trending magazines
        recyclerViewTrending.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        trendingList = new ArrayList<>();
        trendingAdapter = new ContentAdapter(trendingList, 4);
        recyclerViewTrending.setAdapter(trendingAdapter);
        trendingList.clear();
        CategoryRequest trendingRequest = new CategoryRequest(Request.Method.POST, "https://magazine-store.example/api/trending_magazine.php", new ProductsResponseHandler(this, 1), new PdfPageHandler(4), 5);
        RequestQueue queueTrending = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        queueTrending.add(trendingRequest);

        //banner carousel
        myRecyclerView = findViewById(R.id.myRecyclerView);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        carousalItems = new ArrayList<>();
        homeAdapter = new HomeAdapter(this, carousalItems, 0);
        myRecyclerView.setAdapter(homeAdapter);

        RequestQueue carousal_banner = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        // A null JSON body with GET sends no request body; the reply is parsed as a JSON object
        // before BannerResponseHandler receives it.
        JsonObjectRequest bannerRequest = new JsonObjectRequest(Request.Method.GET, "https://magazine-store.example/api/banner.php", null, new BannerResponseHandler(4, this), new PdfPageHandler(3));
        carousal_banner.add(bannerRequest);
  
        //slider images
        viewPager2Slider = findViewById(R.id.view_pager_slider);
        // The slider pager gets no adapter here and sliderItems starts empty, so the pager shows
        // nothing until the slider response has been handled.
        sliderItems = new ArrayList<>();
        StringRequest sliderRequest = new StringRequest(Request.Method.GET, "https://magazine-store.example/api/slider_api.php", new ProductsResponseHandler(this, 4), new PdfPageHandler(4));
        RequestQueue sliderQueue = RequestQueueHolder.getInstance(getApplicationContext()).requestQueue;
        sliderQueue.add(sliderRequest);

        //follow us
        viewPager2Icon = findViewById(R.id.view_pager_follow);
        // Icons and labels are parallel lists matched by index, three entries each, so an added or
        // reordered network must change both lists together.
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.facebook);
        images.add(R.drawable.instagram);
        images.add(R.drawable.twitter);

        ArrayList<String> labels = new ArrayList<>();
        labels.add("Follow Us on Facebook");
        labels.add("Follow Us on Instagram");
        labels.add("Follow Us on Twitter");

        IconLabelAdapter adapterIcon = new IconLabelAdapter(images, labels, MainActivity.this);
        viewPager2Icon.setAdapter(adapterIcon);

        // The starter is posted on the follow pager's view 3000 ms from now, not on handler, so
        // onDestroy's removeCallbacks does not cancel it.
        viewPager2Icon.postDelayed(new SliderStarter(this, images, 4, false), 3000);


        textViewViewAll.setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.category).setOnClickListener(new MainClickListener(this, 6));
        findViewById(R.id.featured).setOnClickListener(new MainClickListener(this, 7));
        findViewById(R.id.magazines).setOnClickListener(new MainClickListener(this, 8));



        ScrollView layout = findViewById(R.id.main);
        // The gradient runs top to bottom through three colours; the 8-digit values are parsed as
        // #AARRGGBB, so their first byte is alpha.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#94FF671F"), Color.parseColor("#FFFFFF"), Color.parseColor("#79046A38")});
        layout.setBackground(gradient);

        findViewById(R.id.about).setOnClickListener(new MainClickListener(this, 9));
        findViewById(R.id.terms).setOnClickListener(new MainClickListener(this, 10));
        findViewById(R.id.privacy).setOnClickListener(new MainClickListener(this, 11));

        findViewById(R.id.home_click).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.ebooks).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.all_magazine).setOnClickListener(new MainClickListener(this, 3));


        TextView textViewPhone = findViewById(R.id.phone);
        // requireNonNull throws if the stored mobile number is absent, which would crash onCreate;
        // toUpperCase uses the default locale.
        textViewPhone.setText("Phone : " + Objects.requireNonNull(manager.getUserDetails().get("mobileno")).toUpperCase());

        TextView textViewName = findViewById(R.id.user_name);
        textViewName.setText("Name : " + Objects.requireNonNull(manager.getUserDetails().get("name")).toUpperCase());

        TextView textViewUid = findViewById(R.id.uid);
        textViewUid.setText("UID : " + Objects.requireNonNull(manager.getUserDetails().get("uid")).toUpperCase());
        textViewUid.setOnClickListener(new MainClickListener(this, 4));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            if (sliderRunnable != null) {
                handler.removeCallbacks(sliderRunnable);
            }
        }
    }
}
