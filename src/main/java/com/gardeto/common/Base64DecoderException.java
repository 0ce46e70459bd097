/*
 * A checked exception that carries only a message, with no cause.
 */
package com.gardeto.common;

/**
 * Thrown by the Base64 decoder when its input is not valid Base64.
 */
public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
