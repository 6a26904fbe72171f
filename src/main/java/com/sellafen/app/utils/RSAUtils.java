package com.sellafen.app.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the public key the server hands out: the callers encrypt pay passwords and ID numbers
 * with it and send the result Base64-encoded.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Reads a public key given as Base64 of its X.509 (SubjectPublicKeyInfo) encoding.
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Base64.DEFAULT accepts line breaks in the key text.
        byte[] encoded = Base64.decode(publicKeyStr, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * Encrypts the bytes with the public key (PKCS#1 v1.5 padding); the input must fit in one
     * block, i.e. at most key size / 8 - 11 bytes.
     */
    public static byte[] encryptDataPublic(byte[] data, PublicKey publicKey) throws Exception {
        // A fresh Cipher per call, as Cipher objects keep state. PKCS#1 padding is random, so
        // equal inputs give different outputs.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With a 2048-bit key: at most 245 input bytes, 256 output bytes.
        return cipher.doFinal(data);
    }
}
