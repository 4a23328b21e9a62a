// Stands in for a Tink-like primitive factory (factory.CipherFactory). create() gives an AES/GCM cipher over
// the key: a random 12-byte IV is put before each ciphertext, the tag is 128 bits, aad is used when non-null.
package factory;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import ciphers.BinaryCipher;

public class CipherFactory {
    private static final int IV_BYTES = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static BinaryCipher create(SecretKey key) {
        return new BinaryCipher() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
                byte[] iv = new byte[IV_BYTES];
                RANDOM.nextBytes(iv);
                byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv, aad).doFinal(plaintext);
                byte[] out = Arrays.copyOf(iv, IV_BYTES + body.length);
                System.arraycopy(body, 0, out, IV_BYTES, body.length);
                return out;
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
                if (ciphertext.length < IV_BYTES + TAG_BITS / 8) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                byte[] iv = Arrays.copyOf(ciphertext, IV_BYTES);
                return cipher(Cipher.DECRYPT_MODE, key, iv, aad)
                        .doFinal(ciphertext, IV_BYTES, ciphertext.length - IV_BYTES);
            }
        };
    }

    private static Cipher cipher(int mode, SecretKey key, byte[] iv, byte[] aad) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(TAG_BITS, iv));
        if (aad != null) {
            cipher.updateAAD(aad);
        }
        return cipher;
    }
}
