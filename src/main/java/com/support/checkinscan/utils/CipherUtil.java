package com.support.checkinscan.utils;

import android.util.Base64;
import android.util.Log;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Envelope for the encrypted server calls. Each instance holds one random AES-256 key.
 * encryptAES seals the payload with AES/GCM under a fresh 12-byte IV and returns the ciphertext
 * alone (Base64); the key, the IV and the 16-byte GCM tag are read with getKey/getIV/getTag
 * (Base64 each), joined as key:iv:tag and RSA-encrypted (RSA/ECB/PKCS1Padding) with the server
 * public key given to setPublic. The server answers under the same AES key, with its own IV:
 * the reply's data is Base64 of iv (12 bytes) + ciphertext + tag, which decryptAES opens.
 */
public class CipherUtil {

    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKeySpec aesKey;
    private byte[] iv;
    private byte[] tag;
    private PublicKey publicKey;

    public CipherUtil() {
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        aesKey = new SecretKeySpec(key, "AES");
    }

    /**
     * Encrypts the text with this instance's key and a new IV. The IV and tag of this call are
     * the ones getIV and getTag return afterwards.
     */
    public String encryptAES(String plain) {
        try {
            iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(TAG_LENGTH * 8, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            tag = Arrays.copyOfRange(sealed, sealed.length - TAG_LENGTH, sealed.length);
            return Base64.encodeToString(Arrays.copyOf(sealed, sealed.length - TAG_LENGTH), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES/GCM unavailable", e);
        }
    }

    /**
     * Opens a reply sealed by the server under this instance's key. A reply that does not open
     * (another key, changed bytes) is reported as a JSONException, as unreadable reply data.
     */
    public String decryptAES(String data) throws JSONException {
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, new GCMParameterSpec(TAG_LENGTH * 8, raw, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(raw, IV_LENGTH, raw.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new JSONException("reply data could not be decrypted: " + e);
        }
    }

    /**
     * Takes the server key as the server sends it: PEM, or bare Base64 of the X.509 key. A value
     * that is not a key (e.g. the session's "empty" default) leaves no key set.
     */
    public void setPublic(String serverPublicKey) {
        try {
            String body = serverPublicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            publicKey = null;
            Log.e("CipherUtil", "no server public key: " + e);
        }
    }

    public byte[] RSAEncrypt(String plain) throws NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        try {
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("setPublic was not given a valid server key", e);
        }
        return cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
    }

    public String getKey() {
        return Base64.encodeToString(aesKey.getEncoded(), Base64.NO_WRAP);
    }

    public String getIV() {
        return Base64.encodeToString(iv, Base64.NO_WRAP);
    }

    public String getTag() {
        return Base64.encodeToString(tag, Base64.NO_WRAP);
    }
}
