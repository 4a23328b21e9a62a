/*
 * Encrypts and decrypts strings with a Tink AEAD primitive whose keyset is kept in the app's
 * shared preferences and wrapped by an Android Keystore master key. getInstance builds one shared
 * instance; the constructor registers the AEAD config, makes sure the master key exists through
 * KeystoreKeys, then loads or creates the keyset. encrypt turns UTF-8 text into Base64 ciphertext
 * and decrypt reverses it, both bound to optional associated data.
 */
package crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import codec.StringDecoder;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import codec.Base64Codec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RequiresApi(Build.VERSION_CODES.M)
public class KeystoreCipher {

    /**
     * Lazily created shared instance, read and written only inside the synchronized getInstance.
     */
    private static KeystoreCipher instance;
    private static final String versionTag = StringDecoder.decodeString(new byte[]{}, "");
    private static final String marker = StringDecoder.decodeString(new byte[]{}, "");
    private final String packageName;
    private final Aead cipher;

    /**
     * Synchronized so concurrent first calls build just one instance; if the constructor throws,
     * instance stays null and the next call tries again.
     */
    public static synchronized KeystoreCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new KeystoreCipher(context);
        }
        return instance;
    }

    private KeystoreCipher(final Context context) throws GeneralSecurityException, IOException {
        // Registration has to happen before AeadFactory.getPrimitive so the AEAD key types are
        // known to Tink.
        AeadConfig.register();
        packageName = context.getPackageName();
        // The master key has to exist in the keystore before the keyset manager uses its URI to
        // wrap the keyset.
        final String masterKeyAlias = KeystoreKeys.ensureKey(KeystoreKeys.keySpec);
        // Preference file and key names end with the package name, so each app package gets its
        // own keyset entry.
        cipher = AeadFactory.getPrimitive(new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeySchemes.KeyTemplates.DEFAULT.toKeyTemplate())
                .withSharedPref(context,
                        StringDecoder.decodeString(new byte[]{}, "") + context.getPackageName(),
                        StringDecoder.decodeString(new byte[]{}, "") + context.getPackageName())
                .withMasterKeyUri(StringDecoder.decodeString(new byte[]{}, "") + masterKeyAlias)
                .build().getKeysetHandle());
    }

    public String encrypt(final String message, final String associatedData) throws GeneralSecurityException {
        byte[] plainBytes = (message).getBytes(StandardCharsets.UTF_8);
        byte[] aad = null;
        // Null and empty associated data both become a null AAD, so a value encrypted with "" also
        // decrypts with null, but any non-empty value must match exactly.
        if (!TextUtils.isEmpty(associatedData)) {
            aad = associatedData.getBytes(StandardCharsets.UTF_8);
        }
        byte[] ciphertext = cipher.encrypt(plainBytes, aad);
        return Base64Codec.encode(ciphertext);
    }

    public String decrypt(final String encrypted, final String associatedData) throws GeneralSecurityException {
        byte[] ciphertext = Base64Codec.decode(encrypted, 0);
        byte[] aad = null;
        if (!TextUtils.isEmpty(associatedData)) {
            aad = associatedData.getBytes(StandardCharsets.UTF_8);
        }

        // Throws GeneralSecurityException when the ciphertext was altered or the associated data
        // differs from what encrypt used.
        final ByteBuffer buff = ByteBuffer.wrap(cipher.decrypt(ciphertext, aad));
        return StandardCharsets.UTF_8.decode(buff).toString();
    }
}
