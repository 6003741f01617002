package app.data.convert;

import android.util.Base64;

import java.nio.charset.Charset;

public final class Base64Codec2 implements Base64Codec
{

    @Override
    public String encode(String data)
    {
        k.o.b.q.e(data, "data");
        Charset charset = k.v.a.a;
        byte[] encodedData = data.getBytes(charset);
        k.o.b.q.d(encodedData, "(this as java.lang.String).getBytes(charset)");
        byte[] encoded = Base64.encode(encodedData, Base64.DEFAULT);
        k.o.b.q.d(encoded, "Base64.encode(data.toByteArray(), Base64.DEFAULT)");
        return new String(encoded, charset);
    }

    @Override
    public String decode(String encodedData)
    {
        k.o.b.q.e(encodedData, "encodedData");
        byte[] decoded = Base64.decode(encodedData, Base64.DEFAULT);
        k.o.b.q.d(decoded, "Base64.decode(encodedData, Base64.DEFAULT)");
        return new String(decoded, k.v.a.a);
    }

    @Override
    public byte[] decodeBytes(String encodedData)
    {
        k.o.b.q.e(encodedData, "encodedData");
        byte[] decoded = Base64.decode(encodedData, Base64.NO_WRAP);
        k.o.b.q.d(decoded, "Base64.decode(encodedData, Base64.NO_WRAP)");
        return decoded;
    }
}
