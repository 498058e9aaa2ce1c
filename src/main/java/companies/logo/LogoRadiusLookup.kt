/*
 * Supplies the list logo corner radius as whole pixels, read from the holder's image view
 * resources each time it is invoked.
 */
package companies.logo

import com.brilatix.R
import com.brilatix.modules.companies.adapter.CompanyViewHolder

class LogoRadiusLookup(
    private val holder: CompanyViewHolder
) : () -> Any {

    override fun invoke(): Any {
        return holder.binding.image.resources.getDimensionPixelSize(R.dimen.companies_list_logo_radius)
    }

}
