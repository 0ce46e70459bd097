// Stand-in for the Metaps SDK's reward receiver (Metaps SDK, which can't be had here); no reward
// ever arrives, so it is never called.
package net.metaps.sdk;

public interface Receiver {
}
