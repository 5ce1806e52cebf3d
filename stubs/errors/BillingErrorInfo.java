// Stand-in for the billing connector's error report (the connector library's BillingResponse): the
// response code and debug message of a failed billing call, as handed to the BillingListener.
package errors;

public final class BillingErrorInfo {
    public final String debugMessage;
    public final int responseCode;

    public BillingErrorInfo(String debugMessage, int responseCode) {
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "BillingErrorInfo{responseCode=" + responseCode + ", debugMessage='" + debugMessage + "'}";
    }
}
