/*
 * Shows the sign-up form: the name, phone, password and email fields and a wait dialog are kept in
 * public fields, and the sign-up button's clicks go to a ClickDispatcher given this activity.
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.ClickDispatcher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import store.pelnelia.dotmacroanwesha.R;

public class SignUpActivity extends AppCompatActivity {

    public EditText editTextName, editTextPhone, editTextPassword, editTextEmail;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        progressDialog = new ProgressDialog(this);
        // The dialog is prepared but not shown here; a touch outside it will not dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        editTextName = findViewById(R.id.name);
        editTextPhone = findViewById(R.id.mobile);
        editTextPassword = findViewById(R.id.password);
        editTextEmail = findViewById(R.id.email);

        Button button = findViewById(R.id.signup);
        button.setOnClickListener(new ClickDispatcher(0, this));
    }
}
