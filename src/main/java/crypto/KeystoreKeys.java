/*
 * Creates and checks the Android Keystore master key that KeystoreCipher uses. keySpec is built
 * once at class load as a 256-bit key for both encryption and decryption under a fixed alias.
 * ensureKey validates a spec, looks up its alias in the keystore and generates the key only when
 * it is absent, returning the alias either way, so repeated calls reuse one key.
 */
package crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import codec.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

@RequiresApi(Build.VERSION_CODES.M)
public final class KeystoreKeys {

    /**
     * Starts empty and is reassigned in the static block; static initialisers run in source order,
     * so keySpec is built first, but provider is set before any method here can be called from
     * outside.
     */
    private static String provider = "";
    static final String keystoreType = StringDecoder.decodeString(new byte[]{}, "");
    static final String keyAlgorithm = StringDecoder.decodeString(new byte[]{}, "");
    @NonNull
    public static final KeyGenParameterSpec keySpec = buildKeySpec(StringDecoder.decodeString(new byte[]{}, ""));

    static {
        provider = StringDecoder.decodeString(new byte[]{}, "");
    }


    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String masterKeyAlias) {
        // The key may serve both encryption and decryption; validateSpec later requires exactly
        // this purpose pair.
        return new KeyGenParameterSpec.Builder(masterKeyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decodeString(new byte[]{}, ""))
                .setEncryptionPaddings(StringDecoder.decodeString(new byte[]{}, ""))
                .setKeySize(256)
                .build();
    }

    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keyGenParameterSpec) throws GeneralSecurityException, IOException {
        // Validation comes first so an unsuitable spec throws IllegalArgumentException before the
        // keystore is touched.
        validateSpec(keyGenParameterSpec);
        String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
        // A key is generated only when the alias is missing, so an existing key is never replaced.
        if (!keyExists(keystoreAlias)) {
            generateKey(keyGenParameterSpec);
        }
        return keyGenParameterSpec.getKeystoreAlias();
    }

    private static void validateSpec(KeyGenParameterSpec keyGenParameterSpec) {
        // Any size other than 256 bits is rejected; for example a 128-bit spec throws with 128 in
        // the message.
        if (keyGenParameterSpec.getKeySize() != 256) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, "") + keyGenParameterSpec.getKeySize() + StringDecoder.decodeString(new byte[]{}, ""));
        }
        if (keyGenParameterSpec.getBlockModes().equals(new String[]{StringDecoder.decodeString(new byte[]{}, "")})) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, "") + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // Purposes must equal the encrypt and decrypt pair exactly: a spec with only
        // PURPOSE_ENCRYPT, or with an extra purpose, fails.
        if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, "") + keyGenParameterSpec.getPurposes());
        }
        if (keyGenParameterSpec.getEncryptionPaddings().equals(new String[]{StringDecoder.decodeString(new byte[]{}, "")})) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, "") + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec masterKeySpec) throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decodeString(new byte[]{}, ""), provider);
        // The spec carries the alias, key size, block modes and paddings, so init takes all of
        // them from it.
        keyGenerator.init(masterKeySpec);
        keyGenerator.generateKey();
    }

    private static boolean keyExists(@NonNull String reference) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(provider);
        // A KeyStore must be loaded before it can be queried; passing null loads it without
        // reading any input stream.
        keyStore.load(null);
        return keyStore.containsAlias(reference);
    }
}
