/*
 * Runs the article's call-to-action button by picking one presenter handler for the entity. A
 * stored navigation command is used only when the shared preference flag
 * enable-direct-link-for-content is true, and that flag defaults to false. In every other case,
 * ctaType selects a handler, and any type not listed, such as CLAIM, does nothing. The
 * micro-frontend branch takes its URL from entity but its title from content; the fragment passes
 * the same object for both.
 */
package com.brilatix.modules.articleview.universal.view

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.homecontent.CtaTypeEntity
import com.brilatix.entities.homecontent.UniversalContentEntity

class SetActionButtonAction(
    private val fragment: UniversalArticleViewFragment,
    private val content: UniversalContentEntity,
    private val entity: UniversalContentEntity
) : () -> Unit {
    override fun invoke() {
        if (entity.navigationCommand == null || !fragment.sharedPreferences.getBoolean("enable-direct-link-for-content", false)) {
            when (entity.ctaType) {
                CtaTypeEntity.DEEP_LINK -> {
                    fragment.presenter.handleDeepLink(entity)
                }
                CtaTypeEntity.INTERNAL_LINK -> {
                    fragment.presenter.handleInternalLink(entity)
                }
                CtaTypeEntity.EXTERNAL_URL -> {
                    fragment.presenter.handleExternalUrl(entity)
                }
                CtaTypeEntity.NATIVE_LINK -> {
                    fragment.presenter.handleNativeLink(entity)
                }
                CtaTypeEntity.MICRO_FRONTEND -> {
                    fragment.presenter.handleMicroFrontEnd(
                        entity.ctaUrl,
                        content.title
                    )
                }
                else -> {}
            }
        } else {
            // The hosting activity must implement FragmentNavigator, or this cast throws
            // ClassCastException.
            fragment.presenter.handleNavigationCommand(entity.navigationCommand, fragment.requireActivity() as FragmentNavigator)
        }
    }
}
