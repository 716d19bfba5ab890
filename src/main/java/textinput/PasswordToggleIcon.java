package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import app.pelnelia.handlers.ClickDispatcher;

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

    // 0x7f0800b0: password hidden, 0x7f0800b1: shown.
    public final void refreshIcon() {
        boolean hidden = textField.getTransformationMethod() instanceof PasswordTransformationMethod;
        icon.setImageResource(hidden ? 2131230896 : 2131230897);
    }
}
