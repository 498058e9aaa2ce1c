/*
 * Holds one protocol session's state: outgoing and incoming byte lists, 16-byte block and iv
 * buffers, and indices for walking the incoming data in 16-byte blocks. appendBytes grows incoming
 * and recomputes blockCount. After that, currentBlock reads block blockIndex and nextByte derives
 * a flag byte. reset reinitialises the buffers and indices and sets type. StateClearHandler
 * overwrites and drops these buffers.
 */
package app.ble;

import com.evrivo.developmentkit.Vcard;

import java.util.ArrayList;
import java.util.List;

//******************************************************************************
//   SessionState
// --------------------------------------------------------------------------
//  Classe para armazenar o estado da sessao do protocolo.
//******************************************************************************

public final class SessionState {
    public ArrayList  outgoing;
    public ArrayList  incoming;
    public byte    type;
    public byte    step;
    public byte    lastIndex;
    public byte    offsetIndex;
    public byte    blockIndex;
    public int  position;
    public byte mode;
    public byte[] block;
    public byte[] keyBuffer;
    public byte[] iv;
    public byte[] tail;
    public boolean done;
    public boolean active;
    public int  blockCount;
    public List<Vcard> cards;
    public String label;
    public BleDevice handler;
    public int  retries;
    public int timeoutMs;
    public int delayMs;

    public SessionState() {
        done = false;
        cards = new ArrayList<>();
        retries = 0;
        this.reset((byte)0);
    }

    public SessionState(int val) {
        done=false;
        cards = new ArrayList<>();
        retries=0;
        reset((byte)1);
        // Set after reset, because reset puts them back to 3000 and 1000.
        timeoutMs = 5000;
        delayMs = 2000;
    }

    public final byte nextByte() {
        // If at least one block remains after blockIndex, bit 7 is set and position is one past
        // the value. For example, blockCount 3 with blockIndex 1 gives 2 ≥ 1, so the bit is set.
        // On the last block the value is returned as is.
        byte result = (byte) androidx.constraintlayout.core.b.b(blockIndex, -1, 2, (step - 1) * 2 + 2 + offsetIndex);
        if (blockCount - blockIndex >= 1) {
            position = result + 1;
            return DeviceUtils.setBit(result, 7);
        } else {
            position = result;
            return result;
        }
    }

    /**
     * blockCount, cards, label, handler and retries are not touched, so they survive a reset.
     */
    public final void reset(byte state) {
        outgoing      = new ArrayList();
        incoming      = new ArrayList();
        block         = new byte[16];
        iv            = new byte[16];
        offsetIndex   = 0;
        step          = 1;
        blockIndex    = 1;
        position      = 0;
        done          = false;
        lastIndex     = -1;
        tail          = null;
        mode          = 0;
        active        = false;
        type          = state;
        timeoutMs     = 3000;
        delayMs       = 1000;
    }

    public final void appendBytes(byte[] response) {
        if (response == null || response.length == 0) return;
        for (byte b : response) incoming.add(b);
        // Only whole 16-byte blocks count: 40 bytes give 2, and the last 8 bytes can't be reached
        // through currentBlock. blockIndex restarts at 1 on every non-empty append.
        blockCount = incoming.size() / 16;
        blockIndex = 1;
    }

    public final byte[] outgoingBytes() {
        Object[] objectArray = outgoing.toArray();
        byte[] bytesReturn = new byte[objectArray.length];
        // Each element must be a Byte, because the cast unboxes it. An empty list gives an empty
        // array.
        for (int i = 0; i < objectArray.length; i++) bytesReturn[i] = (byte)objectArray[i];
        return bytesReturn;
    }

    public final byte[] incomingBytes() {
        Object[] objectArray = incoming.toArray();
        byte[] bytesReturn = new byte[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) bytesReturn[i] = (byte)objectArray[i];
        return bytesReturn;
    }

    public final byte[] currentBlock() {
        byte[] bytes = new byte[16];
        // blockIndex is 1-based, so block 2 reads incoming[16..31]. incoming must hold at least
        // 16*blockIndex bytes, or get throws IndexOutOfBoundsException.
        int startIdx = 16 * (blockIndex - 1);
        for (int i = startIdx, k = 0; i < startIdx + 16; i++, k++) {
            bytes[k] = (byte) incoming.get(i);
        }
        return bytes;
    }

}
