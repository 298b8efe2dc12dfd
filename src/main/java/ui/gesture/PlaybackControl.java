package ui.gesture;

/**
 * 媒体播放回调接口。
 */
public interface PlaybackControl {

    /**
     * 播放进度更新回调。
     * @param position 当前位置
     */
    void onProgress(long position);

    /**
     * 播放总时长回调。
     * @param duration 总时长
     */
    void onDuration(long duration);

    /**
     * 播放开始回调。
     */
    void onStart();

    /**
     * 播放倍速变化回调。
     * @param speed 当前倍速
     */
    void onSpeedChange(float speed);

    /**
     * 拖动进度回调。
     * @param timeMs 目标时间
     */
    void onSeek(long timeMs);

    /**
     * 播放结束回调。
     */
    void onStop();
}
