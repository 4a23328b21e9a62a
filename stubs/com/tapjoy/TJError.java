// Stand-in for the Tapjoy SDK: an error of a placement request.
package com.tapjoy;

public class TJError {
    public final String message;

    TJError(String message) {
        this.message = message;
    }
}
