// Stand-in for the Pangle SDK's error table: a short message for each code that the interaction ad
// loader passes, and the code as text for any other.
package de;

public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case -3:
                return "No ad in the response";
            case -4:
                return "The ad is not valid";
            case -6:
                return "The ad view could not be made";
            default:
                return String.valueOf(code);
        }
    }
}
