/*
 * Action that hides the presenter's loading indicator and then has the router open amenity
 * details.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.entities.amenities.AmenityDetailsEntity
import com.brilatix.entities.amenities.AmenityEntity

class OpenAmenityDetailsAction(private val presenter: UniversalArticleViewPresenter,
                               private val entity: AmenityDetailsEntity) {

    suspend operator fun invoke() {
        with(presenter) {
            // With no view attached, the safe call skips hiding, but the router call still runs.
            view?.hideLoading()
            // Only uuid, name, description, image URL and alt text carry over; the seven other
            // slots are null.
            router.openAmenityDetails(
                AmenityEntity(
                    entity.uuid, entity.name, entity.description,
                    entity.image_url,
                    null, null, null,
                    null, null, null, null, entity.imageAltText
                )
            )
        }
    }
}
