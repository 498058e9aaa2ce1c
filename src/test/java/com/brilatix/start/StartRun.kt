package com.brilatix.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File

/**
 * The start command (tools/start): the stand-in server, then the app from its launcher, then the
 * steps of the system property `start.steps` (one a line). Prints each screen and writes it as
 * target/start/screen-N.png. Not a test: surefire runs classes named *Test only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val server = StandInServer.start(0)
        try {
            val host = AppHost(server.baseUrl(), server::lastCodeFor).launch()
            val steps = System.getProperty("start.steps").orEmpty().lines().filter(String::isNotBlank)
            show(host, 0, "start")
            steps.forEachIndexed { i, step ->
                host.step(step)
                show(host, i + 1, step)
            }
        } finally {
            server.stop()
        }
    }

    private fun show(host: AppHost, n: Int, title: String) {
        val png = File("target/start/screen-$n.png")
        host.writePng(png)
        val closed = if (host.activity.isFinishing) " (closed)" else ""
        println("== $n. $title: ${host.activity.javaClass.simpleName}$closed ($png)\n${host.screen()}")
    }
}
