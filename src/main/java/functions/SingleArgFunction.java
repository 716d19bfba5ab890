/*
 * An untyped one-argument function; callers cast both argument and result, as BarDefaults does.
 */
package functions;

public interface SingleArgFunction {
    Object call(Object arg);
}
