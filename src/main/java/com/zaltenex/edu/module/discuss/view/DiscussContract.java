/*
 * Declares the MVP contract for the discussion area. View lists everything the presenter pushes:
 * chat enablement, input text, the message list, the interaction count, assistant status, mic and
 * camera state, the pinned message and the free-room state. Presenter adds mic, camera,
 * discussion-filter and class-permission actions to the generic presenter. View is package-private
 * while Presenter is public.
 */
package com.zaltenex.edu.module.discuss.view;

import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * 描述: 讨论区MVP
 */
public class DiscussContract {
    interface View extends IView<DiscussContract.Presenter> {
        void setChatEnabled(boolean enabled);

        void setInputMessage(String inputMessage);

        void clearInputMessage();

        void addMessage(Message message);

        void removeMessage(Message message);

        void clearMessages();

        /**
         * DiscussPresenter passes false after clearing or when a batch of messages arrives, and
         * true when rebuilding after a filter change.
         */
        void setMessages(List<Message> messages, boolean append);

        /**
         * DiscussPresenter sets live when any of the three interaction groups is active, and count
         * to the sum of the three group sizes.
         */
        void updateDiscussCount(boolean live, int count);

        void updateAssistantState(ServiceState state, boolean isOpen);

        void showPanel();

        void hidePanel();

        /**
         * DiscussPresenter passes its micEnabled and cameraEnabled flags, in that order.
         */
        void updateMicCameraState(boolean hasPermission, boolean hasOpenPermission);

        void updateMicState(MicState state);

        void showTopMessage(String nickname, String content);

        /**
         * The parameter is named uid; DiscussPresenter passes the launcher's app uid.
         */
        void setTimestamp(long uid);

        void setAssistantEnabled(boolean enabled);

        void setAssistantStatus(boolean success, boolean finish);

        /**
         * DiscussPresenter passes launcher.isAutoPlay() as the second argument.
         */
        void setFreeRoomState(boolean isRoomFree, boolean isPlayBack);
    }

    public interface Presenter extends IPresenter<DiscussContract.View> {
        void setMicEnabled(boolean enabled);

        void setCameraEnabled(boolean enabled);

        void setDiscussEnabled(boolean enabled);

        void resetClassPermission();
    }
}
