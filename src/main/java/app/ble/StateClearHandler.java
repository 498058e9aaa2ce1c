/*
 * Clears shared secrets whenever any message reaches it on its looper; the message content is not
 * read. It wipes the SessionKeyStore session key, the byte buffers of the session's protocolState,
 * the three KeyVault keys and the KeyDeriver cache. It then drops protocolState.
 */
package app.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

//******************************************************************************
//   StateClearHandler
// --------------------------------------------------------------------------
//  Handler para limpeza do estado global.
//******************************************************************************

public final class StateClearHandler extends Handler {
	  
	/**
	 * The session whose protocolState is wiped and then set to null.
	 */
	public final GattSession session;
  
	public StateClearHandler(GattSession session, Looper looper) {
		super(looper);
		this.session = session;
	}
  
	@Override
	public final void handleMessage(Message msg) {

		// Sobrescreve os dados sensiveis antes de liberar as referencias
		DeviceUtils.fillRandom(com.google.firebase.messaging.SessionKeyStore.sessionKey);
		com.google.firebase.messaging.SessionKeyStore.sessionKey = null;
        
        SessionState state = this.session.protocolState;

        if(state != null) {
            // Elements are overwritten with random bytes before clear, so the list's storage no
            // longer holds the old values when it is emptied.
            if (state.outgoing != null && state.outgoing.size() > 0) {
                for (int i = 0; i < state.outgoing.size(); i++)
                    state.outgoing.set(i, DeviceUtils.randomByte());
            }
            if (state.outgoing != null) {
                state.outgoing.clear();
            }
            state.outgoing = null;

            if (state.incoming != null && state.incoming.size() > 0) {
                for (int i = 0; i < state.incoming.size(); i++)
                    state.incoming.set(i, DeviceUtils.randomByte());
            }
            if (state.incoming != null) {
                state.incoming.clear();
            }
            state.incoming = null;

            if (state.block != null && state.block.length > 0) {
                for (int i = 0; i < state.block.length; i++)
                    state.block[i] = DeviceUtils.randomByte();
            }
            state.block = null;

            // label is passed to randomizeChars, but the field itself is not nulled.
            DeviceUtils.randomizeChars(state.label);

            if (state.tail != null && state.tail.length > 0) {
                for (int i = 0; i < state.tail.length; i++)
                    state.tail[i] = DeviceUtils.randomByte();
            }
            state.tail = null;
        }

        // An empty key string is left in place rather than nulled, because of the length check.
        if(KeyVault.primaryKey != null && KeyVault.primaryKey.length()>0) {
            DeviceUtils.randomizeChars(KeyVault.primaryKey);
            KeyVault.primaryKey = null;
        }
        if(KeyVault.secondaryKey != null && KeyVault.secondaryKey.length()>0) {
            DeviceUtils.randomizeChars(KeyVault.secondaryKey);
            KeyVault.secondaryKey = null;
        }
        if(KeyVault.fallbackKey != null && KeyVault.fallbackKey.length()>0) {
            DeviceUtils.randomizeChars(KeyVault.fallbackKey);
            KeyVault.fallbackKey = null;
        }
		KeyDeriver.clearCachedKey();

        // Done last, after the buffers are wiped. Code that reads session.protocolState afterwards
        // must handle null.
        this.session.protocolState = null;
	}

}
