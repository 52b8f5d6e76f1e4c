/*
 * Stand-in for JSR-120 (Wireless Messaging API), which MicroEmulator lacks: a message whose
 * payload is text.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);

    String getPayloadText();
}
