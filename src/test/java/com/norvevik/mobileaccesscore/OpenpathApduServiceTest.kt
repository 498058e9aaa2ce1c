package com.norvevik.mobileaccesscore

import app.openpath.support.NfcSecureSession
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The NFC card-emulation service answers the reader's SELECT and refuses a cut-short handshake. */
@RunWith(RobolectricTestRunner::class)
class OpenpathApduServiceTest {
    @Test
    fun anApplicationWhoseIdHasAHighByteIsSelectedAndAuthenticationStarts() {
        val session = NfcSecureSession()
        session.addApplication(0xF48EF1, 1, ByteArray(16), ByteArray(32))
        // the reader sends the application id low byte first: F1 8E F4
        assertArrayEquals(byteArrayOf(0), session.processApdu(byteArrayOf(0x5A, 0xF1.toByte(), 0x8E.toByte(), 0xF4.toByte())))
        // the first authentication step answers with the encrypted challenge after 0xAF
        val challenge = session.processApdu(byteArrayOf(0xAA.toByte(), 0))
        assertEquals(17, challenge.size)
        assertEquals(0xAF.toByte(), challenge[0])
    }

    @Test
    fun selectIsAcknowledgedAndATruncatedHandshakeFails() {
        val service = Robolectric.buildService(OpenpathApduService::class.java).create().get()
        assertArrayEquals(OpenpathApduService.SW_OK, service.processCommandApdu(OpenpathApduService.APDU_SELECT, null))
        // a handshake carries the reader id and environment in six bytes; this one stops after three
        assertArrayEquals(OpenpathApduService.SW_FAIL, service.processCommandApdu(byteArrayOf(1, 0x39, 0x30), null))
    }
}
