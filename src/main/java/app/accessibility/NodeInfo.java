/*
 * Pairs an AndroidX accessibility node with the platform node it wraps, which is unwrapped once at
 * construction. addAction passes a NodeAction's inner action to the AndroidX node.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NodeInfo {
    public final AccessibilityNodeInfoCompat node;
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfoCompat node) {
        this.node = node;
        this.info = node.unwrap();
    }

    public final void addAction(NodeAction action) {
        node.addAction(action.action);
    }
}
