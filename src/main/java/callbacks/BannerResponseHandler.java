/*
 * Volley success listener that turns each entry of the banners array into a BannerItem and appends
 * it to the activity's carousalItems. It refreshes homeAdapter once at the end.
 */
package callbacks;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.BannerItem;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;

// banner.php answers {"banners":[{"image","title","subtitle"}]}: fills the banner carousel.
public final class BannerResponseHandler implements Response.Listener {
    public final int kind;
    public final MainActivity activity;

    public BannerResponseHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // The response must be a JSONObject; anything else throws ClassCastException, which
            // the JSONException catch does not take.
            JSONArray banners = ((JSONObject) response).getJSONArray("banners");
            for (int i = 0; i < banners.length(); i++) {
                JSONObject object = banners.getJSONObject(i);
                BannerItem item = new BannerItem();
                item.image = object.getString("image");
                item.title = object.getString("title");
                // A missing key throws mid-loop: banners before it stay added, but the adapter is
                // not refreshed.
                item.subtitle = object.getString("subtitle");
                activity.carousalItems.add(item);
            }
            activity.homeAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
