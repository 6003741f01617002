/*
 * Stores typed settings in SharedPreferences and encrypts string values of a fixed set of keys
 * with a seed taken from the package name's MD5 hex digest plus a per-install salt. On
 * construction it loads the salt. On first run it creates the salt instead and rewrites any values
 * of those keys that were stored in the older, salt-free format. putAll sends each PropertyValue
 * to its typed editor call and encrypts the listed strings. The getters go through getPreference,
 * and getString decrypts listed keys with the same seed and salt.
 */
package com.calreren.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import lib.crypto.random.impl.SeededRandom
import app.dialog.PreferenceStore
import app.dialog.PropertyValue
import app.data.convert.PrefsHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Construction can perform synchronous disk writes through commit, both for the new salt and for
 * migrated values.
 */
class JGOSharedPreferencesSettingsDatabase(
    private val context: Context,
    private val sharedPrefs: SharedPreferences,
) : PreferenceStore {

    /**
     * Holds 32 bytes and never changes after init, and every encrypt and decrypt of a listed key
     * uses it. If crypto_salt is removed, the next construction treats stored values as the old
     * format.
     */
    private val salt: ByteArray

    companion object {
        /**
         * Only String values under these keys are encrypted; a Boolean, Int, Long or Float under
         * one of these names is stored as given.
         */
        val encryptedKeys = setOf(
            "preview_apikey",
            "preview_consoleKey",
            "name",
            "session_key"
        )
    }

    init {
        // The salt is stored as Base64 with NO_WRAP. A missing entry is what triggers both salt
        // creation and the migration below.
        val saltB64 = sharedPrefs.getString("crypto_salt", null)
        var existingSalt: ByteArray? = if (saltB64 != null) {
            Base64.decode(saltB64, Base64.NO_WRAP)
        } else null

        if (existingSalt == null) {
            val random = SecureRandom()
            existingSalt = ByteArray(32)
            random.nextBytes(existingSalt)
            val newSaltB64 = Base64.encodeToString(existingSalt, Base64.NO_WRAP)
            // commit runs before migration, so the salt is on disk before any value encrypted with
            // it is written.
            sharedPrefs.edit().putString("crypto_salt", newSaltB64).commit()

            // No salt stored yet: values written with the seed-only key are decrypted and stored again with the new salt
            val seed = try {
                val md = MessageDigest.getInstance("MD5")
                val md5Bytes = md.digest(context.packageName.toByteArray(charset("UTF-8")))
                val sb = StringBuilder()
                for (b in md5Bytes) {
                    sb.append(String.format(Locale.US, "%02x", b.toInt() and 0xff))
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }

            var previousEncrypted = mutableMapOf<String, PropertyValue>()

            for (key in encryptedKeys) {
                val encB64 = sharedPrefs.getString(key, null)
                if (encB64 != null) {
                    // In the old format, the AES key is 16 bytes drawn from SeededRandom after
                    // seeding it with the digest's hex text, with no salt involved.
                    val seedBytes = seed.toByteArray(charset("UTF-8"))
                    val random = SeededRandom()
                    random.setSeed(seedBytes)
                    val keyArray = ByteArray(16)
                    random.nextBytes(keyArray)

                    val secretKeySpec = SecretKeySpec(keyArray, "AES")

                    val decrypted = try {
                        // Old values are parsed as hex pairs, so "0aff" gives bytes 0x0a and 0xff.
                        // An odd trailing character is ignored, and a non-hex pair throws and
                        // lands in the catch.
                        val encBytes = ByteArray(encB64.length / 2) { i ->
                            val byteStr = encB64.substring(i * 2, i * 2 + 2)
                            byteStr.toInt(16).toByte()
                        }
                        val cipher = Cipher.getInstance("AES")
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
                        val decBytes = cipher.doFinal(encBytes)
                        String(decBytes, charset("UTF-8"))
                    } catch (e: Exception) {
                        ""
                    }
                    // A failed decryption yields "", and encrypt turns that into null, so the loop
                    // below removes that key.
                    val reEncrypted = encrypt(existingSalt, decrypted)
                    previousEncrypted[key] = PropertyValue.StringValue(reEncrypted)
                }
            }

            val editor = sharedPrefs.edit()
            for ((key, value) in previousEncrypted) {
                // The cast holds because the loop above only ever stores StringValue.
                val v = (value as PropertyValue.StringValue).value
                if (v != null) editor.putString(key, v) else editor.remove(key)
            }
            editor.commit()
        }

        salt = existingSalt
    }

    /**
     * All entries go out in one synchronous commit, so they are on disk when this returns. A
     * PropertyValue whose value is null removes its key.
     */
    @SuppressLint("ApplySharedPref")
    override fun putAll(map: Map<String, PropertyValue>) {
        val editor = sharedPrefs.edit()
        for ((key, value) in map) {
            when (value) {
                is PropertyValue.BooleanValue -> {
                    val v = value.value
                    if (v != null) editor.putBoolean(key, v) else editor.remove(key)
                }
                is PropertyValue.IntValue -> {
                    val v = value.value
                    if (v != null) editor.putInt(key, v) else editor.remove(key)
                }
                is PropertyValue.LongValue -> {
                    val v = value.value
                    if (v != null) editor.putLong(key, v) else editor.remove(key)
                }
                is PropertyValue.StringValue -> {
                    val v = value.value
                    if (v != null) {
                        // If encryption throws, encrypt returns "" and that blank string is what
                        // gets stored.
                        if (encryptedKeys.contains(key)) {
                            editor.putString(key, encrypt(salt, v))
                        } else {
                            editor.putString(key, v)
                        }
                    } else {
                        editor.remove(key)
                    }
                }
                is PropertyValue.FloatValue -> {
                    val v = value.value
                    if (v != null) editor.putFloat(key, v) else editor.remove(key)
                }
            }
        }
        editor.commit()
    }

    override fun getBoolean(key: String): Boolean? = getPreference(
        getter = SharedPreferences::getBoolean,
        key = key,
        defaultValue = false,
    )

    override fun getLong(key: String): Long? = getPreference(
        getter = SharedPreferences::getLong,
        key = key,
        defaultValue = 0L,
    )

    override fun getInt(key: String): Int? = getPreference(
        getter = SharedPreferences::getInt,
        key = key,
        defaultValue = 0,
    )

    /**
     * The NaN default is never returned, because getPreference checks contains first.
     */
    override fun getFloat(key: String): Float? = getPreference(
        getter = SharedPreferences::getFloat,
        key = key,
        defaultValue = Float.NaN,
    )

    override fun getString(key: String): String? {
        val raw = getPreference(
            getter = SharedPreferences::getString,
            key = key,
            defaultValue = null,
        ) ?: return null
        // A blank stored value for a listed key reads as null, which covers the "" that encrypt
        // stores on failure. A decryption failure returns "" instead.
        if (encryptedKeys.contains(key)) {
            if (raw.isNotBlank()) {
                val seed = PrefsHelper.md5Hex(context.packageName)
                return try {
                    PrefsHelper.decrypt(seed, salt, raw)
                } catch (e: Exception) {
                    ""
                }
            }
            return null
        }
        return raw
    }

    /**
     * Null or empty input returns null. putAll filters out null before calling, so only the
     * migration relies on this to drop values.
     */
    private fun encrypt(salt: ByteArray, value: String?): String? {
        if (!value.isNullOrEmpty()) {
            val seed = PrefsHelper.md5Hex(context.packageName)
            return try {
                PrefsHelper.encrypt(seed, salt, value)
            } catch (e: Exception) {
                ""
            }
        }
        return null
    }

    private fun <T> getPreference(
        getter: SharedPreferences.(key: String, defaultValue: T) -> T,
        key: String,
        defaultValue: T,
    ): T? {
        // Checking contains first lets a stored false, 0 or NaN differ from an absent key. A value
        // stored under another type throws ClassCastException and reads as null.
        return if (sharedPrefs.contains(key)) {
            try {
                sharedPrefs.getter(key, defaultValue)
            } catch (ex: ClassCastException) {
                null
            }
        } else {
            null
        }
    }
}
