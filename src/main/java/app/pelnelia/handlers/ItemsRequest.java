/*
 * Sends method 1, Volley's POST, to a fixed items address with the category id as the cat_id form
 * parameter. The String reply goes to an ApiResponseHandler, and errors go to a PdfPageHandler.
 */
package app.pelnelia.handlers;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ItemsRequest extends StringRequest {
    public final String categoryId;

    public ItemsRequest(ApiResponseHandler apiResponseHandler, PdfPageHandler pdfPageHandler, String categoryId) {
        super(1, "https://store.example/app/items.php", apiResponseHandler, pdfPageHandler);
        this.categoryId = categoryId;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("cat_id", this.categoryId);
        return hashMap;
    }
}
