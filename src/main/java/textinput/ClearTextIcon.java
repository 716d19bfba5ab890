/*
 * Ties a clear icon to an EditText. Icon clicks go to a ClickDispatcher made with this object, and
 * every text change re-checks the icon's visibility.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.pelnelia.handlers.ClickDispatcher;

// An icon that clears its field, shown only while the field has text.
public final class ClearTextIcon {
    public final EditText editText;
    public final View icon;

    public ClearTextIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ClickDispatcher(1, this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                refreshIcon();
            }
        });
        // Run once at construction, so a field that already has text shows the icon at once.
        refreshIcon();
    }

    public final void refreshIcon() {
        // GONE, not INVISIBLE, so the hidden icon takes no layout space.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
