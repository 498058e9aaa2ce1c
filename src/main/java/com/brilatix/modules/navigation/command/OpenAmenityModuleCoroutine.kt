/*
 * Opens amenity details from an already fetched details entity. It hides the navigator's progress
 * indicator, copies the needed fields into an AmenityEntity and hands that to the handler's
 * router.
 */
package com.brilatix.modules.navigation.command

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.amenities.AmenityDetailsEntity
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.navigation.NavigationCommandEntity

fun openAmenityModuleCoroutine(
    navigator: FragmentNavigator,
    handler: NavigationCommandHandlerImpl,
    command: NavigationCommandEntity,
    amenityDetailsEntity: AmenityDetailsEntity
) {
    navigator.showActivityProgress(false)
    handler.navigationCommandRouter.openAmenityModule(
        command = command,
        fragment = navigator,
        amenity = with(amenityDetailsEntity) {
            // Only the uuid, name, description, image URL and alt text are carried over, and every
            // field between them is passed as null.
            AmenityEntity(
                uuid,
                name,
                description,
                image_url,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                imageAltText
            )
        })
}
