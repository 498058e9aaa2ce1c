/*
 * Lets a cell view take a new value when the adapter binds it.
 */
package app.scroll;

public interface CellUpdatable<T> {

    void update(final T value);
}
