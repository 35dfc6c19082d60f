package com.midevel.allcardgames;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is implemented to handle the different messages received by this player
 */
class MessageParserHandler extends Handler {
    final GeneralGameBoardActivity activity;
    List<Byte> frameBytes = new ArrayList<>();
    int pktSize = 0;
    int parseState = 1;

    MessageParserHandler(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Extracts every complete -86 ... 85 packet in one message and passes each to onFrame;
     * parser state is kept between calls.
     */
    public void handleMessage(Message myMessage) {
        Bundle bundle = myMessage.getData();
        byte[] receivedMessage = bundle.getByteArray("msg");
        //	Process the received message byte-by-byte so that any message lost will be rectified
        // A packet split across two messages is rejoined, since frameBytes and parseState are kept
        // between calls.
        for (int i = 0; i < receivedMessage.length; i++) {
            //	Process the packet received till now to extract the game regarding information
            switch (parseState) {
                //	Read the first header byte
                case 1:
                    // Bytes before a -86 header are skipped, which lets the scan resync after
                    // stray bytes.
                    if (receivedMessage[i] == -86) {
                        parseState = 2;
                        //	Add the byte to formatted message-file
                        frameBytes.add(receivedMessage[i]);
                    }
                    break;
                //	Read the second header byte
                case 2:
                    parseState = 3;
                    //	Add the byte to formatted message file
                    frameBytes.add(receivedMessage[i]);
                    break;
                //	Read the size of the packet
                case 3:
                    // Size counts from itself to the closing byte; minus 2 gives the body length.
                    // Example: size 10 means 8 body bytes, then 85.
                    pktSize = receivedMessage[i] - 2;
                    // The byte is signed; a size byte of -56 (200) gives -58, corrected to 198.
                    if (pktSize < 0) pktSize += 256;
                    parseState = 4;
                    //	Add the byte to formatted message-file
                    frameBytes.add(receivedMessage[i]);
                    break;
                //	Add the packet bytes to the new array
                case 4:
                    //	Add the byte to formatted message-file
                    frameBytes.add(receivedMessage[i]);
                    --pktSize;
                    // A size of 2 or less still takes one body byte, because the move to state 5
                    // only happens here.
                    if (pktSize <= 0) parseState = 5;
                    break;
                //	Read the closing byte
                case 5:
                    //	Check if a valid packet is extracted
                    if (receivedMessage[i] == 85) {
                        //	Add the closing byte to message
                        frameBytes.add(receivedMessage[i]);
                        byte[] frame = new byte[frameBytes.size()];
                        //	Convert list to byte-array
                        for (int ft = 0; ft < frameBytes.size(); ft++)
                            frame[ft] = frameBytes.get(ft);
                        //	Parse the message to see the information received recently
                        onFrame(frame);
                    }
                    //	Discard the collected bytes
                    frameBytes.removeAll(frameBytes);
                    //	Reset the state to start processing the characters again
                    parseState = 1;
                    // Reached after any closing byte; a wrong one drops the packet, and that byte
                    // is not checked as a new header.
                    break;
            }
        }
    }

    void onFrame(byte[] frame) {
        activity.parseMessage(frame);
    }
}
