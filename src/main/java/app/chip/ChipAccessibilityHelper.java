/*
 * Exposes a chip's close icon to accessibility services as a virtual view beside the chip body.
 * getVisibleVirtualViews decides which virtual ids exist. onPopulateNode then fills the node for
 * each id: id 1 gets a description, bounds, a click action and an enabled state, while any other
 * id gets an empty node.
 */
package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.NodeAction;
import app.accessibility.NodeInfo;
import app.widget.VirtualViewHelper;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean closeIconVisible = false;
        // Id 0 is always listed. Id 1 is added only when the chip has a close icon, its drawable
        // marks that icon visible, and a close-icon click listener is set, so a chip without that
        // listener exposes only id 0.
        arrayList.add(Integer.valueOf(0));
        Rect rect = Chip.EMPTY_BOUNDS;
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipDrawable chipDrawable = chip.chipDrawable;
            if (chipDrawable != null && chipDrawable.closeIconVisible) {
                closeIconVisible = true;
            }
            if (closeIconVisible && chip.onCloseIconClickListener != null) {
                arrayList.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void onPopulateNode(int virtualViewId, NodeInfo nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        CharSequence contentDescription;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            contentDescription = chip.getCloseIconContentDescription();
            if (contentDescription != null) {
                info.setContentDescription(contentDescription);
            } else {
                CharSequence text = chip.getText();
                // With no close-icon description set, one is built from a string resource
                // formatted with the chip text, or with an empty string when the text is empty,
                // and the result is trimmed.
                info.setContentDescription(chip.getContext().getString(2131886193, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            // The node takes its bounds from Chip.closeIconTouchBounds and its enabled state from
            // the chip, and it offers a click action.
            info.setBoundsInParent(Chip.closeIconTouchBounds(chip));
            nodeInfo.addAction(NodeAction.CLICK);
            info.setEnabled(chip.isEnabled());
            return;
        }
        // Any id other than 1, including id 0, gets an empty description and Chip.EMPTY_BOUNDS.
        contentDescription = "";
        info.setContentDescription(contentDescription);
        info.setBoundsInParent(Chip.EMPTY_BOUNDS);
    }
}
