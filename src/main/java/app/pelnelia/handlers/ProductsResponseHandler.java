/*
 * Fills the home screen of MainActivity from Volley responses, one instance per section, with kind
 * choosing the section. Kinds 0 to 3 and the default parse a JSON array and append one model
 * object per element to the matching list on the activity. They then create a ContentAdapter over
 * that list, attach it to the section's RecyclerView and set the adapter's host to the activity.
 * Kind 4 instead reads an object's "items" array of image paths into the slider list, schedules
 * the auto-scroll runnable and attaches a HomeAdapter to the ViewPager2. The lists belong to the
 * activity and are only appended to here.
 */
package app.pelnelia.handlers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;

import app.model.CategoryItem;
import app.model.ProductItem;
import app.ui.home.ContentAdapter;
import app.ui.home.HomeAdapter;
import slider.SliderRunnable;

public final class ProductsResponseHandler implements Response.Listener {
    /**
     * Selects the section: 0 categories, 1 trending, 2 new arrivals, 3 featured, 4 slider, any
     * other value popular.
     */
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
                    // The body must be a top-level JSON array; an object or malformed text throws
                    // JSONException, and the catch only logs it, leaving the section without an
                    // adapter.
                    JSONArray jsonArray = new JSONArray(responseStr);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        // getString throws on a missing key; items parsed before the failing
                        // element stay in categoryList, but the adapter lines after the loop are
                        // skipped.
                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("image");

                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.id = id;
                        categoryItem.name = name;
                        categoryItem.image = imgUrl;
                        // Appends without clearing, so if the same response arrives twice each
                        // category appears twice.
                        activity.categoryList.add(categoryItem);
                    }

                    // A new adapter is built per response over the activity's list, attached,
                    // refreshed with notifyDataSetChanged, and only then given the activity as
                    // host; each section passes its own integer to ContentAdapter.
                    activity.categoryAdapter = new ContentAdapter(activity.categoryList, 0);
                    activity.recyclerViewCategories.setAdapter(activity.categoryAdapter);
                    activity.categoryAdapter.notifyDataSetChanged();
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
                        // The loop ends when i reaches the array length; an empty array adds
                        // nothing but still installs an empty adapter.
                        if (i >= jsonArray.length())
                            break;

                        JSONObject object = jsonArray.getJSONObject(i);

                        String id = object.getString("id");
                        String name = object.getString("name");
                        String imgUrl = "https://store-backend.example/app/" + object.getString("thumbnail");
                        String price = object.getString("price");

                        // Product sections read thumbnail rather than image, and keep price as the
                        // server's string without parsing it.
                        activity.trendingList.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    activity.trendingAdapter = new ContentAdapter(activity.trendingList, 4);
                    activity.recyclerViewTrending.setAdapter(activity.trendingAdapter);
                    activity.trendingAdapter.notifyDataSetChanged();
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

                        activity.newArrivalList.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    // New arrivals follow the same build, attach, refresh, set-host order over
                    // newArrivalList.
                    activity.newArrivalAdapter = new ContentAdapter(activity.newArrivalList, 2);
                    activity.recyclerViewNewArrival.setAdapter(activity.newArrivalAdapter);
                    activity.newArrivalAdapter.notifyDataSetChanged();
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

                        activity.featuredList.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    // Featured uses the same order over featuredList.
                    activity.featuredAdapter = new ContentAdapter(activity.featuredList, 1);
                    activity.recyclerViewFeatured.setAdapter(activity.featuredAdapter);
                    activity.featuredAdapter.notifyDataSetChanged();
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
                    // The slider response is a JSON object, not an array; its images sit under the
                    // "items" key, and each element contributes only its image path.
                    JSONObject jsonObject = new JSONObject(responseStr);
                    JSONArray jsonArray = jsonObject.getJSONArray("items");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String imgUrl = "https://store-backend.example/app/" + item.getString("image");

                        activity.sliderItems.add(imgUrl);
                    }

                    // The auto-scroll runnable is posted on the activity's handler with a 3000 ms
                    // delay.
                    activity.sliderRunnable = new SliderRunnable(3, activity);
                    activity.handler.postDelayed(activity.sliderRunnable, 3000);

                    HomeAdapter sliderAdapter = new HomeAdapter(5);
                    // The adapter is given the application context and a reference to the
                    // activity's sliderItems list, so it sees the same list that was just filled.
                    sliderAdapter.context = activity.getApplicationContext();
                    sliderAdapter.items = activity.sliderItems;
                    activity.adapterSlider = sliderAdapter;
                    activity.viewPager2Slider.setAdapter(sliderAdapter);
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

                        // Popular items come from the default branch, so any kind outside 0 to 4
                        // also lands here.
                        activity.popularList.add(new ProductItem(id, name, imgUrl, price));

                        i++;
                    }

                    activity.popularAdapter = new ContentAdapter(activity.popularList, 3);
                    activity.recyclerViewPopular.setAdapter(activity.popularAdapter);
                    activity.popularAdapter.notifyDataSetChanged();
                    activity.popularAdapter.host = activity;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
