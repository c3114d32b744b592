/*
 * Immutable holder of one page value, kept as the given string.
 */
package event;

/**
 * 订单状态变化，page 为订单列表要切到的页
 */
public class OrderChangeEvent {
    private String page;

    public OrderChangeEvent(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
