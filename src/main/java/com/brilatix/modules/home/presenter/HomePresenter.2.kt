package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.contract.HomeScreenContentData
import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import com.brilatix.services.BuildingsPublicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomePresenter(
    private val router: HomeRouter,
    private val buildingsPublicRepository: BuildingsPublicRepository
) : MvpPresenter<HomeContract.View>() {

    companion object {

        private val TRAIT_TYPE_NATIVE: String = "NATIVE"

        private val DEFAULT_PAGE_SIZE: Int = 10
    }

    private class CacheSecondStepCoroutine(private val presenter: HomePresenter) {
        suspend fun execute(data: HomeScreenContentData) = presenter.getUpdateCacheSecondStep(data)
    }

    private class CacheThirdStepCoroutine(private val presenter: HomePresenter) {
        suspend fun execute(data: HomeScreenContentData) = presenter.getUpdateCacheThirdStep(data)
    }

    private class CacheUpdateCollector(
        private val presenter: HomePresenter,
        private val scope: CoroutineScope,
        private val job: Job
    ) : FlowCollector<HomeScreenContentData> {
        override suspend fun emit(value: HomeScreenContentData) {
            Timber.d("Cache updated")
            // Each cache emission is applied on the main scope together with the job, so a result
            // is tied to the job that produced it.
            presenter.inMain(scope, HomeScreenDataApplier(job, presenter, value))
        }
    }

    private class LoadHomeContentCoroutine(
        private val scope: CoroutineScope,
        private val index: Int,
        private val presenter: HomePresenter,
        private val onComplete: () -> Unit
    ) {
        suspend fun execute() {
            try {
                // Pages are zero-based, so index 2 with a page size of 10 asks for items starting
                // at offset 20.
                val offset: Int = index * DEFAULT_PAGE_SIZE
                val content = presenter.getHomeScreenContent(DEFAULT_PAGE_SIZE, offset, 4, 0)
                presenter.inMain(scope, ApplyHomeContentCoroutine(content, presenter, onComplete))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load content")
                // Any failure, including a failure to apply content, still reaches onComplete
                // through the failure path, so callers waiting on completion are always released.
                presenter.inMain(scope) { ReportLoadFailureCoroutine(presenter, onComplete).execute() }
            }
        }
    }

    private class LoadPromotedArticleCoroutine(
        private val presenter: HomePresenter,
        private val scope: CoroutineScope,
        private val animated: Boolean,
        private val onComplete: (() -> Unit)?
    ) {
        suspend fun execute() {
            try {
                val building: BuildingEntity = presenter.buildingsPublicRepository.getDefaultBuilding()
                // A building without a uuid falls back to an empty string instead of failing
                // before the promoted content request.
                val uuid: String = (building.uuid ?: "")
                val flow: Flow<Resource<*>> = presenter.getPromotedContent(uuid)
                flow.collect(PromotedArticleCollector(presenter, scope, animated, onComplete))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load promoted article")
                // On failure the promoted article is cleared rather than left showing stale
                // content, and onComplete still runs.
                presenter.inMain(scope) { ClearPromotedArticleCoroutine(presenter, animated, onComplete).execute() }
            }
        }

        private class PromotedArticleCollector(
            private val presenter: HomePresenter,
            private val scope: CoroutineScope,
            private val animated: Boolean,
            private val onComplete: (() -> Unit)?
        ) : FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                // Loading and other intermediate statuses are ignored, so the view only changes
                // once a final SUCCESS or ERROR arrives; an ERROR is still passed to the updater
                // rather than dropped.
                val shouldApplyContent: Boolean = value.status == Status.SUCCESS || value.status == Status.ERROR
                if (shouldApplyContent) {
                    presenter.inMain(scope, PromotedArticleUpdater(value, presenter, null, onComplete, animated))
                }
            }
        }

        private class ClearPromotedArticleCoroutine(
            private val presenter: HomePresenter,
            private val animated: Boolean,
            private val onComplete: (() -> Unit)?
        ) {
            suspend fun execute() {
                presenter.view?.setPromotedArticle(null, animated)
                onComplete?.invoke()
            }
        }
    }

    private class ReportLoadFailureCoroutine(
        private val presenter: HomePresenter,
        private val onComplete: () -> Unit
    ) {
        suspend fun execute() {
            presenter.view?.let { view ->
                view.showContent()
                view.showLoadError()
            }
            onComplete()
        }
    }

    private class OpenWelteLinCoroutine(private val presenter: HomePresenter) {
        suspend fun execute() {
            presenter.router.openWelteLin()
        }
    }

    private class CancelCacheJobCoroutine(
        private val job: Job,
        private val presenter: HomePresenter
    ) {
        suspend fun execute() {
            // The job is cancelled before the warning banner is shown, so no later cache result
            // can replace the warning.
            job.cancel()
            presenter.view?.showCacheBanner(UpdateCachedDataStatus.WARNING)
        }
    }

    object MobileAccessTraitFilter : (TraitEntity) -> Boolean {
        /**
         * Both the NATIVE type and the mobile access route must match; a mobile access route of
         * any other type is rejected.
         */
        override fun invoke(entity: TraitEntity): Boolean = entity.type == TRAIT_TYPE_NATIVE && entity.route == ModuleRoutes.MOBILE_ACCESS.routeName
    }

    object LivesafeTraitFilter : (TraitEntity) -> Boolean {
        /**
         * Unlike the mobile access filter, this matches on route alone, whatever the trait type.
         */
        override fun invoke(entity: TraitEntity): Boolean = entity.route == ModuleRoutes.LIVESAFE.routeName
    }

    private class TraitOrderComparator : Comparator<TraitEntity> {
        /**
         * compareValues orders null before any non-null order, so traits without an order sort
         * first.
         */
        override fun compare(trait1: TraitEntity, trait2: TraitEntity): Int = compareValues(trait1.order, trait2.order)
    }
}
