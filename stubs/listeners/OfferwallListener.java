// Stand-in for the offerwall SDK: what it tells the app about its offerwall.
package listeners;

import errors.OfferwallError;

public interface OfferwallListener {
    void onAvailabilityChanged(boolean available);

    boolean onEvent(int type, int value, boolean handled);

    void onFailure(OfferwallError error);

    void onOfferwallReady();

    void onError(OfferwallError error);

    void onOfferwallClosed();
}
