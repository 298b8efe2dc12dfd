package ui.gesture;

import android.view.ViewGroup;

/**
 * 容器提供者接口，用于获取承载 UI 的根容器。
 */
public interface ContainerProvider {
    /**
     * 返回根 ViewGroup 容器。
     * @return 根容器 ViewGroup
     */
    ViewGroup getContainer();
}
