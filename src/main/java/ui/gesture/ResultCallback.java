package ui.gesture;

/**
 * 通用结果回调接口，支持成功、取消与错误。
 */
public interface ResultCallback {
    /**
     * 操作成功完成时回调。
     * @param resultMessage 结果描述或数据
     */
    void onSuccess(String resultMessage);

    /**
     * 操作被取消时回调。
     * @param reason 取消原因描述
     */
    void onCancel(String reason);

    /**
     * 操作出错时回调。
     * @param errorCode 错误码
     * @param errorMessage 错误描述
     * @param throwable 异常堆栈
     */
    void onError(int errorCode, String errorMessage, Throwable throwable);
}
