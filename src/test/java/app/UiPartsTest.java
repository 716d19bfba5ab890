/*
 * Exercises the chip, outline, font, click, parcel, search and phase-listener helpers under
 * Robolectric, each reached through the view or caller that uses it rather than alone. Most tests
 * build real views on the application context and give them a size with layout. They then read
 * back what the framework sees: accessibility nodes, outlines, text, clicks or parcel positions.
 * Tests share only the context, so they can run in any order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.EditText;
import android.widget.ImageView;

import app.chip.ChipDrawable;
import app.parcel.ParcelFields;
import app.pelnelia.handlers.ClickDispatcher;
import app.pelnelia.handlers.PdfPageHandler;
import app.shape.PathShapeDelegate;
import app.shape.RoundRectShapeDelegate;
import app.support.PhaseListener;
import app.support.PhaseSource;
import app.util.ArraySearch;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textinput.ClearTextIcon;
import textinput.PasswordToggleIcon;

// The UI-library fragments of the first commit, each through the caller that uses it.
@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Gives the chip a size of 200 by 40, so accessibility bounds and outlines have real extents;
     * at 40 px high the close icon takes the last 40 px, from 160 to 200.
     */
    private Chip chip(String text) {
        Chip chip = new Chip(context);
        chip.setText(text);
        chip.layout(0, 0, 200, 40);
        return chip;
    }

    @Test
    public void chipAccessibilityHelperShowsTheCloseIconOnlyWhileItCanBeClicked() {
        Chip chip = chip("News");
        AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        // The provider lists the close icon as a second child only when it is both visible and has
        // a click listener; either one alone leaves a single child.
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.chipDrawable.closeIconVisible = true;
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.onCloseIconClickListener = v -> { };
        assertEquals(2, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());

        // Virtual view 1 is the close icon and 0 the chip body; the icon's description is "Remove
        // " plus the chip text until closeIconContentDescription replaces it.
        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        assertEquals("Remove News", close.getContentDescription().toString());
        Rect bounds = new Rect();
        close.getBoundsInParent(bounds);
        assertEquals(new Rect(160, 0, 200, 40), bounds);
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        chip.setEnabled(false);
        assertFalse(provider.createAccessibilityNodeInfo(1).isEnabled());
        chip.closeIconContentDescription = "Close";
        assertEquals("Close", provider.createAccessibilityNodeInfo(1).getContentDescription().toString());

        // The body node carries no description and empty bounds; only the close icon gets a place
        // in the parent.
        AccessibilityNodeInfo body = provider.createAccessibilityNodeInfo(0);
        assertEquals("", body.getContentDescription().toString());
        body.getBoundsInParent(bounds);
        assertTrue(bounds.isEmpty());
    }

    @Test
    public void chipOutlineProviderOutlinesChipsShapesAndCircleImages() {
        Chip chip = chip("News");
        // With bounds of 200 by 40 the chip outline is a rounded rect of radius 20, half its
        // height; with no drawable the outline stays at alpha 0.
        chip.chipDrawable.setBounds(0, 0, 200, 40);
        Outline outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(20f, outline.getRadius(), 0f);
        chip.chipDrawable = null;
        outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);

        View view = new View(context);
        // The round-rect delegate has a shape model set before onMaskChanged, which then installs
        // a rect outline of the mask with its corner radius; the path delegate gives a non-rect
        // outline instead.
        RoundRectShapeDelegate round = new RoundRectShapeDelegate();
        round.shapeModel = new Object();
        round.cornerRadius = 8f;
        round.onMaskChanged(view, new RectF(0, 0, 100, 50));
        outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 50), rect);
        assertEquals(8f, outline.getRadius(), 0f);

        new PathShapeDelegate().onMaskChanged(view, new RectF(0, 0, 30, 30));
        outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        assertFalse(outline.isEmpty());
        assertFalse(outline.getRect(rect));

        // In a 100 by 60 view the circle takes the shorter side, 60, centred: left is (100 - 60) /
        // 2 = 20, right is 80, radius is 30. With the circular transformation off, the outline is
        // the whole view at alpha 0.
        CircleImageView image = new CircleImageView(context, null);
        image.layout(0, 0, 100, 60);
        outline = new Outline();
        image.getOutlineProvider().getOutline(image, outline);
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(20, 0, 80, 60), rect);
        assertEquals(30f, outline.getRadius(), 0f);
        image.mDisableCircularTransformation = true;
        outline = new Outline();
        image.getOutlineProvider().getOutline(image, outline);
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 60), rect);
        assertEquals(0f, outline.getAlpha(), 0f);
    }

    @Test
    public void fontLoadsRemeasureAndCheckedChangesReachTheChip() {
        Chip chip = chip("News");
        chip.chipDrawable.shouldDrawText = true;
        chip.chipDrawable.text = "Loaded";
        // With shouldDrawText set, a loaded font copies the drawable's text onto the chip and asks
        // for a new layout.
        new app.chip.FontLoadCallback(0, chip).onFontLoaded(Typeface.DEFAULT, false);
        assertEquals("Loaded", chip.getText().toString());
        assertTrue(chip.isLayoutRequested());

        ChipDrawable drawable = new ChipDrawable();
        drawable.text = "ab";
        // textWidth is kept once measured: changing the text and calling onSizeChange again leaves
        // it as it was, and only the font callback measures again, here giving a wider value for
        // six bold letters.
        drawable.onSizeChange();
        float before = drawable.textWidth;
        drawable.text = "abcdef";
        drawable.onSizeChange();
        assertEquals(before, drawable.textWidth, 0f);
        drawable.textMeasureHelper.fontCallback.onFontRetrieved(Typeface.DEFAULT_BOLD);
        assertTrue(drawable.textWidth > before);

        List<Boolean> checked = new ArrayList<>();
        chip.onCheckedChangeListenerInternal = (button, isChecked) -> checked.add(isChecked);
        chip.setChecked(true);
        assertEquals(List.of(true), checked);
    }

    @Test
    public void clickDispatcherClearsShowsPasswordsAndReachesIconTargets() {
        EditText field = new EditText(context);
        field.setText("abc");
        View clear = new View(context);
        // A click on ClearTextIcon's view empties the field and hides the view with GONE.
        new ClearTextIcon(field, clear);
        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor sits at 6 before the click and stays there while the transformation is
        // dropped and put back.
        field.setSelection(6);
        ImageView eye = new ImageView(context);
        new PasswordToggleIcon(field, eye);
        eye.performClick();
        assertEquals(null, field.getTransformationMethod());
        assertEquals(6, field.getSelectionEnd());
        eye.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        List<String> clicks = new ArrayList<>();
        // Kind 2 forwards to an IconClickTarget without using the clicked view, so null is enough
        // here.
        new ClickDispatcher(2, (textinput.IconClickTarget) () -> clicks.add("icon")).onClick(null);
        assertEquals(List.of("icon"), clicks);
    }

    @Test
    public void parcelFieldsSeeksWrittenFieldsAndNestsWithinOne() {
        Parcel parcel = Parcel.obtain();
        // Each startField marks where a field with that id begins; field 2 holds a nested block
        // with its own fields 7 and 8, and writing then goes on in the outer parcel with field 3.
        ParcelFields writer = new ParcelFields(parcel);
        writer.startField(1);
        parcel.writeInt(11);
        writer.startField(2);
        ParcelFields nestedWriter = writer.createNested();
        nestedWriter.startField(7);
        parcel.writeInt(77);
        nestedWriter.startField(8);
        writer.startField(3);
        parcel.writeInt(33);
        writer.startField(9);

        parcel.setDataPosition(0);
        ParcelFields reader = new ParcelFields(parcel);
        assertTrue(reader.seekToField(2));
        // The nested reader's end is the outer reader's currentPosition, so its seek for 7 stays
        // inside field 2; the outer reader then moves on to 3, and field 5, never written, gives
        // false.
        ParcelFields nested = reader.createNested();
        assertEquals(reader.currentPosition, nested.endPosition);
        assertTrue(nested.seekToField(7));
        assertEquals(77, parcel.readInt());
        assertTrue(reader.seekToField(3));
        assertEquals(33, parcel.readInt());
        assertFalse(reader.seekToField(5));
        parcel.recycle();
    }

    @Test
    public void arraySearchFindsOrGivesTheInsertionPoint() {
        int[] ints = {2, 4, 8};
        // The int form takes the length, the key, then the array: 4 is found at index 1, while 5
        // would go between 4 and 8, giving ~2, which is -3. The long form takes the array first;
        // its key 1 lies below every element, giving ~0.
        assertEquals(1, ArraySearch.binarySearchInt(3, 4, ints));
        assertEquals(~2, ArraySearch.binarySearchInt(3, 5, ints));
        assertEquals(~0, ArraySearch.binarySearchLong(new long[] {2, 4}, 2, 1));
        try {
            ArraySearch.binarySearchInt(0, 1, null);
            throw new AssertionError("no exception");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("array"));
        }
    }

    @Test
    public void pdfPageHandlerKindsNotifyTheMatchingPhase() {
        List<String> calls = new ArrayList<>();
        PhaseSource source = new PhaseSource() { };
        PhaseListener listener = new PhaseListener() {
            public void onStart(PhaseSource s) { calls.add("start" + (s == source)); }
            public void onEnd(PhaseSource s) { calls.add("end" + (s == source)); }
            public void onCancel(PhaseSource s) { calls.add("cancel" + (s == source)); }
            public void onPause() { calls.add("pause"); }
            public void onResume() { calls.add("resume"); }
        };
        // Kinds 9 to 13 map in order to start, end, cancel, pause and resume; only the first three
        // receive the source, which the s == source check records as true.
        for (int kind = 9; kind <= 13; kind++) new PdfPageHandler(kind).notifyListener(listener, source);
        assertEquals(List.of("starttrue", "endtrue", "canceltrue", "pause", "resume"), calls);
    }
}
