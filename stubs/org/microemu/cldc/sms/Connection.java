/*
 * Stand-in for an SMS service, which MicroEmulator lacks: the emulator's Connector serves
 * "sms://" with this class. open() refuses an empty or malformed number (digits, with an optional
 * leading '+'); send() appends one line "number<TAB>text" to the outbox file named by the system
 * property sms.outbox (default ${user.home}/sms-outbox.txt), where a run reads it back.
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    private String number;

    public javax.microedition.io.Connection open(String name) throws IOException {
        String number = name.startsWith("sms://") ? name.substring(6) : "";
        int start = number.startsWith("+") ? 1 : 0;
        boolean digits = number.length() > start;
        for (int i = start; i < number.length(); i++) {
            digits &= Character.isDigit(number.charAt(i));
        }
        if (!digits) {
            throw new IllegalArgumentException("Malformed SMS address: " + name);
        }
        this.number = number;
        return this;
    }

    public Message newMessage(String type) {
        if (!"text".equals(type)) {
            throw new IllegalArgumentException("Unsupported message type: " + type);
        }
        return new TextMessage() {
            private String text;

            public void setPayloadText(String text) {
                this.text = text;
            }

            public String getPayloadText() {
                return text;
            }
        };
    }

    public void send(Message message) throws IOException {
        String outbox = System.getProperty("sms.outbox", System.getProperty("user.home") + "/sms-outbox.txt");
        OutputStream out = new FileOutputStream(outbox, true);
        try {
            out.write((number + "\t" + ((TextMessage) message).getPayloadText() + "\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * After close, send still writes here; JSR-120 throws IOException on a closed connection.
     */
    public void close() {
    }
}
