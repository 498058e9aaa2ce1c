/*
 * Shows a list of response options for the user to pick from. Each bind attaches an
 * OptionClickListener, and the clickable flag lets only one tap through. Submitting a new list
 * enables selection again. The option held in selectedOption gets its own layout, chosen through
 * the view type.
 */
package app.scroll;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.R;

public final class ResponseOptionsAdapter extends ListAdapter<MessagingItem.Option, RecyclerView.ViewHolder> {

    public boolean clickable = true;
    @Nullable
    public MessagingItem.Option selectedOption = null;
    public OptionSelectListener listener;

    public ResponseOptionsAdapter() {
        super(new ResponseOptionsDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        final MessagingItem.Option option = getItem(position);
        // Compared by reference, so only the exact object stored in selectedOption gets the
        // selected layout; an equal copy does not.
        if (option == selectedOption) {
            return R.layout.zui_response_options_selected_option;
        }
        return R.layout.zui_response_options_option;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        final TextView textView = holder.itemView.findViewById(R.id.zui_response_option_text);
        final MessagingItem.Option option = getItem(position);

        textView.setText(option.getText());

        // A new listener is attached on every bind, so a recycled view always reports the option
        // it currently shows.
        holder.itemView.setOnClickListener(new OptionClickListener(this, holder, option));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(viewType, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void submitList(@Nullable final List<MessagingItem.Option> list) {
        super.submitList(list);
        // The reset runs right after the list is handed over, allowing one tap on the new options.
        clickable = true;
        selectedOption = null;
    }
}
