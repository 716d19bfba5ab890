/*
 * Bridges AndroidX's ExploreByTouchHelper to subclasses that list ids in an untyped ArrayList and
 * fill NodeInfo wrappers. The framework's listing and node calls are forwarded to those two
 * abstract methods. Hit testing reuses them, filling a fresh node per id to read its bounds, and
 * actions always report unhandled.
 */
package app.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import app.accessibility.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class VirtualViewHelper extends ExploreByTouchHelper {
    public VirtualViewHelper(View host) {
        super(host);
    }

    public abstract void getVisibleVirtualViews(ArrayList list);

    public abstract void onPopulateNode(int id, NodeInfo info);

    @Override
    public final void getVisibleVirtualViews(List<Integer> ids) {
        ArrayList<Object> list = new ArrayList<>();
        getVisibleVirtualViews(list);
        // Every element must be an Integer, or the cast throws ClassCastException.
        for (Object id : list) {
            ids.add((Integer) id);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int id, AccessibilityNodeInfoCompat node) {
        onPopulateNode(id, new NodeInfo(node));
    }

    // Later views lie over the first, which takes the points none of them hold.
    @Override
    public int getVirtualViewAt(float x, float y) {
        ArrayList<Object> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        Rect bounds = new Rect();
        // With ids [5, 7, 9], 9 is tested, then 7; a point in neither gives 5, and an empty list
        // gives INVALID_ID.
        for (int i = ids.size() - 1; i > 0; i--) {
            AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
            onPopulateNode((Integer) ids.get(i), new NodeInfo(node));
            node.getBoundsInParent(bounds);
            // The int casts drop fractions, so x 10.9 is tested as 10.
            if (bounds.contains((int) x, (int) y)) {
                return (Integer) ids.get(i);
            }
        }
        return ids.isEmpty() ? INVALID_ID : (Integer) ids.get(0);
    }

    @Override
    public boolean onPerformActionForVirtualView(int id, int action, Bundle arguments) {
        return false;
    }
}
