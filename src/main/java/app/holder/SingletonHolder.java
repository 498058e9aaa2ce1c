/*
 * One stateless instance is created eagerly, and the private constructor blocks creating others.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton.
 */
public final class SingletonHolder {
    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {}
}
