package com.brilatix.livesafe

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector
import com.brilatix.livesafe.data.organizations.di.OrganizationApiServiceInfoProvider
import com.brilatix.livesafe.data.organizations.entities.Organization
import com.brilatix.livesafe.data.organizations.services.OrganizationApiService
import com.brilatix.livesafe.modules.LivesafeActivity
import com.brilatix.livesafe.modules.action.di.TakeActionComponent
import com.brilatix.livesafe.modules.action.di.TakeActionComponentProvider
import com.brilatix.livesafe.modules.action.presenter.TakeActionPresenter
import com.brilatix.livesafe.modules.action.router.TakeActionRouter
import com.brilatix.livesafe.modules.action.view.TakeActionFragment
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponent
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponentProvider
import com.brilatix.livesafe.modules.emergencyoptions.presenter.EmergencyOptionsPresenter
import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponent
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponentProvider
import com.brilatix.livesafe.modules.parent.presenter.LivesafeParentPresenter
import com.brilatix.livesafe.modules.parent.router.LivesafeParentRouter
import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentComponent
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentComponentProvider
import com.brilatix.livesafe.modules.reportincident.presenter.ReportIncidentPresenter
import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment
import com.brilatix.livesafe.modules.reports.di.ReportsComponent
import com.brilatix.livesafe.modules.reports.di.ReportsComponentProvider
import com.brilatix.livesafe.modules.reports.presenter.ReportsPresenter
import com.brilatix.livesafe.modules.reports.view.ReportsFragment
import com.brilatix.livesafe.services.OrganizationRepository
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/**
 * Opens safety reporting the way the home screen does and follows the take-action tab to the
 * report screen of the building's organization, served by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LivesafeNavigationTest.App::class)
class LivesafeNavigationTest {

    /** Plays the part of the application's components until HqoApplication compiles. */
    class App : Application(), LivesafeParentComponentProvider, TakeActionComponentProvider, ReportsComponentProvider,
        ReportIncidentComponentProvider, EmergencyOptionsComponentProvider {

        lateinit var organizationRepository: OrganizationRepository

        private val dispatchers = object : DispatchersProvider {
            override val io = Dispatchers.IO
            override val main = Dispatchers.Main
            override val default = Dispatchers.Default
        }

        override fun provideLivesafeParentComponent(fragment: LivesafeParentFragment) = object : LivesafeParentComponent {
            override fun inject(fragment: LivesafeParentFragment) = BaseFragment_MembersInjector.injectPresenter(
                fragment, LivesafeParentPresenter(
                    LivesafeParentRouter(fragment), organizationRepository,
                    object : DefaultBuildingUuidProvider {
                        override suspend fun getDefaultBuildingUuid() = "b-harbor"
                    },
                    CoroutineScope(SupervisorJob()), dispatchers
                )
            )
        }

        override fun provideTakeActionComponent(fragment: TakeActionFragment) = object : TakeActionComponent {
            override fun inject(fragment: TakeActionFragment) =
                BaseFragment_MembersInjector.injectPresenter(fragment, TakeActionPresenter(TakeActionRouter(fragment)))
        }

        override fun provideReportsComponent(fragment: ReportsFragment) = object : ReportsComponent {
            override fun inject(fragment: ReportsFragment) = BaseFragment_MembersInjector.injectPresenter(fragment, ReportsPresenter())
        }

        override fun provideEmergencyOptionsComponent(fragment: EmergencyOptionsFragment) = object : EmergencyOptionsComponent {
            override fun inject(fragment: EmergencyOptionsFragment) =
                BaseFragment_MembersInjector.injectPresenter(fragment, EmergencyOptionsPresenter())
        }

        override fun provideReportIncidentComponent(fragment: ReportIncidentFragment) = object : ReportIncidentComponent {
            override fun inject(fragment: ReportIncidentFragment) =
                BaseFragment_MembersInjector.injectPresenter(fragment, ReportIncidentPresenter())
        }
    }

    private val server = StandInServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun login(): String {
        val body = """{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build()).execute()
        return JSONObject(response.body!!.string()).getString("token")
    }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun takeActionOpensTheReportScreenOfTheBuildingsOrganization() {
        val token = login()
        // The organization API reaches the stand-in server through its settings.
        val settings = object : OrganizationApiServiceInfoProvider {
            override val baseUrl = server.baseUrl()
            override val interceptors = listOf(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("authorization", "bearer $token").build())
            })
            override val moshiAdapters = emptyList<Any>()
            override val isDebug = false
        }
        val service = APIServiceFactory.createService(
            settings.baseUrl, APIServiceFactory.makeOkHttpClient(settings.interceptors), OrganizationApiService::class.java,
            settings.moshiAdapters
        )
        var requests = 0
        (org.robolectric.RuntimeEnvironment.getApplication() as App).organizationRepository = object : OrganizationRepository {
            override suspend fun getOrganizationByBuildingUuid(buildingUuid: String): Flow<Resource<Organization>> = flow {
                requests++
                emit(Resource.success(service.getOrganization(buildingUuid)))
            }
        }

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without an activity nothing starts.
        LivesafeActivity.navigate(null, "Safety")
        assertNull(shadowOf(home).nextStartedActivity)

        LivesafeActivity.navigate(home, "Safety")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LivesafeActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LivesafeActivity::class.java, intent).setup().get()
        val parent = activity.supportFragmentManager.fragments.single() as LivesafeParentFragment
        assertEquals("Safety", parent.requireView().findViewById<TextView>(R.id.title)!!.text.toString())

        waitFor { requests == 1 && parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }
        val takeAction = parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
        // A click before the organization has arrived opens nothing; the report opens once it has.
        waitFor {
            activity.supportFragmentManager.fragments.any { it is ReportIncidentFragment }
                .also { shown -> if (!shown) takeAction.binding.reportIncidentBackground.performClick() }
        }

        val report = activity.supportFragmentManager.fragments.filterIsInstance<ReportIncidentFragment>().single()
        val organization = report.requireArguments().getSerializable("organization") as Organization
        assertEquals("o-harbor", organization.uuid)
        assertTrue(organization.config != null)
    }

    @Test
    fun emergencyOptionsOpenFromTakeActionAndReportsIsTheSecondTab() {
        (org.robolectric.RuntimeEnvironment.getApplication() as App).organizationRepository = object : OrganizationRepository {
            override suspend fun getOrganizationByBuildingUuid(buildingUuid: String): Flow<Resource<Organization>> = flow {}
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivesafeActivity.navigate(home, "Safety")
        val activity = Robolectric.buildActivity(LivesafeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val parent = activity.supportFragmentManager.fragments.single() as LivesafeParentFragment

        waitFor { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }
        parent.binding.viewPager.currentItem = 1
        waitFor { parent.childFragmentManager.fragments.any { it is ReportsFragment && it.isResumed } }
        assertTrue(parent.childFragmentManager.fragments.any { it is ReportsFragment && it.isResumed })

        parent.binding.viewPager.currentItem = 0
        waitFor { parent.childFragmentManager.fragments.any { it is TakeActionFragment && it.isResumed } }
        parent.childFragmentManager.fragments.filterIsInstance<TakeActionFragment>().single()
            .binding.emergencyOptionsBackground.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is EmergencyOptionsFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is EmergencyOptionsFragment })
    }
}
