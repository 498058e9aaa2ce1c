/*
 * Hands one incoming command and its payload to each listener in the shared BleCallbacks list when
 * run, on whatever thread executes this Runnable.
 */
package app.ble;

import app.openpath.support.BleCallbacks;

import java.util.ArrayList;

//******************************************************************************
//   BleDataInRunnable
// --------------------------------------------------------------------------
//  Runnable para notificacao assincrona de listeners
//******************************************************************************
  
public final class BleDataInRunnable implements Runnable 
{
	public final byte	command;
	public final byte[] 	data;
  
	public BleDataInRunnable( byte command, byte[] data )
	{
		this.command = command;
		this.data = data;
	}
  
	@Override
	public final void run() 
	{
		// A null shared list means no listener is called. The list is iterated directly, so
		// changing it during run can throw ConcurrentModificationException.
		ArrayList listeners = BleCallbacks.listeners;
		if (listeners == null)
			return;
    	
		for ( BleCommListener listener : (ArrayList<BleCommListener>)listeners ) 
		{
			listener.onBleCommDataIn(command, data);
			try {
				// Waits one millisecond after each listener. An interrupt is swallowed, which
				// clears the interrupt flag, and the loop goes on.
				Thread.sleep(1);
			} catch (InterruptedException e)
			{
			}
		}
		
	}

}
