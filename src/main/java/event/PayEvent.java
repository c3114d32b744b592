/*
 * Immutable holder of a payment result code and a message, both strings as passed in.
 */
package event;

/**
 * 支付结果，resultCode "1" 为支付成功
 */
public class PayEvent {
    private String resultCode;
    private String msg;

    public PayEvent(String resultCode, String msg) {
        this.resultCode = resultCode;
        this.msg = msg;
    }

    public String getResultCode() {
        return resultCode;
    }
}
