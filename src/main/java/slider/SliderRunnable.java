/*
 * Runnable whose behaviour depends on kind. Kind 2 starts MainActivity and finishes the current
 * activity. Any other kind treats the activity as MainActivity, moves its slider one page on and
 * reposts itself on its handler.
 */
package slider;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;

// Kind 2: the splash delay's end, opens MainActivity. Kind 3: turns the home slider every 3 s.
public final class SliderRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public SliderRunnable(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        int count = mainActivity.sliderItems.size();
        // With no slides the page change is skipped, which avoids a modulo by zero, but the
        // runnable still reposts so the slider moves once items arrive.
        if (count > 0) {
            mainActivity.viewPager2Slider.setCurrentItem((mainActivity.viewPager2Slider.getCurrentItem() + 1) % count);
        }
        mainActivity.handler.postDelayed(this, 3000);
    }
}
