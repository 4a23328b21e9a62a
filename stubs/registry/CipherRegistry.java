// Stands in for a Tink-like primitive registry (registry.CipherRegistry). The JDK's AES/GCM needs no
// registering, so register() only checks that the JDK offers it.
package registry;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class CipherRegistry {

    public static void register() throws GeneralSecurityException {
        Cipher.getInstance("AES/GCM/NoPadding");
    }
}
