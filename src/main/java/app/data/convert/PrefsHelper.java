/*
 * Groups helpers for SharedPreferences and string crypto. They open plain or Jetpack Security
 * encrypted preference files, copy entries between files, build MD5 hex digests, and do
 * password-based AES encryption to and from uppercase hex. encrypt and decrypt each derive the key
 * from seed and salt with PBKDF2, so decrypt needs the same seed and salt that encrypt used.
 * hexToBytes is the inverse of encrypt's hex loop. No state is kept between calls.
 */
package app.data.convert;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Contains utility methods for encrypting and decrypting data
 */
public final class PrefsHelper
{

    /**
     * Create an encrypted shared prefs instance, or null before API 23
     */
    public static final SharedPreferences createEncryptedPrefs(Context context, String prefsName)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        // Below API 23 this returns null rather than a plain file, so callers must handle null.
        if ( Build.VERSION.SDK_INT < 23 )
        {
            return null;
        }
        try
        {
            try
            {
                // The file is named "secure-" plus prefsName, so "settings" becomes
                // "secure-settings". The master key is created on first use and reused after that.
                // Keys are encrypted with AES256-SIV and values with AES256-GCM.
                return EncryptedSharedPreferences.create("secure-" + prefsName,
                        androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC),
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            }
            catch (KeyStoreException exp)
            {
                // Rethrown to the outer catch, which treats it like any other failure.
                throw exp;
            }
        }
        catch (Throwable thrown)
        {
            // sneakyThrow never returns; the throw keyword lets the method end without a return.
            // Checked failures from create or getOrCreate escape undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens a regular, private shared preferences instance
     */
    public static final SharedPreferences openPrefs(Context context, String prefsName)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        // Mode 0 is Context.MODE_PRIVATE; the file is created once an editor commits to it.
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        return prefs;
    }

    /**
     * Return a string of the md5 hash of the [origStr] string.
     */
    public static final String md5Hex(String origStr)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origStr, "origStr");
        try
        {
            // Every Java platform must provide MD5, so the catch below wraps a failure that should
            // not occur.
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "java.security.MessageDigest.getInstance(\"MD5\")");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = origStr.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            digest.update(bytes);
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte messageByte : messageDigest) {
                // Masking with 255 turns the signed byte into 0 to 255 before formatting, so -1
                // gives "ff" and 10 gives "0a". The 16 digest bytes make 32 lowercase characters,
                // and Locale.US keeps the digits ASCII.
                String hex = String.format(Locale.US, "%02x", Arrays.copyOf(new Object[]{Integer.valueOf(messageByte & 255)}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(locale, format, *args)");
                hexString.append(hex);
            }
            return hexString.toString();
        }
        catch (NoSuchAlgorithmException nsae)
        {
            throw new RuntimeException(nsae);
        }
    }

    /**
     * Migrates preferences from one data source to the other and clears the old one
     */
    public static final void migratePrefs(SharedPreferences oldPrefs, SharedPreferences newPrefs)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldPrefs, "oldPrefs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPrefs, "newPrefs");
        Map old = oldPrefs.getAll();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(old, "old");
        // An empty source is left alone, so nothing is written or cleared.
        if (!old.isEmpty()) {
            SharedPreferences.Editor editor = newPrefs.edit();
            Iterator<Map.Entry<String, ?>> iterator = old.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ?> entry = iterator.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                // Each value is copied with the putter for its runtime type; values of any other
                // type are skipped. Keys already in newPrefs are overwritten, and other keys there
                // are kept.
                if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Number) value).longValue());
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof java.util.Set) {
                    // getAll only returns string sets as Set values, which is why this cast holds.
                    editor.putStringSet(key, (java.util.Set<String>) value);
                }
            }
            // The new file is committed before the old one is cleared, so the values are written
            // before they are removed from the source.
            editor.commit();
            oldPrefs.edit().clear().commit();
        }
    }

    public static final byte[] hexToBytes(String str)
    {
        // Each pair of hex characters becomes one byte, so "3cff" gives 60 and -1. An odd trailing
        // character is ignored, case does not matter, and a non-hex pair throws
        // NumberFormatException.
        byte[] bytes = new byte[(str.length() / 2)];
        int n = bytes.length;
        for (int i = 0; i < n; i++)
        {
            int start = i * 2;
            int end = start + 2;
            String hexPair = str.substring(start, end);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hexPair, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            bytes[i] = (byte) Integer.valueOf(hexPair, 16).intValue();
        }
        return bytes;
    }

    public static final SecretKey deriveKey(String seed, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        char[] hmm = seed.toCharArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hmm, "(this as java.lang.String).toCharArray()");
        // PBKDF2 with 1000 iterations and a 256-bit output; the same seed and salt always give the
        // same key.
        PBEKeySpec keySpec = new PBEKeySpec( hmm, salt, 1000, /* 256/8 */ 32 * 8);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey keyTmp = keyFactory.generateSecret(keySpec);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyTmp, "keyFactory.generateSecret(keySpec)");
        // The derived bytes are rewrapped as an AES key, since the factory's key carries the
        // PBKDF2 algorithm name.
        return new SecretKeySpec(keyTmp.getEncoded(), "AES");
    }

    /**
     * Encrypts a string with a simple password and a given salt and returns it as upper case hex
     *
     * @param seed the password to encrypt with
     * @param salt the salt to use
     * @param cleartext the cleartext to encrypt
     */
    public static final String encrypt(String seed,
                                       byte[] salt,
                                       String cleartext)
            throws InvalidKeyException,
                NoSuchAlgorithmException,
                InvalidKeySpecException,
                BadPaddingException,
                IllegalBlockSizeException,
                NoSuchPaddingException
    {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seed, "seed");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(salt, "salt");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cleartext, "cleartext");
            SecretKey keyTmp = deriveKey(seed, salt);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] clear = cleartext.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clear, "(this as java.lang.String).getBytes(charset)");
            // Bare "AES" leaves mode and padding to the provider default. decrypt uses the same
            // name, so both sides must run with the same default.
            Cipher cipher = Cipher.getInstance("AES");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keyTmp);
            byte[] encrypted = cipher.doFinal(clear);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encrypted, "cipher.doFinal(clear)");
            StringBuilder resultBuilder = new StringBuilder(encrypted.length * 2);
            for (byte it : encrypted) {
                // High nibble then low nibble, each masked to 0 to 15 so negative bytes work: byte
                // -1 gives "FF" and 60 gives "3C". The output is twice as long as the ciphertext.
                int i = (it >> 4) & 15;
                resultBuilder.append("0123456789ABCDEF".charAt(i));
                i = it & 15;
                resultBuilder.append("0123456789ABCDEF".charAt(i));
            }
            String result = resultBuilder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
            return result;
    }

    /**
     * Decrypts a hex string with a simple password and a given salt
     *
     * @param seed the password to decrypt with
     * @param salt the salt to use
     * @param encrypted the encrypted cleartext
     */
    public static final String decrypt(String seed,
                                       byte[] salt,
                                       String encrypted)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException
    {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seed, "seed");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(salt, "salt");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encrypted, "encrypted");
            SecretKey keyTmp = deriveKey(seed, salt);
            // Reverses encrypt's hex encoding; odd or non-hex input is handled as in hexToBytes.
            byte[] enc = hexToBytes(encrypted);
            Cipher cipher = Cipher.getInstance("AES");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keyTmp);
            byte[] result = cipher.doFinal(enc);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "cipher.doFinal(encrypted)");
            // The plaintext bytes are read as UTF-8, mirroring encrypt.
            return new String(result, kotlin.text.Charsets.UTF_8);
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
