/*
 * Splits advertisement bytes into length-prefixed records and converts each record into an
 * EncodedPayload. For each record, the handlers registered under its type byte are asked in turn
 * and the first non-null result wins. Otherwise the type and content bytes are wrapped directly.
 * One shared instance exists, created when the class loads.
 */
package app.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Parses advertisement data made of length-type-value records.
 */
public final class AdvertisementParser {
    public static final AdvertisementParser INSTANCE;

    /**
     * Maps a type byte value, boxed as an Integer from 0 to 255, to a List of ResultProvider
     * objects consulted in list order.
     */
    public final HashMap handlers;

    private AdvertisementParser() {
        this.handlers = new HashMap();
    }

    public final ArrayList parseTlvs(byte[] bArray) {
        if (bArray != null) {
            int start = 0;
            int count = bArray.length;
            int end;
            if (start >= 0 && bArray.length > 0) {
                end = Math.min(count + start, bArray.length);
            } else {
                end = start;
            }

            ArrayList data = new ArrayList();

            int i;
            for(i = start; i < end; ) {
                int length = (bArray[i] & 255);
                // A zero length ends parsing, as does a length longer than the bytes left. For 05
                // FF, 5 exceeds the one remaining byte, so the records parsed so far are returned.
                if (length == 0 || end - i - 1 < length) {
                    return data;
                }

                int type = bArray[i + 1] & 255;
                // The length counts the type byte, so the content is length minus one bytes. For
                // example, 02 01 06 gives type 1 and content {06}.
                byte[] content = Arrays.copyOfRange(bArray, i + 2, length + i + 1);
                List handlerList = (List)this.handlers.get(type);
                EncodedPayload encodedPayload;
                resolve: {
                    if (handlerList != null) {
                        Iterator iterator = handlerList.iterator();

                        while(iterator.hasNext()) {
                            ResultProvider resultProvider = (ResultProvider)iterator.next();
                            encodedPayload = resultProvider.getResult();
                            if (encodedPayload != null) {
                                break resolve;
                            }
                        }
                    }

                    encodedPayload = new EncodedPayload(type, content);
                }

                data.add(encodedPayload);
                // skip the length byte and the record it announces
                i += length + 1;
            }

            return data;
        } else {
            return null;
        }
    }

    static {
        INSTANCE = new AdvertisementParser();
    }
}
