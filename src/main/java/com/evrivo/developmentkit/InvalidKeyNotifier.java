/*
 * Runnable that reports a rejected key. When run it shows a short toast with the invalid-key
 * message, using the context of the held GattSession, and for card-protocol sessions it also plays
 * an alarm tone and vibrates.
 */
package com.evrivo.developmentkit;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.widget.Toast;

import app.ble.DeviceUtils2;
import app.ble.GattSession;

public final class InvalidKeyNotifier implements Runnable {
    public final GattSession host;

    public InvalidKeyNotifier(GattSession bleClient) {
        this.host = bleClient;
    }

    @Override
    public final void run() {
        GattSession session = this.host;
        Context context = session.context;
        Toast.makeText(context, context.getResources().getString(R.string.toast_invalid_key), Toast.LENGTH_SHORT).show();
        // The tone and the vibration are added only when the session reports the card protocol;
        // other sessions get the toast alone.
        if (session.isCardProtocol()) {
            new ToneGenerator(AudioManager.STREAM_ALARM, 50).startTone(93, 750);
            DeviceUtils2.vibrate(session.context);
        }
    }
}
