/*
 * Inserts the entity's logoUrl into the logo path, adding no corner mask.
 */
package companies.logo

import com.brilatix.entities.company.CompanyEntity

class CompanyLogoUrl(
    private val entity: CompanyEntity
) : () -> Any {

    override fun invoke(): Any {
        return "https://logos.example/%s".format(entity.logoUrl)
    }

}
