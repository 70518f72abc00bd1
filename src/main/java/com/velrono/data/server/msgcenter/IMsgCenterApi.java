package com.velrono.data.server.msgcenter;

import rx.Observable;

/**
 * Message-center calls. Each Observable variant wraps one blocking request, while fetchMessageBody
 * performs the request directly on the caller's thread and throws instead of emitting an error.
 */
public interface IMsgCenterApi {

    /**
     * 获取用户弹框消息列表
     */
    Observable<MessageListRes> getPopMessageList(long uid, String token);

    /**
     * 查询消息体内容
     */
    Observable<MessageListRes> getMessageBody(long msgId, long uid, String token);

    /**
     * 检查用户是否有新的消息未读
     *
     * @param mtypelist 消息类型列表，提交时以逗号拼接
     */
    Observable<UnReadMsgRes> checkUnreadMessages(long uid, String token, int... mtypelist);

    /**
     * 获取用户消息列表
     *
     * @param uid       用户id
     * @param token     用户token
     * @param msgType   消息类型
     * @param lastMsgId 上一页最后一条消息id,大于0时才提交
     * @param rows      返回记录条数,大于0时才提交
     */
    Observable<MessageListRes> getUserMessageList(long uid, String token, int msgType, long lastMsgId, int rows);

    /**
     * 获取用户消息公告
     *
     * @param uid   用户id
     * @param token 用户token
     */
    Observable<MessageGongGaoRes> getBulletin(long uid, String token, int gid);

    /**
     * 标记用户消息已读
     *
     * @param uid         用户id
     * @param token       用户token
     * @param msgIdAppend 消息id列表，逗号分割,例："145,146"
     */
    Observable<BaseResponse> markMessagesRead(long uid, String token, String msgIdAppend);

    /**
     * 查询消息内容
     *
     * @param msgId 消息ID
     * @param uid   用户id
     * @param token 用户token
     */
    MessageListRes fetchMessageBody(long msgId, long uid, String token) throws Exception;

}
