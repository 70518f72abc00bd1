package com.velrono.data.server.entity;

import java.util.List;

/**
 * A user's answer to one question of a homework (a topic may hold several questions).
 */
public class HomeworkAnswer {
    public long questionId;
    public long topicId;
    /**
     * The answer is a list, so one question can carry several answers.
     */
    public List<String> answer;
}
