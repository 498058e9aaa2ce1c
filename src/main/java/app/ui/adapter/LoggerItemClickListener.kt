/*
 * Click listener fixed to one list position that passes the adapter's item there to onItemClick,
 * then refreshes every row.
 */
package app.ui.adapter

import android.view.View
import com.brilatix.modules.locallogger.adapter.LocalLoggerAdapter

class LoggerItemClickListener(val adapter: LocalLoggerAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val item = adapter.currentList[position]
        adapter.onItemClick(item)
        adapter.notifyDataSetChanged()
    }
}
