/*
 * Implements the codec with Android's Base64 class and UTF-8. Text is turned into UTF-8 bytes
 * before encoding, and decoded bytes are read back as UTF-8. decodeBytes skips that text step and
 * returns the bytes as they are.
 */
package app.data.convert;

import android.util.Base64;

import java.nio.charset.Charset;

public final class Base64Codec2 implements Base64Codec
{

    @Override
    public String encode(String data)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] encodedData = data.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodedData, "(this as java.lang.String).getBytes(charset)");
        // DEFAULT adds line breaks, so encode("hi") gives "aGk=" followed by a newline.
        byte[] encoded = Base64.encode(encodedData, Base64.DEFAULT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encoded, "Base64.encode(data.toByteArray(), Base64.DEFAULT)");
        return new String(encoded, charset);
    }

    @Override
    public String decode(String encodedData)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encodedData, "encodedData");
        byte[] decoded = Base64.decode(encodedData, Base64.DEFAULT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decoded, "Base64.decode(encodedData, Base64.DEFAULT)");
        // Bytes that are not valid UTF-8 become replacement characters, so use decodeBytes for
        // binary data.
        return new String(decoded, kotlin.text.Charsets.UTF_8);
    }

    @Override
    public byte[] decodeBytes(String encodedData)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encodedData, "encodedData");
        byte[] decoded = Base64.decode(encodedData, Base64.NO_WRAP);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decoded, "Base64.decode(encodedData, Base64.NO_WRAP)");
        return decoded;
    }
}
