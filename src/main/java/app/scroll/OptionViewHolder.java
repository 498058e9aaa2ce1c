/*
 * Holder for one inflated response option view; the adapter looks up its text view on each bind.
 */
package app.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public OptionViewHolder(@NonNull final View itemView) {
        super(itemView);
    }
}
