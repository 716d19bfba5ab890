/*
 * Keeps an icon in step with a password field: the hidden drawable shows while the field uses a
 * PasswordTransformationMethod, and the shown one otherwise. Clicks go through a ClickDispatcher
 * that holds this object, and the constructor sets the first image.
 */
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import app.pelnelia.handlers.ClickDispatcher;

import store.pelnelia.dotmacroanwesha.R;

// An icon that shows or hides its password field's text.
public final class PasswordToggleIcon {
    public final EditText textField;
    public final ImageView icon;

    public PasswordToggleIcon(EditText textField, ImageView icon) {
        this.textField = textField;
        this.icon = icon;
        icon.setOnClickListener(new ClickDispatcher(3, this));
        refreshIcon();
    }

    public final void refreshIcon() {
        boolean hidden = textField.getTransformationMethod() instanceof PasswordTransformationMethod;
        icon.setImageResource(hidden ? R.drawable.ic_password_hidden : R.drawable.ic_password_shown);
    }
}
