/*
 * Declares one callback, complete(), that takes no argument and returns nothing, for implementers
 * to define.
 */
package app.effects;

public interface EffectOperation {
    void complete();
}
