/*
 * Maps its single DEFAULT scheme to Tink's AES256_GCM key template; the lookup throws
 * GeneralSecurityException if that template is not registered.
 */
package crypto;

import com.google.crypto.tink.KeyTemplate;

import java.security.GeneralSecurityException;

public class KeySchemes {

    public enum KeyTemplates {
        DEFAULT;

        public KeyTemplate toKeyTemplate() throws GeneralSecurityException {
            return com.google.crypto.tink.KeyTemplates.get("AES256_GCM");
        }
    }
}
