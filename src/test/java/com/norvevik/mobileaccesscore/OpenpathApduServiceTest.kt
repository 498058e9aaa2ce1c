package com.norvevik.mobileaccesscore

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The NFC card-emulation service answers the reader's SELECT and refuses a cut-short handshake. */
@RunWith(RobolectricTestRunner::class)
class OpenpathApduServiceTest {
    @Test
    fun selectIsAcknowledgedAndATruncatedHandshakeFails() {
        val service = Robolectric.buildService(OpenpathApduService::class.java).create().get()
        assertArrayEquals(OpenpathApduService.SW_OK, service.processCommandApdu(OpenpathApduService.APDU_SELECT, null))
        // a handshake carries the reader id and environment in six bytes; this one stops after three
        assertArrayEquals(OpenpathApduService.SW_FAIL, service.processCommandApdu(byteArrayOf(1, 0x39, 0x30), null))
    }
}
