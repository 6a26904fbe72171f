package com.sellafen.app.bean;

/**
 * The server's RSA public key, used to encrypt the payment password before sending it.
 */
public class RsaBean extends Basebean {

    /**
     * Kept as text; no key object is built here.
     */
    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }
}
