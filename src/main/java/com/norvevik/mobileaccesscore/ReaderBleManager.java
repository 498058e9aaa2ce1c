/*
 * Runs the GATT link to one reader and drives its protocol from the notifications it sends.
 * isRequiredServiceSupported looks up a write (RX) and a notify (TX) characteristic, initialize
 * installs the notification handler and enables notifications, and onServicesInvalidated reports
 * the disconnect and drops both characteristics. Notifications are dispatched on their first byte:
 * an MTU reply leads to a protocol-info write, a handshake reply sets the session id and starts a
 * TLS client handshake, and TLS data is reassembled, unwrapped and either continues the handshake
 * or is read as an HTTP response. Outgoing TLS bytes go through writeChunked, which tags each
 * chunk with a type byte and the session id. The served BleReader is reached by casting callbacks
 * to BleReader.ReaderConnectionListener, so callbacks must hold one before any notification
 * arrives.
 */
package com.norvevik.mobileaccesscore;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.cert.X509Certificate;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.WriteProgressCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataSplitter;

import app.openpath.support.KpiTracker;
import app.openpath.support.PacketSentLogger;
import app.openpath.support.ReaderDisconnectTask;
import app.openpath.support.ReaderTransferCallback;
import app.openpath.support.ReaderWriteTagTask;
import app.openpath.support.TimerStopTask;

public final class ReaderBleManager extends BleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID RX_CHAR_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Set during service discovery and nulled when services are invalidated; non-null only while a
     * supported reader is connected.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Every handler casts this to BleReader.ReaderConnectionListener, so any other implementation
     * fails with ClassCastException.
     */
    public ReaderCallbacks callbacks;

    /**
     * Enqueues one write that the library splits through ChunkSplitter, reporting each sent chunk
     * to callback. A failure is only logged; nothing is retried.
     */
    public final void writeChunked(final int sessionId, final byte[] data, final WriteProgressCallback callback) {
        writeCharacteristic(writeCharacteristic, new Data(data))
                .split(new ChunkSplitter(sessionId), callback)
                .fail((device, status) -> OpenpathLogging.e("write failed " + status)).enqueue();
    }

    public final class ChunkSplitter implements DataSplitter {
        public final int requestId;

        public ChunkSplitter(final int requestId) {
            this.requestId = requestId;
        }

        @Nullable
        @Override
        public final byte[] chunk(@NonNull final byte[] data, final int index, final int mtu) {
            final int start = index * mtu;
            final int count = Math.min(mtu, data.length - start);
            if (count <= 0) return null;
            final byte[] chunk = new byte[3 + count];
            // Type 0x14 (20) is the same type the notification handler parses as TLS data.
            chunk[0] = 0x14;
            // Only the low 16 bits of the id are sent, low byte first: id 0x1234 gives 34 12.
            chunk[1] = (byte)this.requestId;
            chunk[2] = (byte)(this.requestId >>> 8);
            System.arraycopy(data, start, chunk, 3, count);
            return chunk;
        }
    }

    public interface ReaderCallbacks extends BleManagerCallbacks {
        void onReaderTouched(int touchedFrom, boolean directTouch);
    }

    public ReaderBleManager(@NonNull final Context context, final Handler handler) {
        super(context, handler);
    }

    @NonNull
    @Override
    public final BleManager.BleManagerGattCallback getGattCallback() {
        return new ReaderGattCallback();
    }

    @Override
    public final boolean shouldClearCacheWhenDisconnected() {
        return true;
    }

    @Override
    public final void log(final int priority, @NonNull final String message) {
        // Messages below WARN are dropped; the rest are logged verbosely with a level prefix.
        if (priority < Log.WARN) return;
        String prefix = "";
        switch (priority) {
            case Log.WARN:
                prefix = "WARN";
                break;
            case Log.ERROR:
                prefix = "ERROR";
                break;
            case Log.ASSERT:
                prefix = "ASSERT";
                break;
            default:
                break;
        }
        OpenpathLogging.v("Ble Manager("+prefix+"): "+message);
    }

    public final class ReaderGattCallback extends BleManagerGattCallback {
        @Override
        public final void initialize() {
            super.initialize();

            // Receive callback
            setNotificationCallback(notifyCharacteristic).with(new DataReceivedCallback() {
                @Override
                public final void onDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
                    // The first byte selects the message type; unlisted types are ignored.
                    switch (data.getByte(0)) {
                        case 2: {
                            // mtu size response
                            final int mtuSize = data.getIntValue(Data.FORMAT_UINT8, 1);
                            // The reader reports a payload size and 3 is added to form the MTU:
                            // 244 becomes 247.
                            overrideMtu(mtuSize+3);
                            final BleReader reader = ((BleReader.ReaderConnectionListener) callbacks).reader;
                            if (reader.isConnected()) {
                                // Protocol info is sent only until a handshake reply sets
                                // apiReady.
                                if (!reader.apiReady) {
                                    OpenpathLogging.v("reader "+reader.readerId+" received mtu size " + mtuSize);
                                    // protocol info: type 3, session flag, 1, 112, location id (big endian)
                                    final ReaderBleManager manager = reader.bleManager;
                                    final int locationId = reader.listener.getLocationId();
                                    final byte[] protocolInfo = new byte[8];
                                    protocolInfo[0] = 3;
                                    protocolInfo[1] = (byte) (reader.sessionOpen ? 1 : 0);
                                    protocolInfo[2] = 1;
                                    protocolInfo[3] = 112;
                                    // Location id, big-endian, fills bytes 4-7: id 258 gives 00 00
                                    // 01 02.
                                    System.arraycopy(ByteBuffer.allocate(4).putInt(locationId).array(), 0, protocolInfo, 4, 4);
                                    manager.writeCharacteristic(manager.writeCharacteristic, new Data(protocolInfo)).enqueue();
                                }
                            } else {
                                OpenpathLogging.e("reader "+reader.readerId+" got mtu response but is disconnected");
                            }
                            break;
                        }
                        case 4: {
                            // handshake response
                            final int sourcePort = data.getIntValue(Data.FORMAT_UINT16, 1);
                            final boolean requestPending = data.getByte(3) == 1;
                            final BleReader reader = ((BleReader.ReaderConnectionListener) callbacks).reader;
                            if (reader.isConnected()) {
                                OpenpathLogging.v("reader "+reader.readerId+" received source port "+sourcePort);
                                // This id stamps every outgoing chunk and filters incoming TLS
                                // data.
                                reader.sessionId = sourcePort;
                                reader.apiReady = true;
                                // A handshake runs when no session is open or the reader asks for
                                // one; otherwise the disconnect task is posted straight away.
                                if (!reader.sessionOpen || requestPending) {
                                    // do a tls handshake if no session is open OR if the reader is requesting one
                                    reader.sessionOpen = false;
                                    OpenpathLogging.d("reader "+reader.readerId+" starting tls handshake");
                                    reader.appState.bleReaderTlsCount++;
                                    try {
                                        reader.sessionOpen = false;
                                        // Fresh buffer so bytes left from an earlier session are
                                        // never fed to the new engine.
                                        reader.buffer = new ArrayList<>();
                                        final SSLContext sslContext = reader.listener.createSslContext();
                                        if (sslContext != null) {
                                            // One-day timeout in seconds on cached client
                                            // sessions.
                                            sslContext.getClientSessionContext().setSessionTimeout(86400);
                                            // The host name and port 443 are given to the engine;
                                            // the host is later compared with the certificate's
                                            // common name.
                                            reader.sslEngine = sslContext.createSSLEngine(reader.listener.getHostname(reader.readerId), 443);
                                            reader.sslEngine.setEnabledProtocols(new String[]{"TLSv1.2"});
                                            reader.sslEngine.setUseClientMode(true);
                                            // After beginHandshake, wrapping an empty application
                                            // buffer yields the first handshake record. Bytes are
                                            // copied by absolute index from 0 because the buffer
                                            // is not flipped.
                                            reader.sslEngine.beginHandshake();
                                            final ByteBuffer appData = ByteBuffer.allocate(reader.sslEngine.getSession().getApplicationBufferSize());
                                            final ByteBuffer packetData = ByteBuffer.allocate(reader.sslEngine.getSession().getPacketBufferSize());
                                            final SSLEngineResult result = reader.sslEngine.wrap(appData, packetData);
                                            final byte[] handshakeBytes = new byte[result.bytesProduced()];
                                            for (int i = 0; i < result.bytesProduced(); i++)
                                                handshakeBytes[i] = packetData.get(i);
                                            reader.bleManager.writeChunked(reader.sessionId, handshakeBytes, new ReaderTransferCallback(reader));
                                        } else {
                                            OpenpathLogging.e("ssl context is null");
                                            // Without a context no handshake can start, so the
                                            // connection is reset and dropped.
                                            reader.resetConnection();
                                            reader.disconnect();
                                        }
                                    } catch (final SSLException exception) {
                                        OpenpathLogging.e("ssl exception", exception);
                                        reader.resetConnection();
                                        reader.disconnect();
                                    }
                                } else {
                                    // immediately disconnect if a tls session is already open
                                    reader.dispatcher.getHandler().post(
                                            new ReaderDisconnectTask(
                                                    reader.dispatcher,
                                                    reader
                                            )
                                    );
                                }
                            } else {
                                OpenpathLogging.e("reader "+reader.readerId+" got handshake response but is disconnected");
                            }
                            break;
                        }
                        case 5: {
                            // disconnect if requested
                            final BleReader reader = ((BleReader.ReaderConnectionListener) callbacks).reader;
                            OpenpathLogging.d("reader "+reader.readerId+" requested disconnect");
                            reader.active = true;
                            reader.disconnect();
                            break;
                        }
                        case 10: {
                            // touch
                            final int sessionNumber = (new Random()).nextInt() & 0x7fffffff;
                            // Bytes 1-4 hold the touched reader id when the message has at least 5
                            // bytes. Otherwise a random value with the sign bit cleared, always 0
                            // or more, stands in as the id.
                            final int readerId = (data.size() < 5) ? sessionNumber : data.getIntValue(Data.FORMAT_UINT32, 1);
                            ((BleReader.ReaderConnectionListener)callbacks).onReaderTouched(readerId, true);
                            break;
                        }
                        case 20: {
                            // tls data
                            final int sourcePort = data.getIntValue(Data.FORMAT_UINT16, 1);
                            // Drops the 3-byte header (type and port) that matches the
                            // ChunkSplitter layout.
                            final byte[] tlsData = new byte[data.size() - 3];
                            for (int i=0; i<tlsData.length; i++)
                                tlsData[i] = data.getByte(i+3);
                            final BleReader reader = ((BleReader.ReaderConnectionListener) callbacks).reader;
                            if (reader.isConnected()) {
                                // Data tagged with another port is logged and dropped without
                                // touching the buffer.
                                if (sourcePort == reader.sessionId) {
                                    OpenpathLogging.v("reader "+reader.readerId+" received partial data "+tlsData.length);
                                    for (byte tlsDatum : tlsData)
                                        reader.buffer.add(tlsDatum);
                                    SSLEngineResult result;
                                    SSLEngineResult.HandshakeStatus hs;
                                    // Each accepted TLS packet refreshes this timestamp.
                                    reader.lastRssiTime = System.currentTimeMillis();
                                    if (reader.sslEngine != null) {
                                        try {
                                            final ByteBuffer appData = ByteBuffer.allocate(reader.sslEngine.getSession().getApplicationBufferSize());
                                            // Decrypted bytes accumulate here across loop passes;
                                            // its position marks how much plaintext arrived.
                                            ByteBuffer packetData = ByteBuffer.allocate(reader.sslEngine.getSession().getPacketBufferSize());
                                            // Unwraps from the whole buffer and removes consumed
                                            // bytes from its front. With 300 bytes holding a
                                            // 250-byte record and part of another, the first pass
                                            // consumes 250 and the second consumes 0, so the loop
                                            // ends and 50 bytes wait for the next notification.
                                            while (true) {
                                                final byte[] packetBytes = new byte[reader.buffer.size()];
                                                for (int i = 0; i < reader.buffer.size(); i++) {
                                                    packetBytes[i] = reader.buffer.get(i);
                                                }
                                                final ByteBuffer receivedData = ByteBuffer.wrap(packetBytes);
                                                result = reader.sslEngine.unwrap(receivedData, packetData);
                                                OpenpathLogging.v("reader " + reader.readerId + " consumed " + result.bytesConsumed() + " bytes");

                                                for (int i = 0; i < result.bytesConsumed(); i++)
                                                    reader.buffer.remove(0);
                                                if (reader.buffer.size() <= 0 || result.bytesConsumed() == 0) {
                                                    break;
                                                }
                                            }
                                            hs = reader.sslEngine.getHandshakeStatus();

                                            if (hs == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) {
                                                // Plaintext from index 0 to the position is read as
                                                // one HTTP response.
                                                if (packetData.position() > 0) {
                                                    // assume that this is an http response
                                                    String httpResponse = new String(packetData.array()).substring(0, packetData.position());
                                                    int requestId = -1;
                                                    for (String line : httpResponse.split("\r\n"))
                                                        if (line.startsWith("X-OP-Request-Id: "))
                                                            requestId = (int)Long.parseLong(line.replace("X-OP-Request-Id: ", ""));
                                                    OpenpathLogging.v("reader "+reader.readerId+" received http response for request "+reader.apiRequestId+":");
                                                    for (String line : httpResponse.split("\n"))
                                                        OpenpathLogging.v(line);

                                                    // Accepted when a request is pending and the id
                                                    // matches or is absent. Pending is cleared and the
                                                    // timeout cancelled before the write-tag task is
                                                    // posted with the captured id.
                                                    if (reader.apiRequestPending && (requestId == -1 || requestId == reader.apiRequestId)) {
                                                        reader.apiRequestPending = false;
                                                        reader.handler.removeCallbacks(reader.apiTimeout);
                                                        final int capturedApiRequestId = reader.apiRequestId;
                                                        reader.dispatcher.getHandler().post(
                                                                new ReaderWriteTagTask(
                                                                        reader.dispatcher,
                                                                        reader,
                                                                        capturedApiRequestId,
                                                                        httpResponse
                                                                )
                                                        );
                                                    }
                                                }
                                            } else {
                                                // Each record the engine needs to send is written as
                                                // chunks until it no longer asks to wrap.
                                                while (reader.sslEngine.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.NEED_WRAP) {
                                                    final ByteBuffer empty = ByteBuffer.allocate(0);
                                                    final ByteBuffer packet = ByteBuffer.allocate(reader.sslEngine.getSession().getPacketBufferSize());
                                                    result = reader.sslEngine.wrap(empty, packet);
                                                    OpenpathLogging.v("reader " + reader.readerId + " produced " + result.bytesProduced() + " bytes");
                                                    if (result.bytesProduced() > 0) {
                                                        final byte[] writeBuff = new byte[result.bytesProduced()];
                                                        for (int i = 0; i < result.bytesProduced(); i++)
                                                            writeBuff[i] = packet.get(i);
                                                        reader.bleManager.writeChunked(reader.sessionId, writeBuff, new PacketSentLogger(reader, 1));
                                                    }
                                                }
                                            }

                                            // Runs once per handshake, when it has just finished
                                            // and the session is not yet marked open.
                                            if (reader.sslEngine.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING && !reader.sessionOpen) {
                                                final X509Certificate[] serverCerts = reader.sslEngine.getSession().getPeerCertificateChain();
                                                final String subjectName = serverCerts[0].getSubjectDN().getName();
                                                String commonName = "";
                                                // Keeps the text after the first '=' of any part
                                                // starting with "cn=", so "CN=r1,O=Org" gives "r1";
                                                // a later CN part overwrites an earlier one.
                                                for (String str : subjectName.split(",")) {
                                                    if (str.toLowerCase().startsWith("cn=")) {
                                                        final String[] tmp = str.split("=");
                                                        commonName = tmp[1];
                                                    }
                                                }

                                                if (!commonName.equals(reader.sslEngine.getPeerHost())) {
                                                    OpenpathLogging.e("reader "+reader.readerId+" hostname verification failed got \""+commonName+"\" expected \""+reader.sslEngine.getPeerHost()+"\"");
                                                    // SSLPeerUnverifiedException is an SSLException, so
                                                    // the handler below resets and disconnects the
                                                    // reader.
                                                    throw new SSLPeerUnverifiedException("Hostname Verification Failed");
                                                } else {
                                                    OpenpathLogging.d("reader "+reader.readerId+" tls handshake complete");
                                                    // After a verified handshake the session is marked
                                                    // open and the same disconnect task as in the
                                                    // open-session case is posted.
                                                    reader.sessionOpen = true;
                                                    reader.dispatcher.getHandler().post(
                                                            new ReaderDisconnectTask(
                                                                    reader.dispatcher,
                                                                    reader
                                                            )
                                                    );
                                                }
                                            }
                                        } catch (final SSLException exception) {
                                            OpenpathLogging.e("reader "+reader.readerId+" ssl exception",exception);
                                            reader.resetConnection();
                                            reader.disconnect();
                                        }
                                    } else {
                                        // TLS data without an engine cannot be processed, so the
                                        // connection is reset and dropped.
                                        OpenpathLogging.e("reader "+reader.readerId+" ssl engine is null");
                                        reader.resetConnection();
                                        reader.disconnect();
                                    }
                                } else {
                                    OpenpathLogging.v("reader "+reader.readerId+" received data with missmatched source port "+sourcePort+" expected "+reader.sessionId);
                                }
                            } else {
                                OpenpathLogging.e("reader "+reader.readerId+" got tls data but is disconnected");
                            }
                            break;
                        }
                    }
                }
            });
            enableNotifications(notifyCharacteristic).done(device -> OpenpathLogging.v("reader "
                    + ((BleReader.ReaderConnectionListener) callbacks).reader.readerId + " notifications enabled")).enqueue();
        }

        @Override
        public final boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(SERVICE_UUID);

            if (service != null) {
                writeCharacteristic = service.getCharacteristic(RX_CHAR_UUID);
                notifyCharacteristic = service.getCharacteristic(TX_CHAR_UUID);
            }

            boolean writeRequest = false;
            boolean writeCommand = false;

            if (writeCharacteristic != null) {
                final int rxProperties = writeCharacteristic.getProperties();
                writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
                writeCommand = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
                if (writeRequest) {
                    writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                }
            }
            return writeCharacteristic != null && notifyCharacteristic != null
                    && (writeCommand || writeRequest);
        }

        @Override
        protected final void onServicesInvalidated() {
            final BleReader reader = ((BleReader.ReaderConnectionListener) callbacks).reader;
            OpenpathLogging.d("reader "+reader.readerId+" disconnected");
            if (reader.bleManager != null) {
                final KpiTracker kpiTracker = reader.appState;
                kpiTracker.handler.post(new TimerStopTask(kpiTracker, 3));
                BleReader.handleDisconnect(reader);
            }
            writeCharacteristic = null;
            notifyCharacteristic = null;
        }
    }
}
