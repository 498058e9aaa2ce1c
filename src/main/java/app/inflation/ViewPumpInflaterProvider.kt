/*
 * Each call builds a new ViewPump layout inflater around a plain LayoutInflater from the wrapper's
 * base context, passing the wrapper and false.
 */
package app.inflation

import android.view.LayoutInflater
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.github.inflationx.viewpump.internal._ViewPumpLayoutInflater

class ViewPumpInflaterProvider(val wrapper: ViewPumpContextWrapper) : Function0<Any> {
    override fun invoke(): Any {
        val inflater = LayoutInflater.from(wrapper.baseContext)
        return _ViewPumpLayoutInflater(inflater, wrapper, false)
    }
}
