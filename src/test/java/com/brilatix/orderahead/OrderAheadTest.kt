package com.brilatix.orderahead

import android.os.Looper
import android.content.Context
import android.os.Bundle
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.orderahead.modules.deliverydetails.presenter.DeliveryDetailsPresenter
import org.robolectric.RuntimeEnvironment
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.orderahead.data.repositories.OrderAheadRepositoryImpl
import com.brilatix.orderahead.data.services.OrderAheadApiService
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.entities.menuitem.AddonEntity
import com.brilatix.orderahead.entities.order.AddItemBodyEntity
import com.brilatix.orderahead.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.orderahead.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.orderahead.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.orderahead.modules.countrypicker.presenter.CountryPickerPresenter
import com.brilatix.orderahead.modules.pickup.contract.PickUpContract
import com.brilatix.orderahead.modules.pickup.presenter.PickUpPresenter
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer

/**
 * The order-ahead presenters and repository against the stand-in server, signed in as a seeded user.
 * The screens take their Dagger components from the application (HqoApplication), so their views
 * are stood in for here by the contract interfaces.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAheadTest {
    private lateinit var server: StandInServer
    private lateinit var api: OrderAheadApiService
    private lateinit var repository: OrderAheadRepositoryImpl
    private lateinit var userUuid: String
    private val errors = mutableListOf<String>()

    private val dispatchers = CoroutinesModule.provideCoroutineDispatchers()
    private val scope = CoroutinesModule.provideCoroutineScope()
    private val strings = object : LocalizedStringsProvider {
        override fun getValue(key: String, success: (String) -> Unit) = success(key)
        override fun getValues(keys: List<String>, success: (Map<String, String>) -> Unit) =
            success(keys.associateWith { it })
    }
    private val embrace = object : EmbraceEventsListener {
        override fun logInfo(message: String, properties: Map<String, Any>?) {}
        override fun logError(message: String, error: Throwable?, properties: Map<String, Any>?, allowScreenShots: Boolean) {}
        override fun sendLog(message: String) {}
        override fun sendError(error: Throwable, message: String) { errors += message }
    }

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        val login = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/login")
                .post("""{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val token = login["token"].asString
        userUuid = login["user"].asJsonObject["uuid"].asString
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(OrderAheadApiService::class.java)
        repository = OrderAheadRepositoryImpl(api)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the condition holds (network calls finish on OkHttp threads). */
    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > until) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private open class ViewStub : BaseView {
        var loading = false
        override fun getLocalizationKeys(): List<String> = emptyList()
        override fun setLocalization(texts: Map<String, String>) {}
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
    }

    @Test
    fun pickUpListsTheVendorsPageByPageAndHidesProgressAfterTheNextPage() {
        val pages = mutableListOf<List<String?>>()
        val view = object : ViewStub(), PickUpContract.View {
            override fun setCompanies(companies: List<CompanyEntity>) { pages += companies.map { it.uuid } }
            override fun handleEmptyCompaniesList() { pages += emptyList<String?>() }
        }
        val presenter = PickUpPresenter(object : PickUpContract.Router { override fun finish() {} },
            embrace, repository, strings, scope, dispatchers)
        presenter.bindView(view)

        presenter.loadCompanies()
        await { pages.size == 1 }
        assertEquals(listOf("c-brew", "c-noodle"), pages[0])

        presenter.loadNextPageCompanies()
        await { pages.size == 2 && !view.loading }
        assertEquals(listOf("c-greens"), pages[1])

        // the last page carries no next link: asking again loads nothing
        presenter.loadNextPageCompanies()
        assertFalse(view.loading)
        assertEquals(2, pages.size)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun countryPickerListsTheServersCountriesWithTheUnitedStatesAndCanadaFirst() {
        var shown: List<CountryEntity>? = null
        val view = object : ViewStub(), CountryPickerContract.View {
            override fun setView(countries: List<CountryEntity>?) { shown = countries }
        }
        val presenter = CountryPickerPresenter(repository, scope, dispatchers)
        presenter.bindView(view)
        presenter.loadData()
        await { shown != null }
        assertEquals(listOf("United States", "Canada", "United Kingdom"), shown!!.map { it.name })
    }

    @Test
    fun addedAddressKeepsItsZipCodeAndOneWithoutZipIsRefused() {
        var finished = false
        val view = object : ViewStub(), AddAddressDeliveryContract.View {
            override fun finish() { finished = true }
        }
        val router = object : AddAddressDeliveryContract.Router {
            override fun finish() {}
            override fun goToCountryPicker(countryEntity: CountryEntity?) {}
        }
        val users = object : UserUuidProvider { override suspend fun getUserUuid() = userUuid }
        val presenter = AddAddressDeliveryPresenter(router, repository, strings, users, embrace, scope, dispatchers)
        presenter.bindView(view)

        presenter.handleAddAddressClick("1 Dock Road", "3", "3C", "Portland", "ME", "04102", "United States", "Leave at desk")
        await { finished }
        val saved = runBlocking { repository.getAddresses(userUuid) }.last()
        assertEquals("1 Dock Road", saved.street1)
        assertEquals("04102", saved.postalCode)
        assertEquals("USER", saved.ownerType)

        // a blank zip code reaches the server, which refuses it; the screen stays open
        finished = false
        presenter.handleAddAddressClick("2 Dock Road", null, null, "Portland", null, "", "United States", null)
        await { errors.isNotEmpty() && !view.loading }
        assertFalse(finished)
        assertEquals(2, runBlocking { repository.getAddresses(userUuid) }.size)
    }

    @Test
    fun addingAnItemWithAnAddOnPutsItInTheServersCartAtTheMenuPrice() = runBlocking {
        val item = repository.getMenuItemDetails("c-brew", "m-brew", "k-coffee", "101").detailsData!!.menuItem!!
        val oat = item.addonGroups!!.first().addons!!.first { it.displayInfo?.title == "Oat" }
        val orderId = repository.getOrderId("c-brew")
        val body = { addons: List<AddonEntity> ->
            AddItemBodyEntity(id = item.id, companyId = "c-brew", addons = addons, parentIds = item.parentIds,
                price = item.price, displayInfo = null, quantity = 2)
        }
        val order = repository.addItemToOrder("c-brew", orderId, body(listOf(oat)))!!
        assertEquals(1, order.count)
        assertEquals((450 + 60) * 2, order.totalSummary!!.subtotal)
        assertEquals(order, repository.getOrderItems("c-brew", orderId))

        // an add-on of another item is refused and the cart stays as it was
        val foreign = oat.copy(id = 999)
        try {
            repository.addItemToOrder("c-brew", orderId, body(listOf(foreign)))
            fail("unknown add-on accepted")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
        assertEquals(1, repository.getOrderItems("c-brew", orderId)!!.count)
    }
    @Test
    fun deliveryDetailsListTheBuildingFirstThenTheUsersAddressesAndRememberTheChoice() {
        var shown: List<AddressEntity>? = null
        var selected: String? = null
        val view = object : ViewStub(), DeliveryDetailsContract.View {
            override fun setAddresses(addresses: List<AddressEntity>, selectedAddressUuid: String) {
                shown = addresses
                selected = selectedAddressUuid
            }
        }
        val router = object : DeliveryDetailsContract.Router {
            override fun finish() {}
            override fun sendSelectedAddress(bundle: Bundle) {}
            override fun navigateToCreateNewAddress() {}
            override fun closeSelection() {}
        }
        val building = object : DefaultBuildingProvider {
            override suspend fun getDefaultBuilding() = BuildingEntity(uuid = "b-harbor", address = "100 Quay Street")
        }
        val users = object : UserUuidProvider { override suspend fun getUserUuid() = userUuid }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("order_ahead_test", Context.MODE_PRIVATE)
        val presenter = DeliveryDetailsPresenter(router, repository, building, users, strings, embrace, prefs, scope, dispatchers)
        presenter.bindView(view)

        presenter.loadAddresses(null)
        await { shown != null && !view.loading }
        assertEquals(listOf("100 Quay Street", "7 Pier Lane"), shown!!.map { it.street1 })
        assertEquals("b-harbor", selected)

        // the chosen address is kept and preselected the next time
        presenter.onAddressSelected(shown!![1])
        shown = null
        presenter.loadAddresses(null)
        await { shown != null }
        assertEquals("a-ada-home", selected)
    }
}
