// Stand-in for AndroidPdfViewer's PDFView (the real one renders through native pdfium, which does not load here):
// counts the file's pages and stacks them down the view, each drawn by the draw-all listener. No swipe or zoom.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    public int pageCount, currentPage, spacing;
    public OnDrawListener onDrawAll;

    public PDFView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Configurator fromFile(File file) { return new Configurator(file); }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each page's height is fixed at width times 1.414 here, while AndroidPdfViewer sizes
        // pages from the document itself.
        float w = getWidth(), h = w * 1.414f;
        for (int i = 0; i < pageCount && onDrawAll != null; i++) {
            canvas.save();
            canvas.translate(0, (i - currentPage) * (h + spacing));
            onDrawAll.onLayerDrawn(canvas, w, h, i);
            canvas.restore();
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) { this.file = file; }

        public Configurator enableSwipe(boolean enable) { return this; }

        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        public Configurator enableDoubletap(boolean enable) { return this; }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        public Configurator spacing(int space) { spacing = space; return this; }

        public Configurator onDrawAll(OnDrawListener listener) { onDrawAll = listener; return this; }

        /**
         * Counts pages synchronously on the calling thread, where the library decodes in a
         * background task.
         */
        public void load() {
            int pages = 0;
            try {
                String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                Matcher m = Pattern.compile("/Type ?/Page(?!s)").matcher(pdf);
                while (m.find()) pages++;
            } catch (IOException e) {
                pages = 0;
            }
            pageCount = pages;
            currentPage = defaultPage;
            invalidate();
        }
    }
}
