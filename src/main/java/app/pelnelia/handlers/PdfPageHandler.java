/*
 * Implements several callback interfaces, with behaviour chosen by kind. It handles Volley errors,
 * passes phase events to a PhaseListener for kinds 9 to 12, and acts as a PDF draw listener that
 * stamps a footer on each page. onLayerDrawn ignores kind, so every instance draws the same
 * footer.
 */
package app.pelnelia.handlers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.render.RenderCallback;
import app.support.ListenerNotification;
import app.support.PhaseListener;
import app.support.PhaseSource;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;

import store.pelnelia.dotmacroanwesha.activity.EbookActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazineActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazinesActivity;
import store.pelnelia.dotmacroanwesha.activity.MainActivity;

public final class PdfPageHandler implements Response.ErrorListener, OnDrawListener, RenderCallback, ListenerNotification {
    public final int kind;

    public PdfPageHandler(int type) {
        this.kind = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only kind 3 logs the error. Kinds 0, 1 and 2 and any other value return without doing
        // anything.
        switch (this.kind) {
            case 0: {
                int i = EbookActivity.DEFAULT_INDEX;
                return;
            }
            case 1: {
                int i2 = MagazineActivity.DEFAULT_INDEX;
                return;
            }
            case 2: {
                int i3 = MagazinesActivity.DEFAULT_INDEX;
                return;
            }
            case 3: {
                int i4 = MainActivity.DEFAULT_INDEX;
                Log.e("API Error", error.toString());
                return;
            }
            default: {
                int i5 = MainActivity.DEFAULT_INDEX;
                return;
            }
        }
    }

    @Override
    public void notifyListener(PhaseListener listener, PhaseSource source) {
        switch (this.kind) {
            // Kinds 9, 10 and 11 pass the source to onStart, onEnd and onCancel, kind 12 calls
            // onPause, and every other kind, including 0 to 3, calls onResume.
            case 9:
                listener.onStart(source);
                return;
            case 10:
                listener.onEnd(source);
                return;
            case 11:
                listener.onCancel(source);
                return;
            case 12:
                listener.onPause();
                return;
            default:
                listener.onResume();
                return;
        }
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#a2a2a2"));
        paint.setStrokeWidth(3.0f);
        // The separator line runs across the full width, 20 units above the bottom of the page.
        // For a height of 800 it is drawn at y 780, and the label baseline sits at 770.
        float lineY = pageHeight - 20.0f;
        canvas.drawLine(0.0f, lineY, pageWidth, lineY, paint);
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#909090"));
        paint2.setTextSize(20.0f);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Page ");
        // displayedPage counts from zero, so page 0 is labelled "Page 1".
        stringBuilder.append(displayedPage + 1);
        String pageLabel = stringBuilder.toString();
        // The x offset centres the label at (pageWidth minus text width) / 2. A page 600 wide with
        // text 60 wide starts the label at 270.
        canvas.drawText(pageLabel, (pageWidth - paint2.measureText(pageLabel)) / 2.0f, lineY - 10.0f, paint2);
    }
}
