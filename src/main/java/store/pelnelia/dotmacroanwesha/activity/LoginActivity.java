/*
 * Sets up the login form: user and password fields, a password toggle, a login button, a third
 * button and a progress dialog. The three click listeners are AuthClickListener instances bound to
 * this activity and told apart by the codes 0, 1 and 2. A SessionManager for this activity is
 * created before any of them can run.
 */
package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.AuthClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import session.SessionManager;

import store.pelnelia.dotmacroanwesha.R;

public class LoginActivity extends AppCompatActivity {
 public EditText userInput,passwordInput;
 public ImageView passwordToggle;
 public Button b;
 public boolean passwordVisible=false;
 public ProgressDialog progressDialog;
 public SessionManager session;
 public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    progressDialog=new ProgressDialog(LoginActivity.this);
    // Touching outside the dialog does not dismiss it, but the back key still can, because the
    // dialog stays cancelable.
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage("Please wait...");
    session=new SessionManager(LoginActivity.this);
    userInput=findViewById(R.id.email);
    passwordInput=findViewById(R.id.pass);
    passwordToggle=findViewById(R.id.btn_see);
    b=findViewById(R.id.btn_login);
    passwordToggle.setOnClickListener(new AuthClickListener(LoginActivity.this, 0));
    b.setOnClickListener(new AuthClickListener(LoginActivity.this, 1));
    View rgs=findViewById(R.id.btn_rgs);
    rgs.setOnClickListener(new AuthClickListener(LoginActivity.this,2));
  }
}
