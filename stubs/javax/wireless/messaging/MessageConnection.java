/*
 * Stand-in for JSR-120 (Wireless Messaging API), which MicroEmulator lacks: a connection that
 * makes and sends messages. org.microemu.cldc.sms.Connection serves it for "sms://" addresses.
 */
package javax.wireless.messaging;

import java.io.IOException;

/**
 * JSR-120's receiving and segment counting are absent.
 */
public interface MessageConnection extends javax.microedition.io.Connection {
    Message newMessage(String type);

    void send(Message message) throws IOException;
}
