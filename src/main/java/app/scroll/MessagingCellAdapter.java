/*
 * Feeds CellModel items to a RecyclerView, diffed by CellDiffCallback. Each item's layout resource
 * doubles as its view type, views are inflated from that resource, and binding passes the item's
 * data to the view's update method.
 */
package app.scroll;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class MessagingCellAdapter extends ListAdapter<CellModel, RecyclerView.ViewHolder> {

    public MessagingCellAdapter() {
        super(new CellDiffCallback());
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the layout resource lets onCreateViewHolder inflate viewType directly, and
        // cells with the same layout share recycled views.
        return this.getItem(position).layoutRes;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final CellModel cellModel = getItem(position);
        final View view = holder.itemView;
        final Class<?> cellType = cellModel.viewClass;
        // The view is updated only when it is an instance of the model's viewClass; otherwise it
        // keeps its old content.
        if (cellType.isInstance(view)) {
            ((CellUpdatable<Object>) view).update(cellModel.data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(viewType, parent, false);

        return new CellViewHolder(view);
    }
}
