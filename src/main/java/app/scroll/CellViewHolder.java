/*
 * Holder for one inflated cell view; binding goes through the view itself.
 */
package app.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CellViewHolder extends RecyclerView.ViewHolder {

    public CellViewHolder(@NonNull final View itemView) {
        super(itemView);
    }
}
