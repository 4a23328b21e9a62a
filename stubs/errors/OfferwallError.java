// Stand-in for the offerwall SDK: an error it reports.
package errors;

public class OfferwallError {
    private final String errorMessage;

    public OfferwallError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
