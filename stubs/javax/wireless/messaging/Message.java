/*
 * Stand-in for JSR-120 (Wireless Messaging API), which MicroEmulator lacks: the base type of the
 * messages a MessageConnection sends.
 */
package javax.wireless.messaging;

/**
 * JSR-120's address and timestamp methods are absent.
 */
public interface Message {
}
