/*
 * Runs the server side. Constructing it starts a thread running ServerAcceptRunnable. sendBytes
 * writes a payload to the socket returned by ConnectionHelper.getSocket, and stop interrupts the
 * accept thread and closes AllCardGames.listenSocket. The thread fields are static, so a second
 * instance replaces acceptThread and stop then reaches only the newest thread.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

class SocketHub {
  static Thread acceptThread = null;
  static Thread sendThread;
  static Thread receiveThread;

  public SocketHub() {
    acceptThread = new Thread(new ServerAcceptRunnable());
    acceptThread.start();
  }

  /**
   * As in SocketClient.send, failures are logged and no Exception leaves the method.
   */
  public static void sendBytes(byte[] messagePayload) {
    try {
      Socket sock = ConnectionHelper.getSocket();
      if (sock == null) {
        Log.d("CI-Thread", "Socket is null");
      } else if (sock.getOutputStream() == null) {
        Log.d("CI-Thread", "Socket output stream is null");
      }
      DataOutputStream out = new DataOutputStream(ConnectionHelper.getSocket().getOutputStream());
      out.write(messagePayload);
      out.flush();
    } catch (UnknownHostException e2) {
      Log.d("CI-Thread", "Unknown Host", e2);
    } catch (IOException e3) {
      Log.d("CI-Thread", "I/O Exception", e3);
    } catch (Exception e4) {
      Log.d("CI-Thread", "Error3", e4);
    }
  }

  public void stop() {
    acceptThread.interrupt();
    try {
      // A failure to close the listening socket is logged under the "PI-Thread" tag and otherwise
      // ignored.
      AllCardGames.listenSocket.close();
    } catch (IOException e) {
      Log.e("PI-Thread", "Error when closing server socket.");
    }
  }


}
