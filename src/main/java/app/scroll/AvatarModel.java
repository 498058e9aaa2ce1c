/*
 * Holds an identifier plus an optional initial, image URL and drawable resource, which
 * AvatarBinder tries in its own order.
 */
package app.scroll;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AvatarModel {

    @NonNull
    public final Object id;
    @DrawableRes
    @Nullable
    public final Integer drawableRes;
    @Nullable
    public final String imageUrl;
    @Nullable
    public final String initial;

    /**
     * Any of the three optional sources may be null; the id is kept as an Object.
     */
    public AvatarModel(final @NonNull String id, @Nullable String initial, final @Nullable String imageUrl,
                final @DrawableRes @Nullable Integer drawableRes) {
        this.id = id;
        this.initial = initial;
        this.imageUrl = imageUrl;
        this.drawableRes = drawableRes;
    }
}
