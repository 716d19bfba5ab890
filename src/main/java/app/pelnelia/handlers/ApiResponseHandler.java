/*
 * Turns Volley responses into list items for four catalogue screens, chosen by kind: 0 books, 1
 * ebooks, 2 magazines, and any other value a second magazines list. Each case parses the JSON and
 * appends one item per array element to the activity's list. It then builds a new HomeAdapter over
 * that list, passing 1 to 4 for kinds 0, 1, 2 and the default, sets it on the RecyclerView and
 * notifies it. The same object also serves as a cancellation listener.
 */
package app.pelnelia.handlers;

import android.widget.Toast;

import app.model.BookItem;
import app.model.EbookItem;
import app.model.MagazineItem;
import androidx.core.os.CancellationSignal;
import app.effects.EffectOperation;
import com.android.volley.Response;
import app.ui.home.HomeAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.pelnelia.dotmacroanwesha.activity.BookActivity;
import store.pelnelia.dotmacroanwesha.activity.EbookActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazineActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazinesActivity;

public final class ApiResponseHandler implements Response.Listener, CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public ApiResponseHandler(int type, Object handle) {
        this.kind = type;
        this.target = handle;
    }

    /**
     * On cancellation, the target is cast to EffectOperation and completed, so this use needs that
     * target type.
     */
    @Override
    public void onCancel() {
        ((EffectOperation) this.target).complete();
    }

    @Override
    public void onResponse(Object response) {
        Object target = this.target;
        // The response type depends on the kind: kind 0 receives an already parsed JSONArray, and
        // the other kinds receive a raw String to parse here.
        switch (this.kind) {
            case 0: {
                JSONArray jsonArray = (JSONArray) response;
                int defaultIndex = BookActivity.DEFAULT_INDEX;
                BookActivity bookActivity = (BookActivity) target;
                bookActivity.getClass();
                int index = 0;
                try {
                    // Items are appended to whatever the list already holds. A JSONException
                    // partway through keeps the items already added but skips the adapter setup.
                    for (; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        String bookId = jsonObject.getString("book_id");
                        String title = jsonObject.getString("title");
                        String author = jsonObject.getString("author");
                        String coverImage = jsonObject.getString("cover_image");
                        ArrayList items = bookActivity.item;
                        BookItem bookItem = new BookItem();
                        bookItem.id = bookId;
                        bookItem.title = title;
                        bookItem.subtitle = author;
                        bookItem.image = coverImage;
                        items.add(bookItem);
                    }
                    bookActivity.adapter = new HomeAdapter(bookActivity, bookActivity.item, 1);
                    bookActivity.recyclerView.setAdapter(bookActivity.adapter);
                    bookActivity.adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                String str = (String) response;
                int defaultIndex = EbookActivity.DEFAULT_INDEX;
                EbookActivity ebookActivity = (EbookActivity) target;
                ebookActivity.getClass();
                try {
                    // Ebook responses wrap the array in an object under the key items.
                    JSONArray jsonArray = new JSONObject(str).getJSONArray("items");
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        int id = jsonObject.getInt("id");
                        // These values are read and not kept. A missing or mistyped key still
                        // throws and aborts the whole parse, so every element must carry all of
                        // them.
                        jsonObject.getInt("cat_id");
                        String name = jsonObject.getString("name");
                        String author = jsonObject.getString("author");
                        // Only the thumbnail becomes the item image, with a fixed base address in
                        // front of it; for example, covers/a.jpg becomes that base followed by
                        // covers/a.jpg.
                        String thumbnailUrl = "https://store.example/app/" + jsonObject.getString("thumbnail");
                        jsonObject.getString("image");
                        jsonObject.getString("desc");
                        jsonObject.getDouble("price");
                        jsonObject.getInt("read_count");
                        jsonObject.getString("date");
                        jsonObject.getString("status");
                        ArrayList items = ebookActivity.items;
                        EbookItem ebookItem = new EbookItem();
                        ebookItem.id = id;
                        ebookItem.title = name;
                        ebookItem.subtitle = author;
                        ebookItem.image = thumbnailUrl;
                        items.add(ebookItem);
                    }
                    ebookActivity.adapter = new HomeAdapter(ebookActivity, ebookActivity.items, 2);
                    ebookActivity.recyclerView.setAdapter(ebookActivity.adapter);
                    ebookActivity.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ebookActivity, e.getMessage() + " 31", 0).show();
                }
                return;
            }
            case 2: {
                String str = (String) response;
                int defaultIndex = MagazineActivity.DEFAULT_INDEX;
                MagazineActivity magazineActivity = (MagazineActivity) target;
                magazineActivity.getClass();
                try {
                    // Magazine responses are a top-level array.
                    JSONArray jsonArray = new JSONArray(str);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String thumbnail = jsonObject.getString("thumbnail");
                        String desc = jsonObject.getString("desc");
                        // getInt truncates a fractional price, so 12.5 becomes 12. The other
                        // magazines case reads the price as a double.
                        int price = jsonObject.getInt("price");
                        String thumbnailUrl = "https://store.example/app/" + thumbnail;
                        ArrayList items = magazineActivity.items;
                        MagazineItem magazineItem = new MagazineItem(id, name, thumbnailUrl, desc, price);
                        items.add(magazineItem);
                    }
                    magazineActivity.adapter = new HomeAdapter(magazineActivity, magazineActivity.items, 3);
                    magazineActivity.recyclerView.setAdapter(magazineActivity.adapter);
                    magazineActivity.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(magazineActivity, e.getMessage(), 0).show();
                }
                return;
            }
            default: {
                String str = (String) response;
                int defaultIndex = MagazinesActivity.DEFAULT_INDEX;
                MagazinesActivity magazinesActivity = (MagazinesActivity) target;
                magazinesActivity.getClass();
                try {
                    // Uses the same items wrapper as the ebook case, and cat_name is also
                    // required.
                    JSONArray jsonArray = new JSONObject(str).getJSONArray("items");
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        int id = jsonObject.getInt("id");
                        jsonObject.getInt("cat_id");
                        jsonObject.getString("cat_name");
                        String name = jsonObject.getString("name");
                        String thumbnailUrl = "https://store.example/app/" + jsonObject.getString("thumbnail");
                        jsonObject.getString("image");
                        String desc = jsonObject.getString("desc");
                        double price = jsonObject.getDouble("price");
                        jsonObject.getInt("read_count");
                        jsonObject.getString("date");
                        jsonObject.getString("status");
                        // Here the price keeps its fraction because it is read with getDouble.
                        magazinesActivity.items.add(new MagazineItem(id, name, thumbnailUrl, desc, price));
                    }
                    magazinesActivity.adapter = new HomeAdapter(magazinesActivity, magazinesActivity.items, 4);
                    magazinesActivity.recyclerView.setAdapter(magazinesActivity.adapter);
                    magazinesActivity.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(magazinesActivity, e.getMessage() + " ", 0).show();
                }
                return;
            }
        }
    }
}
