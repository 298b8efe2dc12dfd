package ui.gesture;

/**
 * 任务接口
 */
public interface Task {

    /**
     * 启动任务。
     */
    void start();

    /**
     * 取消任务。
     */
    void cancel();
}
