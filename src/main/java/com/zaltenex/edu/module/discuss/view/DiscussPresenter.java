/*
 * Feeds the discussion view from several sources. A chat listener filters messages through
 * DiscussMessageList before they reach the view, a suite listener parses the pinned top message
 * from JSON, and an interactive listener tracks the membership of three groups. EventBus handlers
 * on the main thread react to text-input closes, page switches, assistant state, the teacher's
 * discussion toggle, mic and camera state, free-room state and class state. Each of these results
 * is cached in fields, so attachView can replay the full state onto a newly attached view, while
 * pushes made with no view attached only update the cache. destroy unregisters the three
 * listeners.
 */
package com.zaltenex.edu.module.discuss.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.edu.module.discuss.model.DiscussMessageList;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 描述: 讨论区Presenter
 */
public class DiscussPresenter extends EventPresenter implements DiscussContract.Presenter {
    private static final String TAG = "DiscussPresenter";

    private EduLauncher launcher;
    private RoomChatComponent chatComponent;
    /**
     * The chat listener's callbacks pass messages through this list, and its return values decide
     * what reaches the view.
     */
    private DiscussMessageList messageList;
    private ViewStateComponent viewStateComponent;
    private GoodsComponent goodsComponent;

    // 第一组互动人数
    private int firstGroupCount = 0;
    // 第二组互动人数
    private int secondGroupCount = 0;
    // 第三组互动人数
    private int thirdGroupCount = 0;
    /**
     * A group is active when its uid list is non-empty or its update reported haveStudent;
     * thirdGroupActive relies on the default false.
     */
    private boolean firstGroupActive = false;
    private boolean secondGroupActive = false;
    private boolean thirdGroupActive;
    private boolean roomFree = false;

    // 顶置信息
    private String topNickname = "";
    private String topContent = "";

    private String inputMessage;

    private DiscussContract.View view;
    private RoomChatListener chatListener;
    private SuiteService suiteService;
    private InteractiveService interactiveService;
    private SuiteListenerImpl suiteListener;
    private InteractiveListener interactiveListener;
    private AssistantComponent assistantComponent;

    /**
     * Both flags are true unless the latest mic or camera event reported Disable;
     * resetClassPermission clears them.
     */
    private boolean micEnabled = false;
    private boolean cameraEnabled = false;
    private MicComponent micComponent;
    private CameraComponent cameraComponent;
    // 上麦状态
    private MicState micState;

    public DiscussPresenter(EduLauncher launcher, RoomChatComponent chatComponent, ViewStateComponent viewStateComponent,
                            SuiteService suiteService, InteractiveService interactiveService, GoodsComponent goodsComponent,
                            AssistantComponent assistantComponent, MicComponent micComponent, CameraComponent cameraComponent) {
        this.launcher = launcher;
        this.viewStateComponent = viewStateComponent;
        this.goodsComponent = goodsComponent;
        this.chatComponent = chatComponent;
        this.suiteService = suiteService;
        this.interactiveService = interactiveService;
        this.assistantComponent = assistantComponent;
        this.micComponent = micComponent;
        this.cameraComponent = cameraComponent;

        this.chatComponent.addListener(chatListener = new RoomChatListenerImpl() {
            @Override
            public void onReceiveMessage(Message message) {
                // Only messages the list accepts reach the view; removal is gated the same way.
                if (messageList.add(message)) {
                    if (view != null) {
                        view.addMessage(message);
                    }
                }
            }

            @Override
            public void onRemoveMessage(Message message) {
                if (messageList.remove(message)) {
                    if (view != null) {
                        view.removeMessage(message);
                    }
                }
            }

            @Override
            public void onReceiveMessages(List<Message> messages) {
                // The view receives the list returned by addAll, not the raw batch.
                messages = messageList.addAll(messages);
                if (view != null) {
                    view.setMessages(messages, false);
                }
            }

            @Override
            public void onChatEnableChanged(boolean enabled) {
                if (view != null) {
                    view.setChatEnabled(enabled);
                }
            }
        });
        messageList = new DiscussMessageList(launcher.getAppUid());

        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onTopMessageUpdate(String topMessage) {
                // A null or empty payload clears both fields to empty strings, and the view is
                // then given those empty values.
                if (!StringUtils.isEmpty(topMessage)) {
                    Gson gson = new Gson();
                    TopMsgBean topMsgBean = gson.fromJson(topMessage, TopMsgBean.class);
                    topNickname = topMsgBean.getNickname();
                    topContent = topMsgBean.getContent();
                } else {
                    topNickname = "";
                    topContent = "";
                }
                if (view != null) {
                    view.showTopMessage(topNickname, topContent);
                }
            }
        });

        this.interactiveService.addListener(interactiveListener = new InteractiveListenerImpl() {
            @Override
            public void onFirstGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent) {
                // Because && binds tighter than ||, this reads (uidList non-empty) || haveStudent.
                // For example, a null list with haveStudent true makes the group active with a
                // count of 0.
                firstGroupActive = uidList != null && uidList.length > 0 || haveStudent;
                firstGroupCount = uidList != null ? uidList.length : 0;
                refreshCounts();
            }

            @Override
            public void onSecondGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent) {
                secondGroupActive = uidList != null && uidList.length > 0 || haveStudent;
                secondGroupCount = uidList != null ? uidList.length : 0;
                refreshCounts();
            }

            @Override
            public void onThirdGroupUpdate(long[] uidList, boolean haveNew, boolean haveStudent, boolean activeThisTime) {
                thirdGroupCount = uidList != null ? uidList.length : 0;
                thirdGroupActive = uidList != null && uidList.length > 0 || haveStudent;
                refreshCounts();
            }
        });
    }

    /**
     * this.view is set first because the helpers below only push when a view is attached. The
     * messages are cleared before setMessages so the new view is rebuilt from the cached list.
     */
    @Override
    public void attachView(DiscussContract.View view) {
        this.view = view;
        updateAssistantState(this.assistantComponent.getAssistantState());
        refreshInputMessage();
        refreshCounts();
        this.view.setFreeRoomState(roomFree, launcher.isAutoPlay());
        this.view.setTimestamp(launcher.getAppUid());
        this.view.clearMessages();
        this.view.setMessages(messageList.getMessages(), false);
        updateDiscussPanel(viewStateComponent.getPortraitPage());
        this.view.showTopMessage(topNickname, topContent);
        // Mic and camera state are replayed only if at least one is enabled, and micState only
        // once a mic event has arrived.
        if (micEnabled || cameraEnabled) {
            this.view.updateMicCameraState(micEnabled, cameraEnabled);
        }
        if (micState != null) {
            this.view.updateMicState(micState);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.chatComponent.removeListener(chatListener);
        this.suiteService.removeListener(suiteListener);
        suiteListener = null;
        chatListener = null;
        this.interactiveService.removeListener(interactiveListener);
        interactiveListener = null;
    }

    private void refreshInputMessage() {
        // A null input is normalised to an empty string before it is pushed.
        if (inputMessage == null) {
            inputMessage = "";
        }
        if (view != null) {
            view.setInputMessage(inputMessage);
        }
    }

    private void refreshCounts() {
        if (view != null) {
            // For example, counts of 3, 0 and 2 with only the first group active give live true
            // and a count of 5. The goods component receives the same pair even when no view is
            // attached.
            view.updateDiscussCount(firstGroupActive || secondGroupActive || thirdGroupActive, firstGroupCount + secondGroupCount + thirdGroupCount);
        }
        if (goodsComponent != null) {
            boolean isDiscussViewShow = firstGroupActive || secondGroupActive || thirdGroupActive;
            goodsComponent.updateDiscussCount(isDiscussViewShow, firstGroupCount + secondGroupCount + thirdGroupCount);
        }
    }

    @Override
    public void setDiscussEnabled(boolean enabled) {
        // The view is rebuilt, with append true, only when setFilterEnabled returns true.
        if (messageList.setFilterEnabled(enabled) && view != null) {
            view.clearMessages();
            view.setMessages(messageList.getMessages(), true);
        }
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        // The mapping here is: enabled false calls openMic, and enabled true calls closeMic.
        if (!enabled) {
            micComponent.openMic();
        } else {
            micComponent.closeMic();
        }
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
        cameraComponent.setCameraFacing(enabled);
    }

    @Override
    public void resetClassPermission() {
        // A fixed permission event is posted and both local flags are cleared; the view is not
        // updated directly here.
        EventBus.getDefault().post(new OnClassPermissionChangedEvent(true, true, false, 0L, ""));
        micEnabled = false;
        cameraEnabled = false;
    }

    private void updateAssistantState(AssistantState assistantState) {
        if (view != null) {
            // LOADING gives status (false, true) and disables the assistant. FAIL gives status
            // (true, false) and disables it. SUCCESS passes the tip visibility with true and uses
            // the state's enabled flag. Any other state skips this block, and a null state also
            // skips updateAssistantState.
            if (assistantState.getState() == ServiceState.LOADING) {
                view.setAssistantStatus(false, true);
                view.setAssistantEnabled(false);
            } else if (assistantState.getState() == ServiceState.FAIL) {
                view.setAssistantStatus(true, false);
                view.setAssistantEnabled(false);
            } else if (assistantState.getState() == ServiceState.SUCCESS) {
                view.setAssistantStatus(assistantState.isTipVisible(), true);
                view.setAssistantEnabled(assistantState.isEnabled());
            }

            if (assistantState.getState() != null) {
                view.updateAssistantState(assistantState.getState(), launcher.isShowChat());
            }
        }
    }

    private void updateDiscussPanel(PortraitPage portraitPage) {
        if (view != null) {
            if (portraitPage == PortraitPage.Discuss) {
                view.showPanel();
            } else {
                view.hidePanel();
            }
        }
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        // Only input closed from the Discuss page is handled here.
        if (event.getPage() != PortraitPage.Discuss) {
            return;
        }
        // The text is kept even when nothing is sent. For example, confirming "hi" when
        // sendMessage returns false leaves "hi" in inputMessage, and refreshInputMessage pushes it
        // back to the view.
        inputMessage = event.getText();
        if (event.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
            if (chatComponent.sendMessage(event.getText())) {
                inputMessage = "";
                if (view != null) {
                    view.clearInputMessage();
                }
            }
        }
        refreshInputMessage();
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        updateDiscussPanel(event.getPage());
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        updateAssistantState(event.getState());
    }

    public void onEventMainThread(OnDiscussTeacherEvent event) {
        setDiscussEnabled(event.enabled);
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        // Any state other than Disable counts as enabled. The state is cached so attachView can
        // replay it.
        this.micEnabled = (event.getMicState() != MicState.Disable);
        this.micState = event.getMicState();
        if (view != null) {
            view.updateMicCameraState(micEnabled, cameraEnabled);
            view.updateMicState(event.getMicState());
        }
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        this.cameraEnabled = (event.getState() != CameraState.Disable);
        if (this.view != null) {
            view.updateMicCameraState(micEnabled, cameraEnabled);
        }
    }

    public void onEventMainThread(RoomFreeEvent event) {
        // The flag is cached so a view attached later gets the same state.
        this.roomFree = event.roomFree;
        if (view != null) {
            view.setFreeRoomState(event.roomFree, launcher.isAutoPlay());
        }
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        // Only a state other than On, with mic or camera enabled, triggers the reset. Because the
        // reset clears both flags, further such events post nothing until a mic or camera event
        // enables one of them again.
        if (event.getClassState() != ClassState.On && (micEnabled || cameraEnabled)) {
            resetClassPermission();
        }
    }
}
