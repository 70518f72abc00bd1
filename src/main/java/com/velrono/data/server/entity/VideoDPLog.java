/*
 * Play or download record for one video, built on `BaseEntity`. It holds goods, course, lesson and
 * resource ids, start and end positions, speed, start time and lengths, plus integer codes whose
 * constant groups match the record type, completion status and video source that the field
 * comments describe.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

public class VideoDPLog extends BaseEntity {
    /**
     * The value of `TYPE_PLAY_DOWNLOAD` equals the bitwise OR of the other two type codes.
     */
    public static final int TYPE_PLAY = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_PLAY_DOWNLOAD = 3;

    public static final int VIDEO_PLAY_UNFINISHED = 0;
    public static final int VIDEO_PLAY_FINISHED = 1;

    public static final int VIDEO_SRC_NORMAL = 0;
    public static final int VIDEO_SRC_WEIKE = 1;
    public static final int VIDEO_SRC_QUE_ANS = 2;
    public static final int VIDEO_SRC_WEIKE_KNOWLEDGE = 3;


    public int goods_id; // 商品id
    public int course_id; // 课程id
    @SerializedName("lesson_id")
    public int lessonId; // 课时id
    public int resourceId; //资源id
    public int product_id; // 购买id
    @SerializedName("start_position")
    public long startPosition; // 开始点
    public long position; // 结束点
    public float speed; // 播放速度
    @SerializedName("start_time")
    public long startTime; // 开始时间 毫秒
    public String classes; // 来源   列表页classes  微课secondCategory
    public int length; //时长
    public int play_length; //播放的时长
    public int status;   // 是否播放完成的状态
    public int type;   // 播放记录的类型
    public int video_src; //视频来源
    @SerializedName("tutor_type")
    public int tutorType; //课程直播类型，普通王牌直播
}
