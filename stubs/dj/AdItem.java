// Stand-in for the Pangle SDK: one loaded ad, valid until it expires.
package dj;

public class AdItem {
    private final long expiresAtMillis;

    public AdItem(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }

    public boolean isValid() {
        return System.currentTimeMillis() < expiresAtMillis;
    }
}
