package ui.gesture;

/**
 * 触发回调接口。
 */
public interface TriggerCallback {
    /**
     * 触发时调用。
     */
    void onTrigger();
}
