package store.pelnelia.dotmacroanwesha.activity;

import app.pelnelia.handlers.AuthClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import compat.CompatActivity;

import session.SessionManager;

import store.pelnelia.dotmacroanwesha.R;

public class LoginActivity extends CompatActivity {
 public EditText e,p;
 public ImageView btnSee;
 public Button b;
 public boolean clicked=false;
 public ProgressDialog pd;
 public SessionManager req;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    pd=new ProgressDialog(LoginActivity.this);
    pd.setCanceledOnTouchOutside(false);
    pd.setMessage("Please wait...");
    req=new SessionManager(LoginActivity.this);
    e=findViewById(R.id.email);
    p=findViewById(R.id.pass);
    btnSee=findViewById(R.id.btn_see);
    b=findViewById(R.id.btn_login);
    btnSee.setOnClickListener(new AuthClickListener(LoginActivity.this, 0));
    b.setOnClickListener(new AuthClickListener(LoginActivity.this, 1));
    View rgs=findViewById(R.id.btn_rgs);
    rgs.setOnClickListener(new AuthClickListener(LoginActivity.this,2));
  }
}
