package com.garlaren.teacherlive.listener;

import android.content.Intent;

/**
 * 获取OnActivityResult的返回接口
 */
public interface ActivityResultListener {
    /**
     * 结果
     */
    void result(int requestCode, Intent data);
}
