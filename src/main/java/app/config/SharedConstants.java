/*
 * Exposes one static Holder, built once with the value 3, for shared use.
 */
package app.config;

import shared.Holder;

public abstract class SharedConstants {
    public static final Holder defaultInstance = new Holder(3);

}
