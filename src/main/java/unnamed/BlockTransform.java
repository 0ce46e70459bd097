/*
 * A single-method contract that lets circuit steps be chained and called alike.
 */
package unnamed;

/**
 * One step of a bitsliced circuit over a shared {@link CipherState}. The step works on the
 * state's words in place; the arrays are passed along for the step to use or ignore.
 */
interface BlockTransform {
	void processBlock(byte[] input, byte[] output);
}
