/*
 * Runnable that, unless built with stopped true, moves viewPager2Icon one page on and reposts
 * itself on that same pager.
 */
package callbacks;

import java.util.ArrayList;

import store.pelnelia.dotmacroanwesha.activity.MainActivity;

// Turns the follow-us pager to its next icon every 3 s, wrapping round.
public final class SliderStarter implements Runnable {
    public final MainActivity activity;
    public final ArrayList items;
    public final int kind;
    public final boolean stopped;

    public SliderStarter(MainActivity activity, ArrayList items, int kind, boolean stopped) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
        this.stopped = stopped;
    }

    @Override
    public final void run() {
        if (stopped) {
            return;
        }
        // With 4 items, page 3 goes to 0; an empty items list makes the modulo throw
        // ArithmeticException.
        activity.viewPager2Icon.setCurrentItem((activity.viewPager2Icon.getCurrentItem() + 1) % items.size());
        activity.viewPager2Icon.postDelayed(this, 3000);
    }
}
