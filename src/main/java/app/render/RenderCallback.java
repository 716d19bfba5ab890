/*
 * An empty interface; implementers take on no methods from it.
 */
package app.render;

public interface RenderCallback {
}
