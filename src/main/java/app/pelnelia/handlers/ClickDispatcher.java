/*
 * Routes view clicks to one of several actions chosen by the kind passed at construction, with
 * target holding the object that action works on. Kind 0 validates the sign-up form and queues a
 * SignUpRequest that SignUpResponseHandler answers. Kinds 1 and 3 clear or mask-toggle a text
 * field and then refresh its icon, and kind 2 forwards to the target. Each branch casts target, so
 * kind and target type must match.
 */
package app.pelnelia.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import network.RequestQueueHolder;

import store.pelnelia.dotmacroanwesha.activity.SignUpActivity;

import textinput.ClearTextIcon;
import textinput.IconClickTarget;
import textinput.PasswordToggleIcon;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SignUpActivity activity = (SignUpActivity) target;

                // Each field is trimmed first, so input of only spaces, such as "   ", becomes ""
                // and fails the emptiness check below.
                String nameText = activity.editTextName.getText().toString().trim();
                String phoneText = activity.editTextPhone.getText().toString().trim();
                String emailText = activity.editTextEmail.getText().toString().trim();
                String passwordText = activity.editTextPassword.getText().toString().trim();

                if (!nameText.isEmpty() && !phoneText.isEmpty() && !emailText.isEmpty() && !passwordText.isEmpty()) {
                    // The dialog is shown before enqueueing; both SignUpResponseHandler callbacks
                    // dismiss it, so it stays up until the request succeeds or fails.
                    activity.progressDialog.show();

                    SignUpRequest signUpRequest = new SignUpRequest(new SignUpResponseHandler(activity),
                            new SignUpResponseHandler(activity), nameText, emailText, phoneText, passwordText);
                    RequestQueueHolder.getInstance(activity).addToRequestQueue(signUpRequest);

                } else
                    Toast.makeText(activity, "Please fill all fields!", Toast.LENGTH_SHORT).show();

                return;
            }
            case 1: {
                ClearTextIcon dialog = (ClearTextIcon) target;
                EditText editText = dialog.editText;
                // refreshIcon runs whenever the field exists, even if getText returned null and
                // nothing was cleared.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null)
                        editable.clear();
                    dialog.refreshIcon();
                }

                return;
            }
            case 2:
                ((IconClickTarget) target).onIconClick();
                return;
            case 3: {
                PasswordToggleIcon dialog = (PasswordToggleIcon) target;

                TextView textView = dialog.textField;
                if (textView != null) {
                    // The caret position is captured before the transformation changes and put
                    // back afterwards; getSelectionEnd returns -1 when there is no selection, and
                    // the check below skips that case.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean isHidden = dialog.textField != null
                            && dialog.textField.getTransformationMethod() instanceof PasswordTransformationMethod;

                    // A PasswordTransformationMethod means the text is masked, so it is removed to
                    // show the text; any other method, including none, is replaced by the password
                    // mask.
                    if (isHidden)
                        dialog.textField.setTransformationMethod(null);
                    else
                        dialog.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    if (selectionEnd >= 0)
                        dialog.textField.setSelection(selectionEnd);

                    dialog.refreshIcon();
                }

                return;
            }
            default: {
                ((com.google.android.material.datepicker.l_2) target).H();
                throw null;
            }
        }
    }
}
