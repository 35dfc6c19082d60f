/*
 * Reads ConnectionHelper.socket until interrupted, end of stream or an IOException, posting each
 * chunk of up to 512 bytes to ConnectionHelper.handler as a byte array under the Bundle key "msg".
 * Chunk boundaries follow the reads, not any message layout.
 */
package com.midevel.allcardgames;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

public class SocketReceiver  implements Runnable
{
@Override
public void run() 
{
int bytesRead;
byte[] buffer = new byte[512];

	try {
	DataInputStream input = new DataInputStream(ConnectionHelper.socket.getInputStream());

		while (!Thread.currentThread().isInterrupted())
		{
		bytesRead = input.read(buffer);
		// A count of -1 marks end of stream and ends the loop.
		if (bytesRead < 0) break;
		if (bytesRead>0)
		    {
		    // copy the received bytes and pass them to the handler
		    byte[] msg = new byte[bytesRead];
		    // Copies out because buffer is overwritten by the next read.
		    for (int i = 0; i < bytesRead; i++) 
		        {
                msg[i] = buffer[i];
		        }

		    Bundle bundle = new Bundle();
            bundle.putByteArray("msg", msg);

            Message message = new Message();
            message.setData(bundle);
            ConnectionHelper.handler.sendMessage(message);
            Log.e("PI-Thread", "ReceivingThread, data size : " + msg.length);		
		    }

        }
		input.close();
	} 
	catch (IOException e) 
	{Log.e("PI-Thread", "Server loop error: ", e);}
}

}
