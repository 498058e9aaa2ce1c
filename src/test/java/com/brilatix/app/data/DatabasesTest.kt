package com.brilatix.app.data

import android.content.Context
import com.brilatix.app.data.amenities.database.AmenitiesDatabase
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.database.entities.AmenityDb
import com.brilatix.app.data.buildings.database.BuildingsDatabase
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.entities.Building
import com.brilatix.app.data.buildings.entities.SecondaryContent
import com.brilatix.app.data.buildings.entities.ShuttleJson
import com.brilatix.app.data.companies.database.CompaniesDatabase
import com.brilatix.app.data.companies.database.entities.CompanyDb
import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase
import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb
import com.brilatix.app.data.payments.database.PaymentDatabase
import com.brilatix.app.data.payments.database.entities.PaymentDb
import com.brilatix.app.data.traits.database.UtilityButtonsDatabase
import com.brilatix.app.data.traits.database.entities.TraitDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A round trip through each database the app opens, each opened the way its module opens it. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun amenityCategoriesComeBackWithTheirAmenities() = runBlocking {
        val dao = AmenitiesDatabase.getInstance(context).amenityDao()
        val gym = AmenityCategoryDb(0, "a-c1", "Fitness", 1, null, listOf(AmenityDb("a-1", name = "Gym")))
        val ids = dao.saveResource(listOf(gym, AmenityCategoryDb("a-c2", "Food", 2, null)))

        // The database is the app-wide instance, so categories other tests stored may stand beside these.
        val stored = dao.readResource().filter { it.uuid in setOf("a-c1", "a-c2") }
        assertEquals(listOf("Fitness", "Food"), stored.map { it.name })
        assertEquals(listOf("Gym"), stored.first().amenities?.map { it.name })
        assertEquals(ids.first(), stored.first().amenities?.single()?.categoryId)
        assertEquals(emptyList<AmenityDb>(), stored.last().amenities)
    }

    @Test
    fun amenityCategoriesSavedAgainAreStoredOnce() = runBlocking {
        val dao = AmenitiesDatabase.getInstance(context).amenityDao()
        fun spa() = AmenityCategoryDb(0, "a-c3", "Spa", 3, null, listOf(AmenityDb("a-3", name = "Sauna")))
        dao.saveResource(listOf(spa()))
        dao.saveResource(listOf(spa()))

        val stored = dao.readResource().filter { it.uuid == "a-c3" }
        assertEquals(listOf("Sauna"), stored.single().amenities?.map { it.name })
    }

    @Test
    fun buildingsKeepTheirShuttlesAndSecondaryContent() = runBlocking {
        val dao = BuildingsDatabase.getInstance(context).buildingsDao()
        val building = Building(
            id = 7, uuid = "b-1", name = "Tower",
            shuttleJson = listOf(ShuttleJson(id = 3, name = "Loop")),
            secondaryContent = SecondaryContent(uuid = "s-1", name = "Lobby")
        )
        dao.saveResource(listOf(BuildingDb(building)))

        // The database is the app-wide instance, so other tests' buildings may stand beside this one.
        val stored = dao.readResource().single { it.uuid == "b-1" }
        assertEquals("Tower", stored.name)
        assertEquals(listOf("Loop"), stored.shuttleJson?.map { it.name })
        assertEquals("Lobby", stored.secondaryContent?.name)

        dao.clearPublicBuildings()
        assertNull(dao.getBuildingByUuid("b-1"))
    }

    @Test
    fun companiesAreFoundByUuidAndCleared() = runBlocking {
        val dao = CompaniesDatabase.getInstance(context).companiesDao()
        dao.insertCompany(CompanyDb(uuid = "c-1", name = "Acme"))
        assertEquals("Acme", dao.getCompanyByUuid("c-1")?.name)
        dao.clearCompanies()
        assertNull(dao.getCompanyByUuid("c-1") as CompanyDb?)
    }

    @Test
    fun paymentsReplaceByIdAndClear() = runBlocking {
        val dao = PaymentDatabase.getInstance(context).paymentsDao()
        fun payment(id: Long, brand: String) = PaymentDb(id, 1, "card", null, null, "Visa card", null, null, null, null,
            null, null, null, brand, null, "4242", "12", "2030", "card-$id", 2, null, null, null, null, true)
        dao.saveResource(listOf(payment(1, "visa"), payment(2, "amex")))
        dao.insertPayment(payment(1, "mastercard"))

        assertEquals(listOf("mastercard", "amex"), dao.readResource().sortedBy { it.id }.map { it.cardBrand })
        dao.clearPaymentsDatabase()
        assertEquals(emptyList<PaymentDb>(), dao.getPayments())
    }

    @Test
    fun utilityButtonsAreReadPerBuildingAndLocale() = runBlocking {
        val dao = UtilityButtonsDatabase.getInstance(context).traitsDao()
        dao.saveResource(listOf(
            TraitDb(uuid = "t-1", type = "LINK", name = "Help", buildingUuid = "b-1", contentLocale = "en"),
            TraitDb(uuid = "t-2", type = "LINK", name = "Aide", buildingUuid = "b-1", contentLocale = "fr")
        ))
        assertEquals(listOf("Aide"), dao.readResource("b-1", "fr").map { it.name })
    }

    @Test
    fun twoArticlesKeepTheSameCompany() = runBlocking(Dispatchers.IO) {
        val dao = HomeScreenContentDatabase.getInstance(context).eventsDao()
        dao.saveArticleCompany(1, ArticleCompanyDb(70, "Acme"))
        dao.saveArticleCompany(2, ArticleCompanyDb(70, "Acme"))
        assertEquals("Acme", (dao.getCompany(1) as ArticleCompanyDb?)?.name)
    }

    @Test
    fun cachedUniversalContentKeepsItsRichDescription() = runBlocking {
        val dao = HomeScreenContentDatabase.getInstance(context).universalContentDao()
        withContext(Dispatchers.IO) {
            dao.saveResource(UniversalContentDb(uuid = "ct-rich", id = 5, claimsDetails = null, richDescription = "<b>Doors at 6</b>"))
        }
        assertEquals("<b>Doors at 6</b>", withContext(Dispatchers.IO) { dao.readResource("ct-rich") }.richDescription)
    }
}
