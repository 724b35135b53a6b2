package com.garlaren.teacherlive.listener;

/**
 * 发表评论的回调接口
 */
public interface InputCommentListener {
    /**
     * 发表评论的输入内容
     */
    void sendComment(String content);
}
