package event;

/**
 * 消息有变化，消息列表重新加载
 */
public class MsgChangeEvent {
}
