/*
 * A queueable task that, when run, passes the stored value to its ReaderTaskHandler as the command
 * byte to send to the bound reader.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

public final class ReaderSendCommandTask extends ReaderTaskHandler.ReaderTask
{
    public final ReaderTaskHandler handler;

    public ReaderSendCommandTask(final ReaderTaskHandler handler, final BleReader reader, final int value)
    {
        handler.super(reader, value, null);
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        handler.sendReaderCommand(reader, value);
    }
}
