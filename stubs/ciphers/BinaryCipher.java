// Stands in for a Tink-like AEAD primitive (ciphers.BinaryCipher): authenticated encryption with optional
// associated data. CipherFactory makes the one implementation, over the JDK's AES/GCM.
package ciphers;

import java.security.GeneralSecurityException;

public interface BinaryCipher {

    byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException;
}
