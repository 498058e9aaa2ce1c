/*
 * Sends a click on a list row to the item callback of one of three adapters. The adapter kind is
 * chosen by the numeric id fixed when the listener is built. The stored adapter is cast by that
 * id, so the id and the adapter's real type must agree or the cast throws.
 */
package app.adapter2

import android.view.View
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.modules.localloggerdetails.adapter.LocalLoggerDetailsAdapter
import com.brilatix.modules.maintenance.adapter.MaintenanceModuleAdapter
import com.brilatix.modules.opensourcelicenses.adapter.OpenSourceLicensesAdapter

class AdapterClickListener(
    private val adapter: BaseAdapter<*>,
    private val position: Int,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // id tells which concrete adapter this listener was created for
        when (id) {
            0 -> {
                val adapter = this.adapter as LocalLoggerDetailsAdapter
                // The item is looked up by the stored position at click time, not when the
                // listener was created.
                val item = adapter.currentList[position]
                adapter.onItemClick.invoke(item)
                // Only the id 0 path redraws the whole list after its callback runs.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val adapter = this.adapter as MaintenanceModuleAdapter
                val item = adapter.currentList[position]
                adapter.onClick.invoke(item)
            }

            else -> {
                val adapter = this.adapter as OpenSourceLicensesAdapter
                adapter.onClick.invoke(adapter.currentList[position])
            }
        }
    }
}
