/*
 * Abstract drawable that also acts as a drawable callback and leaves redrawing a given drawable to
 * subclasses.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class BaseCallbackDrawable extends Drawable implements Drawable.Callback, CallbackDrawableHost {
    public abstract void redraw(Drawable drawable);
}
