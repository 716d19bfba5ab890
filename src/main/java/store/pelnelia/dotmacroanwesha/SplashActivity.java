/*
 * Shows the splash layout, then after 3000 ms on a Handler runs a SliderRunnable given 2 and this
 * activity.
 */
package store.pelnelia.dotmacroanwesha;

import slider.SliderRunnable;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new ArrayList<>();
        new Handler().postDelayed(new SliderRunnable(2, this), 3000);
    }

}
