/*
 * Sends the recording file at a fixed path under external storage to each entry of
 * AllCardGames.ipAddresses except game.localAddress, over one TCP connection per peer. Addresses
 * and ports are parallel lists: the port string at the same index must parse as an integer. Peers
 * are served one after another on this thread.
 */
package com.midevel.allcardgames;

import android.os.Environment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;

// Streams the recorded audio file to every other known address.
class RecordingSender  implements Runnable{
    final AllCardGames game;
    RecordingSender(AllCardGames game)
    {
        this.game = game;
    }
    @Override
    public void run()
    {
        for (int i=0;i<AllCardGames.ipAddresses.size();i++)
        {
            if (!((String) AllCardGames.ipAddresses.get(i)).equals(game.localAddress)) {
                byte[] buffer = new byte[1024];
                // A new connection is opened per peer and closed after it, also on an error; an
                // IOException only skips that peer and the loop continues.
                try (Socket socket = new Socket((String) AllCardGames.ipAddresses.get(i), Integer.valueOf((String) AllCardGames.ports.get(i)))) {

                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());

                    String storagePath = Environment.getExternalStorageDirectory().getPath();
                    File recording = new File(storagePath + "/AudioRecorder/AllCardGames_Record.mp4");
                    // This only schedules deletion for when the VM exits; the file is still read
                    // now and for later peers.
                    recording.deleteOnExit();
                    try (FileInputStream inputStream = new FileInputStream(recording)) {
                    int read;
                    while (true) {
                        read = inputStream.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            try {
                                // Waits 100 ms before each chunk of up to 1024 bytes, so a
                                // 10240-byte file takes at least one second per peer.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            out.write(buffer, 0, read);
                        }
                        if (read < 0) break;
                    }
                    }
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
