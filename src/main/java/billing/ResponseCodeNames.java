/*
 * Maps integer response codes 1 through 17 to fixed upper-case name strings through one static,
 * stateless lookup method.
 */
package billing;

/**
 * Class for retrieving names of various response codes
 */
public final class ResponseCodeNames {

    /**
     * The code is compared with each value in turn until one matches, so codeToName(9) fails eight
     * checks and returns "BILLING_ERROR".
     */
    public static String codeToName(int code) {
        if (code == 1)
            return "CLIENT_NOT_READY";
        if (code == 2)
            return "CLIENT_DISCONNECTED";
        if (code == 3)
            return "PRODUCT_NOT_EXIST";
        if (code == 4)
            return "CONSUME_ERROR";
        if (code == 5)
            return "CONSUME_WARNING";
        if (code == 6)
            return "ACKNOWLEDGE_ERROR";
        if (code == 7)
            return "ACKNOWLEDGE_WARNING";
        if (code == 8)
            return "FETCH_PURCHASED_PRODUCTS_ERROR";
        if (code == 9)
            return "BILLING_ERROR";
        if (code == 10)
            return "USER_CANCELED";
        if (code == 11)
            return "SERVICE_UNAVAILABLE";
        if (code == 12)
            return "BILLING_UNAVAILABLE";
        if (code == 13)
            return "ITEM_UNAVAILABLE";
        if (code == 14)
            return "DEVELOPER_ERROR";
        if (code == 15)
            return "ERROR";
        if (code == 16)
            return "ITEM_ALREADY_OWNED";
        if (code == 17)
            return "ITEM_NOT_OWNED";

        // Any code outside 1 to 17, such as 0, a negative value or 18, yields the four-letter text
        // "null" rather than a null reference.
        return "null";
    }
}
