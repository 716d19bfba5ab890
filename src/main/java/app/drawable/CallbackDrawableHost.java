/*
 * Declares no methods, so implementing it adds only the type.
 */
package app.drawable;

public interface CallbackDrawableHost {
}
