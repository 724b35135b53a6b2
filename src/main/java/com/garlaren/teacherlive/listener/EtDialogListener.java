package com.garlaren.teacherlive.listener;

/**
 * Et的Dialog回调接口
 */
public interface EtDialogListener {
    /**
     * 获取输入的内容
     */
    void getContent(String content);
}
