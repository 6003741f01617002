/*
 * Stretches a seed into a repeatable byte stream. setSeed hashes the seed with SHA-1 into the
 * state, and nextBytes fills the buffer from SHA-1 blocks of state plus counter. The same seed and
 * the same calls always give the same bytes.
 */
package lib.crypto.random.impl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A random byte source that depends only on its seed: the same seed always gives the same bytes.
 * Used to rebuild the key of values stored before a salt existed.
 */
public final class SeededRandom {
    private byte[] state = new byte[0];
    private long counter;

    public void setSeed(byte[] seed) {
        this.state = sha1(seed);
        this.counter = 0L;
    }

    public void nextBytes(byte[] bytes) {
        int filled = 0;
        while (filled < bytes.length) {
            byte[] input = new byte[this.state.length + 8];
            System.arraycopy(this.state, 0, input, 0, this.state.length);
            for (int i = 0; i < 8; i++) {
                input[this.state.length + i] = (byte) (this.counter >>> (8 * i));
            }
            this.counter++;
            byte[] block = sha1(input);
            // Takes a whole block or only what is left. For 30 bytes, block 0 gives 20 bytes and
            // block 1 its first 10; the rest of block 1 is dropped, so two nextBytes(10) calls
            // differ from one nextBytes(20).
            int n = Math.min(block.length, bytes.length - filled);
            System.arraycopy(block, 0, bytes, filled, n);
            filled += n;
        }
    }

    private static byte[] sha1(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
