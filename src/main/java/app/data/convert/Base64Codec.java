/*
 * Contract for converting strings to Base64 text and back, plus decoding straight to raw bytes.
 */
package app.data.convert;

/**
 * Encodes and decodes Base64 data
 */
public interface Base64Codec
{
    String encode(String data);

    String decode(String encodedData);

    byte[] decodeBytes(String encodedData);
}
