/*
 * The kinds of classroom component. Each component reports its own kind through
 * BaseComponent.getType.
 */
package com.zaltenex.edu.base.component;

/**
 * The classroom's components.
 */
public enum ComponentType {
    Mic,
    RoomChat,
    Assistant,
    Conversation,
    Notice,
    Camera,
    AnswerCard,
    ViewState,
    Whiteboard,
    Signal,
    Goods,
    Quality,
    Ad,
    Share,
    Rank,
    Courseware,
    TeacherInfo,
    TailLight
}
