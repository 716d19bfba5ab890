/*
 * Inflates activity_main without a parent and exposes its root, which must be a DrawerLayout, as
 * both drawerLayout and getRoot().
 */
package databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import store.pelnelia.dotmacroanwesha.R;

// View binding of activity_main, whose root is the DrawerLayout.
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;

    public ActivityMainBinding(DrawerLayout root) {
        this.drawerLayout = root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A root of another type makes the cast throw ClassCastException.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public final DrawerLayout getRoot() {
        return drawerLayout;
    }
}
