/*
 * Forwards a click on a post or reply row to its adapter's callback, passing the currentList entry
 * at the position captured when the listener was built, together with the holder's image view.
 * Index 0 targets the post adapter and any other value the comments adapter.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.modules.weltelin.adapter.CommunityPostAdapter
import com.brilatix.modules.weltelin.adapter.CommunityPostViewHolder
import com.brilatix.modules.zalrivio.comments.adapter.ZalriVioCommentsAdapter
import com.brilatix.modules.zalrivio.comments.adapter.CommunityPostReplyViewHolder

class PositionClickListener(
    private val adapter: ListAdapter<*, *>,
    private val position: Int,
    private val viewHolder: RecyclerView.ViewHolder,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A mismatch between index and the adapter or holder type throws ClassCastException on
        // click.
        when (index) {
            0 -> (adapter as CommunityPostAdapter).onClick(
                adapter.currentList[position],
                (viewHolder as CommunityPostViewHolder).binding.image
            )
            // A reply without sender info opens nothing.
            else -> (adapter as ZalriVioCommentsAdapter).onProfileClick(
                adapter.currentList[position].senderInfo ?: return,
                (viewHolder as CommunityPostReplyViewHolder).binding.image
            )
        }
    }
}
