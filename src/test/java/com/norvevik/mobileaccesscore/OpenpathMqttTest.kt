package com.norvevik.mobileaccesscore

import android.content.Context
import android.content.Intent
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import io.moquette.broker.Server
import java.net.ServerSocket
import java.time.Duration
import java.util.Properties
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/** The active user's service takes ACU configs from its MQTT command topic on a broker on this machine. */
@RunWith(RobolectricTestRunner::class)
class OpenpathMqttTest {
    @Test
    fun anAcuConfigOnTheCommandTopicIsStoredAndGarbageOnTheNotifyTopicIsDropped() {
        val port = ServerSocket(0).use { it.localPort }
        val broker = Server()
        broker.startServer(Properties().apply {
            setProperty("host", "127.0.0.1"); setProperty("port", port.toString())
            setProperty("websocket_port", "disabled"); setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false"); setProperty("telemetry_enabled", "false")
        })
        val publisher = MqttClient("tcp://127.0.0.1:$port", "test-publisher", MemoryPersistence())
        try {
            publisher.connect()
            // retained, so the service gets them when it subscribes; the notify message is not JSON
            publisher.publish("org/1/user/2/notify", "not json".toByteArray(), 1, true)
            publisher.publish("org/1/user/2/command",
                """{"command":"set_acu_config","data":{"acu_config":{"acuId":5,"acuOpal":"org:1:acu:5","created_ts":1.5}}}""".toByteArray(), 1, true)

            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("activeUserOpal", "org:1:user:2").putString("mqtt-broker-url", "tcp://127.0.0.1:$port").commit()
            app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-org:1:user:2", Context.MODE_PRIVATE).edit()
                .putString("userOpal", "org:1:user:2").putString("env", "dev")
                .putString("heliumEndpoint", "https://127.0.0.1:1").commit()
            val service = Robolectric.buildService(OpenpathForegroundService::class.java).create().get()
            service.onStartCommand(Intent(), 0, 1)
            service.mqttClient.updateCredentials("abc.iot.us-east-1.amazonaws.com",
                StaticCredentialsProvider(BasicSessionCredentials("key", "secret", "session")))
            service.mqttClient.connect()

            val deadline = System.currentTimeMillis() + 20000
            while (service.pendingTokens.get(5) == null && System.currentTimeMillis() < deadline) {
                // the connection is reported after a 200 ms delay on the service's mqtt thread
                ShadowSystemClock.advanceBy(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            assertEquals("org:1:acu:5", service.pendingTokens.get(5).getString("acuOpal"))
            assertEquals(1, service.pendingTokens.size())
        } finally {
            if (publisher.isConnected) publisher.disconnect()
            broker.stopServer()
        }
    }
}
