package com.brilatix.mobileaccess

import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer

/**
 * The device setup and invitations the invitation-code screen reaches through MACManager (which
 * waits on the card SDK): MobileAccessRepositoryImpl over the Retrofit MobileAccessApiService,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessRepositoryTest {

    private lateinit var server: StandInServer
    private lateinit var repository: MobileAccessRepositoryImpl

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        val plain = OkHttpClient()
        val login = plain.newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/login")
                .post("""{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { JSONObject(it.body!!.string()).getString("token") }
        val client = plain.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $login").build())
        }.build()
        val service = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(MobileAccessApiService::class.java)
        repository = MobileAccessRepositoryImpl(service)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun deviceSetupOffersAnInvitationAndOnlyItsOwnCredentialActivatesAccess() = runBlocking {
        val setup = repository.deviceSetup().first()
        val invitations = repository.getUserInvitations("b-harbor").first()
        assertTrue(invitations.toString().contains(setup.invitationCode!!))
        try {
            repository.markDeviceAsSetup(DeviceAsSetupRequestEntity(setup.credential!!.id + 1), "b-harbor")
            fail("a wrong credential id must be refused")
        } catch (expected: HttpException) {
            assertEquals(404, expected.code())
        }
        repository.markDeviceAsSetup(DeviceAsSetupRequestEntity(setup.credential!!.id), "b-harbor")
        assertEquals(CardStatus.ACTIVE, repository.getCardStatus("b-harbor").first().dataEntity?.state)
    }
}
