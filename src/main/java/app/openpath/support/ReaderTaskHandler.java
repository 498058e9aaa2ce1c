/*
 * Declares the operations a reader controller must provide: connect, reconnect, authenticate,
 * disconnect, send a command, handle received data and write data, plus access to its Android
 * Handler. Each operation has a matching Runnable subclass of ReaderTask that binds a reader and
 * its arguments and calls back into the handler that created it.
 */
package app.openpath.support;

import android.os.Handler;

import com.norvevik.mobileaccesscore.BleReader;

public abstract class ReaderTaskHandler
{
    public abstract Handler getHandler();

    public abstract void stopReaderTasks();

    public abstract void connectReader(BleReader reader);

    public abstract void reconnectReader(BleReader reader);

    public abstract void authenticateReader(BleReader reader);

    public abstract void disconnectReader(BleReader reader);

    public abstract void sendReaderCommand(BleReader reader, int commandByte);

    public abstract void onReaderDataReceived(BleReader reader);

    public abstract void writeReaderData(BleReader reader, int index);

    public abstract void writeReaderDataWithTag(BleReader reader, int index, String tag);

    /**
     * ReaderTask is an inner class, so each subclass is built through handler.super(...) and is
     * tied to one handler; value and text carry the arguments of the one call it makes.
     */
    public abstract class ReaderTask implements Runnable
    {
        public final BleReader reader;
        public final int value;
        public final String text;

        public ReaderTask(final BleReader reader)
        {
            // A task without arguments stores -1 as its value and null as its text.
            this(reader, -1, null);
        }

        public ReaderTask(final BleReader reader,
                          final int value,
                          final String text)
        {
            this.reader = reader;
            this.value = value;
            this.text = text;
        }
    }
}
