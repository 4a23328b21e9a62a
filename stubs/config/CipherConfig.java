// Stands in for a Tink-like keyset configuration (config.CipherConfig). build() makes a fresh 256-bit AES
// key, kept in memory only: the key template (there is one), the keystore names and the master key URI are
// taken but not used, so nothing is written to preferences or wrapped by the Android keystore.
// toConfig() hands the key to CipherFactory.create.
package config;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import crypto.KeySchemes;

public class CipherConfig {
    private final SecretKey key;

    private CipherConfig(SecretKey key) {
        this.key = key;
    }

    public SecretKey toConfig() {
        return key;
    }

    public static class CipherConfigBuilder {

        public CipherConfigBuilder setKeyTemplate(KeySchemes.KeyTemplate template) {
            return this;
        }

        public CipherConfigBuilder withAndroidKeystore(Context context, String keysetName, String prefFileName) {
            return this;
        }

        public CipherConfigBuilder setMasterKeyUri(String masterKeyUri) {
            return this;
        }

        public CipherConfig build() throws GeneralSecurityException {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            return new CipherConfig(generator.generateKey());
        }
    }
}
