package app.pelnelia.handlers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;

import models.CategoryItem;
import models.ProductItem;
import app.ui.home.ContentAdapter;
import app.ui.home.HomeAdapter;
import slider.SliderRunnable;

public final class ProductsResponseHandler implements Response.Listener {
    public final int kind;
    public final MainActivity activity;

    public ProductsResponseHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String responseStr = (String) response;
                int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    JSONArray jsonArray = new JSONArray(responseStr);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("image");

                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.id = id;
                        categoryItem.name = name;
                        categoryItem.imageUrl = imgUrl;
                        activity.categoryItems.add(categoryItem);
                    }

                    activity.categoryAdapter = new ContentAdapter(activity.categoryItems, 0);
                    activity.categoriesView.setAdapter(activity.categoryAdapter);
                    activity.categoryAdapter.load();
                    activity.categoryAdapter.host = activity;

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

            case 1: {
                String responseStr = (String) response;
                int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    JSONArray jsonArray = new JSONArray(responseStr);
                    int i = 0;
                    while (true) {
                        if (i >= jsonArray.length())
                            break;

                        JSONObject object = jsonArray.getJSONObject(i);

                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("thumbnail");
                        String price = object.getString("price");

                        activity.trendingItems.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    activity.trendingAdapter = new ContentAdapter(activity.trendingItems, 4);
                    activity.trendingView.setAdapter(activity.trendingAdapter);
                    activity.trendingAdapter.load();
                    activity.trendingAdapter.host = activity;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 2: {
                String responseStr = (String) response;
                int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    JSONArray jsonArray = new JSONArray(responseStr);
                    int i = 0;
                    while (true) {
                        if (i >= jsonArray.length())
                            break;

                        JSONObject object = jsonArray.getJSONObject(i);

                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("thumbnail");
                        String price = object.getString("price");

                        activity.newArrivalItems.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    activity.newArrivalAdapter = new ContentAdapter(activity.newArrivalItems, 2);
                    activity.newArrivalsView.setAdapter(activity.newArrivalAdapter);
                    activity.newArrivalAdapter.load();
                    activity.newArrivalAdapter.host = activity;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 3: {
                String responseStr = (String) response;
                int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    JSONArray jsonArray = new JSONArray(responseStr);
                    int i = 0;
                    while (true) {
                        if (i >= jsonArray.length())
                            break;

                        JSONObject object = jsonArray.getJSONObject(i);

                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("thumbnail");
                        String price = object.getString("price");

                        activity.featuredItems.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    activity.featuredAdapter = new ContentAdapter(activity.featuredItems, 1);
                    activity.featuredView.setAdapter(activity.featuredAdapter);
                    activity.featuredAdapter.load();
                    activity.featuredAdapter.host = activity;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 4: {
                String responseStr = (String) response;
                int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    JSONArray jsonArray = jsonObject.getJSONArray("items");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String imgUrl = "https://store-backend.example/app/" + item.getString("image");

                        activity.sliderItems.add(imgUrl);
                    }

                    activity.slideRunnable = new SliderRunnable(3, activity);
                    activity.sliderHandler.postDelayed(activity.slideRunnable, 3000);

                    HomeAdapter sliderAdapter = new HomeAdapter(5);
                    sliderAdapter.context = activity.getApplicationContext();
                    sliderAdapter.items = activity.sliderItems;
                    activity.sliderAdapter = sliderAdapter;
                    activity.sliderPager.setAdapter(sliderAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

            default: {
                String responseStr = (String) response;
                int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    JSONArray jsonArray = new JSONArray(responseStr);
                    int i = 0;
                    while (true) {
                        if (i >= jsonArray.length())
                            break;

                        JSONObject object = jsonArray.getJSONObject(i);

                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("thumbnail");
                        String price = object.getString("price");

                        activity.popularItems.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    activity.popularAdapter = new ContentAdapter(activity.popularItems, 3);
                    activity.popularView.setAdapter(activity.popularAdapter);
                    activity.popularAdapter.load();
                    activity.popularAdapter.host = activity;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
