/*
 * Builds a logo URL that asks for all four corners masked with one pixel radius, read from the
 * holder's image resources on each call.
 */
package companies.logo

import com.brilatix.R
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companies.adapter.CompanyViewHolder

class CompanyLogoRadiusUrl(
    private val holder: CompanyViewHolder,
    private val entity: CompanyEntity
) : () -> Any {

    override fun invoke(): Any {
        val radius =
            holder.binding.image.resources.getDimensionPixelSize(R.dimen.company_logo_radius)
        // A 12 px radius gives corner-radius=12,12,12,12.
        return "https://logos.example/%s?mask=corners&corner-radius=%s,%s,%s,%s".format(
            entity.logoUrl,
            radius,
            radius,
            radius,
            radius
        )
    }

}
