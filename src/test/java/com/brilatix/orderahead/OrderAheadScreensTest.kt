package com.brilatix.orderahead

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.data.repositories.OrderAheadRepositoryImpl
import com.brilatix.orderahead.data.services.OrderAheadApiService
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponent
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponentProvider
import com.brilatix.orderahead.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.orderahead.modules.delivery.router.DeliveryRouter
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment
import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryComponent
import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryComponentProvider
import com.brilatix.orderahead.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.orderahead.modules.addaddressdelivery.router.AddAddressDeliveryRouter
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponent
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponentProvider
import com.brilatix.orderahead.modules.countrypicker.presenter.CountryPickerPresenter
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet_MembersInjector
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsActivityResultContract
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponent
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponentProvider
import com.brilatix.orderahead.modules.deliverydetails.presenter.DeliveryDetailsPresenter
import com.brilatix.orderahead.modules.deliverydetails.router.DeliveryDetailsRouter
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsActivity
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment
import com.brilatix.orderahead.modules.inperson.di.InPersonComponent
import com.brilatix.orderahead.modules.inperson.di.InPersonComponentProvider
import com.brilatix.orderahead.modules.inperson.presenter.InPersonPresenter
import com.brilatix.orderahead.modules.inperson.router.InPersonRouter
import com.brilatix.orderahead.modules.inperson.view.InPersonFragment
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponent
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponentProvider
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.orderahead.modules.mainmenu.router.MainMenuRouter
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuActivity
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import com.brilatix.orderahead.modules.menu.adapter.MenuItemAdapter
import com.brilatix.orderahead.modules.menu.adapter.MenuItemViewHolder
import com.brilatix.orderahead.modules.menu.di.MenuComponent
import com.brilatix.orderahead.modules.menu.di.MenuComponentProvider
import com.brilatix.orderahead.modules.menu.presenter.MenuPresenter
import com.brilatix.orderahead.modules.menu.router.MenuRouter
import com.brilatix.orderahead.modules.menu.view.MenuFragment
import com.brilatix.orderahead.modules.menuitem.di.MenuItemComponent
import com.brilatix.orderahead.modules.menuitem.di.MenuItemComponentProvider
import com.brilatix.orderahead.modules.menuitem.presenter.MenuItemPresenter
import com.brilatix.orderahead.modules.menuitem.router.MenuItemRouter
import com.brilatix.orderahead.modules.menuitem.view.MenuItemActivity
import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponent
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponentProvider
import com.brilatix.orderahead.modules.parent.presenter.OrderAheadParentPresenter
import com.brilatix.orderahead.modules.parent.router.OrderAheadParentRouter
import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment
import com.brilatix.orderahead.modules.pickup.di.PickUpComponent
import com.brilatix.orderahead.modules.pickup.di.PickUpComponentProvider
import com.brilatix.orderahead.modules.pickup.presenter.PickUpPresenter
import com.brilatix.orderahead.modules.pickup.router.PickUpRouter
import com.brilatix.orderahead.modules.pickup.view.PickUpFragment
import com.brilatix.orderahead.modules.ssoauth.di.SsoAuthComponent
import com.brilatix.orderahead.modules.ssoauth.di.SsoAuthComponentProvider
import com.brilatix.orderahead.modules.ssoauth.presenter.SsoAuthPresenter
import com.brilatix.orderahead.modules.ssoauth.router.SsoAuthRouter
import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthActivity
import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment
import com.brilatix.utils.colorsprovider.ColorsProviderImpl
import com.brilatix.utils.fontprovider.FontsProviderImpl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/**
 * Opens order ahead the way the home screen does (OrderAheadActivity.navigate) and follows the
 * screens against the stand-in server, signed in as the seeded user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OrderAheadScreensTest.App::class)
class OrderAheadScreensTest {

    /** Plays the part of HqoApplication's order-ahead components until it compiles. */
    class App : Application(), OrderAheadParentComponentProvider, PickUpComponentProvider, MainMenuComponentProvider,
        MenuComponentProvider, MenuItemComponentProvider, SsoAuthComponentProvider, DeliveryComponentProvider,
        InPersonComponentProvider, DeliveryDetailsComponentProvider, AddAddressDeliveryComponentProvider,
        CountryPickerComponentProvider {

        lateinit var api: OrderAheadApiService
        lateinit var userUuid: String
        val events = mutableListOf<TrackEntity>()
        private val scope = CoroutinesModule.provideCoroutineScope()
        private val dispatchers = CoroutinesModule.provideCoroutineDispatchers()
        private val prefs get() = getSharedPreferences("order_ahead_screens", Context.MODE_PRIVATE)
        private val strings = object : LocalizedStringsProvider {
            override fun getValue(key: String, success: (String) -> Unit) = success(key)
            override fun getValues(keys: List<String>, success: (Map<String, String>) -> Unit) =
                success(keys.associateWith { it })
        }
        private val embrace = object : EmbraceEventsListener {
            override fun logInfo(message: String, properties: Map<String, Any>?) {}
            override fun logError(message: String, error: Throwable?, properties: Map<String, Any>?, allowScreenShots: Boolean) {}
            override fun sendLog(message: String) {}
            override fun sendError(error: Throwable, message: String) {}
        }
        private val tracker = object : TrackEventListener {
            override fun sendEvent(track: TrackEntity) { events += track }
            override fun sendHelixEvent(track: TrackEntity) {}
            override fun sendHelixEventV2(event: TrackEntityV2) {}
        }
        private val repository get() = OrderAheadRepositoryImpl(api)

        private fun <P : com.brilatix.core.modules.presenter.BasePresenter> inject(fragment: BaseFragment<P, *, *>, presenter: P) {
            BaseFragment_MembersInjector.injectPresenter(fragment, presenter)
            BaseFragment_MembersInjector.injectSharedPreferences(fragment, prefs)
            BaseFragment_MembersInjector.injectFontsProvider(fragment, FontsProviderImpl(this, prefs))
            BaseFragment_MembersInjector.injectColorsProvider(fragment, ColorsProviderImpl(this))
        }

        override fun provideOrderAheadParentComponent(fragment: OrderAheadParentFragment) = object : OrderAheadParentComponent {
            override fun inject(fragment: OrderAheadParentFragment) = inject(fragment, OrderAheadParentPresenter(
                this@App, OrderAheadParentRouter(fragment),
                object : DefaultBuildingUuidProvider { override suspend fun getDefaultBuildingUuid() = "b-harbor" }, strings))
        }

        override fun providePickUpComponent(fragment: PickUpFragment) = object : PickUpComponent {
            override fun inject(fragment: PickUpFragment) =
                inject(fragment, PickUpPresenter(PickUpRouter(fragment), embrace, repository, strings, scope, dispatchers))
        }

        private val building = object : DefaultBuildingProvider {
            override suspend fun getDefaultBuilding() = BuildingEntity(uuid = "b-harbor", address = "100 Quay Street")
        }

        override fun provideDeliveryComponent(fragment: DeliveryFragment) = object : DeliveryComponent {
            override fun inject(fragment: DeliveryFragment) = inject(fragment, DeliveryPresenter(
                DeliveryRouter(fragment), embrace, repository, building, strings, prefs, scope, dispatchers))
        }

        override fun provideInPersonComponent(fragment: InPersonFragment) = object : InPersonComponent {
            override fun inject(fragment: InPersonFragment) =
                inject(fragment, InPersonPresenter(InPersonRouter(fragment), embrace, repository, strings, scope, dispatchers))
        }

        private val users = object : UserUuidProvider { override suspend fun getUserUuid() = userUuid }

        override fun provideDeliveryDetailsComponent(fragment: DeliveryDetailsFragment) = object : DeliveryDetailsComponent {
            override fun inject(fragment: DeliveryDetailsFragment) = inject(fragment, DeliveryDetailsPresenter(
                DeliveryDetailsRouter(fragment), repository, building, users, strings, embrace, prefs, scope, dispatchers))
        }

        override fun provideAddAddressDeliveryComponent(fragment: AddAddressDeliveryFragment) = object : AddAddressDeliveryComponent {
            override fun inject(fragment: AddAddressDeliveryFragment) = inject(fragment, AddAddressDeliveryPresenter(
                AddAddressDeliveryRouter(fragment), repository, strings, users, embrace, scope, dispatchers))
        }

        override fun provideCountryPickerComponent(fragment: CountryPickerBottomSheet) = object : CountryPickerComponent {
            override fun inject(fragment: CountryPickerBottomSheet) {
                CountryPickerBottomSheet_MembersInjector.injectPresenter(fragment, CountryPickerPresenter(repository, scope, dispatchers))
                CountryPickerBottomSheet_MembersInjector.injectColorsProvider(fragment, ColorsProviderImpl(this@App))
                CountryPickerBottomSheet_MembersInjector.injectFontsProvider(fragment, FontsProviderImpl(this@App, prefs))
            }
        }

        override fun provideMainMenuComponent(fragment: MainMenuFragment) = object : MainMenuComponent {
            override fun inject(fragment: MainMenuFragment) = inject(fragment, MainMenuPresenter(
                MainMenuRouter(fragment), repository, embrace, strings, building, prefs, tracker, scope, dispatchers))
        }

        override fun provideMenuComponent(fragment: MenuFragment) = object : MenuComponent {
            override fun inject(fragment: MenuFragment) =
                inject(fragment, MenuPresenter(MenuRouter(fragment), repository, embrace, strings, tracker, scope, dispatchers))
        }

        override fun provideMenuItemComponent(fragment: MenuItemFragment) = object : MenuItemComponent {
            override fun inject(fragment: MenuItemFragment) =
                inject(fragment, MenuItemPresenter(MenuItemRouter(fragment), repository, embrace, strings, scope, dispatchers))
        }

        override fun provideSsoAuthComponent(fragment: SsoAuthFragment) = object : SsoAuthComponent {
            override fun inject(fragment: SsoAuthFragment) =
                inject(fragment, SsoAuthPresenter(this@App, prefs, SsoAuthRouter(fragment), scope, dispatchers))
        }
    }

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        val body = """{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType())
        val login = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
        val token = login.getString("token")
        app.userUuid = login.getJSONObject("user").getString("uuid")
        // The service is built the way OrderAheadModule builds it, pointed at the stand-in server.
        app.api = APIServiceFactory.makeApiService(
            isDebug = false,
            baseUrl = server.baseUrl(),
            interceptors = listOf(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }),
            jsonAdapters = emptyList(),
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > until) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.itemCountShown() = adapter?.itemCount ?: 0

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun dashboardShowsTheKnownTabsAndAPickUpVendorOpensItsMenu() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An unknown tab name from the building's settings is dropped.
        OrderAheadActivity.navigate(home, "Lunch", listOf("ROOFTOP", "DELIVERY", "PICKUP"))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(arrayListOf("PICKUP", "DELIVERY"), intent.getStringArrayListExtra(OrderAheadActivity.ORDER_AHEAD_AVAILABLE_TABS))

        // Only the pick-up tab is started here: the delivery tab is another test's.
        intent.putStringArrayListExtra(OrderAheadActivity.ORDER_AHEAD_AVAILABLE_TABS, arrayListOf("PICKUP"))
        val activity = Robolectric.buildActivity(OrderAheadActivity::class.java, intent).setup().get()
        val parent = activity.supportFragmentManager.fragments.single() as OrderAheadParentFragment
        assertEquals("Lunch", parent.binding.title.text.toString())

        lateinit var pickUp: PickUpFragment
        waitFor {
            parent.childFragmentManager.fragments.filterIsInstance<PickUpFragment>().firstOrNull()
                ?.also { pickUp = it }?.binding?.recyclerView?.itemCountShown() == 2
        }
        pickUp.binding.recyclerView.clickRow(0)

        val menu = shadowOf(activity).nextStartedActivity
        assertEquals(MainMenuActivity::class.java.name, menu.component?.className)
        assertEquals("c-brew", (menu.getSerializableExtra(MainMenuActivity.COMPANY_ENTITY) as CompanyEntity).uuid)
        assertFalse(menu.getBooleanExtra(MainMenuActivity.IS_DELIVERY, true))
    }

    @Test
    fun pickUpsNextPageOfOneVendorIsAddedToTheListWithoutOpeningIt() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderAheadActivity.navigate(home, "Lunch", listOf("PICKUP"))
        val activity = Robolectric.buildActivity(OrderAheadActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val parent = activity.supportFragmentManager.fragments.single() as OrderAheadParentFragment
        lateinit var pickUp: PickUpFragment
        waitFor {
            parent.childFragmentManager.fragments.filterIsInstance<PickUpFragment>().firstOrNull()
                ?.also { pickUp = it }?.binding?.recyclerView?.itemCountShown() == 2
        }
        // The user scrolls to the end of the list; the next page holds Greens alone.
        pickUp.binding.recyclerView.apply {
            measure(0, 0)
            layout(0, 0, 1080, 1920)
            smoothScrollBy(0, 200)
        }
        waitFor { pickUp.binding.recyclerView.itemCountShown() == 3 }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun deliveryTabDeliversToTheBuildingAndInPersonTabListsItsVendors() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without a title the localized header is shown.
        OrderAheadActivity.navigate(home, null, listOf("IN_PERSON", "DELIVERY"))
        val activity = Robolectric.buildActivity(OrderAheadActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val parent = activity.supportFragmentManager.fragments.single() as OrderAheadParentFragment
        assertEquals("Order_Ahead_Dashboard_Header", parent.binding.title.text.toString())

        lateinit var delivery: DeliveryFragment
        waitFor {
            parent.childFragmentManager.fragments.filterIsInstance<DeliveryFragment>().firstOrNull()
                ?.also { delivery = it }?.binding?.recyclerView?.itemCountShown() == 2
        }
        waitFor { delivery.binding.address.text.toString() == "100 Quay Street" }
        delivery.binding.recyclerView.clickRow(1)
        val menu = shadowOf(activity).nextStartedActivity
        assertEquals("c-greens", (menu.getSerializableExtra(MainMenuActivity.COMPANY_ENTITY) as CompanyEntity).uuid)
        assertTrue(menu.getBooleanExtra(MainMenuActivity.IS_DELIVERY, false))

        parent.binding.viewPager.currentItem = 1
        lateinit var inPerson: InPersonFragment
        waitFor {
            parent.childFragmentManager.fragments.filterIsInstance<InPersonFragment>().firstOrNull()
                ?.also { inPerson = it }?.binding?.recyclerView?.itemCountShown() == 1
        }
        inPerson.binding.recyclerView.clickRow(0)
        assertEquals("c-noodle", (shadowOf(activity).nextStartedActivity.getSerializableExtra(MainMenuActivity.COMPANY_ENTITY) as CompanyEntity).uuid)
    }

    @Test
    fun deliveryDetailsAddAnAddressWithACountryAndHandTheChosenOneBack() {
        // Opened the way the delivery tab and the main menu open it.
        val contract = DeliveryDetailsActivityResultContract()
        val activity = Robolectric.buildActivity(DeliveryDetailsActivity::class.java, contract.createIntent(app, Bundle()))
            .setup().get()
        fun details() = activity.supportFragmentManager.fragments.filterIsInstance<DeliveryDetailsFragment>().single()
        waitFor { details().binding.recyclerList.itemCountShown() == 2 }

        details().binding.tapToEnterNewAddress.performClick()
        lateinit var add: AddAddressDeliveryFragment
        waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<AddAddressDeliveryFragment>().firstOrNull()
                ?.also { add = it }?.isResumed == true
        }
        // The picker preselects the first of the server's countries.
        add.binding.countryInputField.performClick()
        waitFor { add.binding.countryInputField.text.toString() == "United States" }
        add.binding.streetAddressInputField.setText("1 Dock Road")
        add.binding.cityInputField.setText("Portland")
        // Without a zip code the address is not sent.
        add.binding.apply.performClick()
        assertEquals(android.view.View.VISIBLE, add.binding.zipCodeInputWarn.visibility)
        add.binding.zipCodeInputField.setText("04102")
        add.binding.apply.performClick()

        waitFor { activity.supportFragmentManager.fragments.none { it is AddAddressDeliveryFragment } &&
            details().view != null && details().binding.recyclerList.itemCountShown() == 3 }
        details().binding.recyclerList.clickRow(2)
        details().binding.apply.performClick()
        assertTrue(activity.isFinishing)
        val chosen = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
            .getSerializable("selected_address") as AddressEntity
        assertEquals("1 Dock Road", chosen.street1)
        assertEquals("04102", chosen.postalCode)
    }

    /** The vendor as the delivery list hands it over, following the list's pages. */
    private fun company(uuid: String, name: String): CompanyEntity = kotlinx.coroutines.runBlocking {
        val repository = OrderAheadRepositoryImpl(app.api)
        var page = repository.getCompanies(CompanyType.DELIVERY)
        while (page.companies!!.none { it.uuid == uuid }) {
            page = repository.getNextPageCompanies("api/${page.paging!!.next}&order_type=${CompanyType.DELIVERY.typeName}")
        }
        page.companies!!.first { it.uuid == uuid }
    }.also { assertEquals(name, it.name) }

    /** Brew Bar's menu, opened as the delivery list opens it, with its main menu fragment. */
    private fun brewBarMenu(): Pair<MainMenuActivity, MainMenuFragment> {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainMenuActivity.navigate(home, company("c-brew", "Brew Bar"), true)
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return activity to activity.supportFragmentManager.fragments.single() as MainMenuFragment
    }

    /** The Coffee tab's page once its list shows rows. */
    private fun coffeePage(mainMenu: MainMenuFragment): MenuFragment {
        lateinit var coffee: MenuFragment
        waitFor {
            mainMenu.childFragmentManager.fragments.filterIsInstance<MenuFragment>()
                .firstOrNull { it.arguments?.getString("category_id") == "k-coffee" }
                ?.also { coffee = it }?.binding?.recyclerView?.itemCountShown() ?: 0 > 0
        }
        return coffee
    }

    @Test
    fun deliveryVendorMenuShowsItsActiveCategoriesOpensAnItemAndChangesTheAddress() {
        val (activity, mainMenu) = brewBarMenu()

        // The inactive "Seasonal" category is left out.
        val tabs = mainMenu.binding.tabs
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Coffee", "Bakery"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Brew Bar", mainMenu.binding.title.text.toString())

        val coffee = coffeePage(mainMenu)
        assertTrue(app.events.any { it.properties?.get("menu_category_id") == "k-coffee" })
        coffee.binding.recyclerView.clickRow(0)

        val item = shadowOf(activity).nextStartedActivity
        assertEquals(MenuItemActivity::class.java.name, item.component?.className)
        assertEquals("101", item.getStringExtra("item_id"))
        assertEquals("k-coffee", item.getStringExtra("category_id"))

        // The item screen shows the item; tapping its total hands it back and the menu adds it to the cart.
        val itemScreen = Robolectric.buildActivity(MenuItemActivity::class.java, item).setup().get()
        val details = itemScreen.supportFragmentManager.fragments.single() as MenuItemFragment
        waitFor { details.binding.title.text.toString() == "Latte" }
        details.binding.total.performClick()
        assertTrue(itemScreen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(itemScreen).resultCode)
        shadowOf(activity).receiveResult(item, Activity.RESULT_OK, shadowOf(itemScreen).resultIntent)
        waitFor { mainMenu.binding.viewCardGroup.visibility == android.view.View.VISIBLE }
        assertEquals("1 Order_Ahead_Items", mainMenu.binding.totalQuantity.text.toString())
        assertTrue(app.events.any { it.eventType == com.brilatix.core.entities.track.TrackEventType.ORDER_AHEAD_ORDER_STARTED })

        // A delivery order offers to change its address, starting from the building's.
        assertTrue(shadowOf(activity).clickMenuItem(android.view.Menu.FIRST))
        val addressChange = shadowOf(activity).nextStartedActivity
        assertEquals(DeliveryDetailsActivity::class.java.name, addressChange.component?.className)
        assertEquals("b-harbor", (addressChange.getSerializableExtra("selected_address") as AddressEntity).uuid)
    }

    @Test
    fun aMenuRowRecycledForAnItemWithoutADescriptionTakesNoTap() {
        val (activity, mainMenu) = brewBarMenu()
        val list = coffeePage(mainMenu).binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The Latte row (described) is bound to Espresso (no description), as scrolling a long menu reuses rows.
        val row = list.findViewHolderForAdapterPosition(0) as MenuItemViewHolder
        (list.adapter as MenuItemAdapter).bindViewHolder(row, 1)
        assertEquals("Espresso", row.binding.title.text.toString())
        row.itemView.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aVendorBehindAProviderSignInOpensItsPageAndTheSuccessUrlClosesIt() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainMenuActivity.navigate(home, company("c-canteen", "Canteen"), true)
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        var auth: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { auth = it } != null }
        assertEquals(SsoAuthActivity::class.java.name, auth!!.component?.className)
        val successUrl = auth!!.getStringExtra(SsoAuthActivity.SUCCESS_URL)!!
        assertEquals(server.baseUrl() + "order-ahead/provider/done", successUrl)
        assertTrue(auth!!.getStringExtra(SsoAuthActivity.AUTH_URL)!!.startsWith(server.baseUrl() + "order-ahead/provider/sign-in"))

        val signIn = Robolectric.buildActivity(SsoAuthActivity::class.java, auth).setup().get()
        val fragment = signIn.supportFragmentManager.fragments.single() as SsoAuthFragment
        val client = shadowOf(fragment.getWebView()).webViewClient
        // A page on the way to the success URL keeps the screen open.
        client.shouldOverrideUrlLoading(fragment.getWebView(), request(server.baseUrl() + "order-ahead/provider/sign-in?state=x"))
        assertFalse(signIn.isFinishing)
        client.shouldOverrideUrlLoading(fragment.getWebView(), request("$successUrl?code=1"))
        assertTrue(signIn.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
    }

    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
