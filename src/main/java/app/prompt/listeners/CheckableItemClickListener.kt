package app.prompt.listeners

import android.view.View
import android.widget.AdapterView
import com.brilatix.sso.gecko.view.prompt.GeckoPromptAdapter

/**
 * Multiple choice: a click toggles the item; the dialog's OK button confirms the selection.
 */
class CheckableItemClickListener(
    private val adapter: GeckoPromptAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter.getItem(position) ?: return
        item.modifiableSelected = !item.modifiableSelected
        adapter.notifyDataSetChanged()
    }
}
