/*
 * Singleton holding the state of one class. init reads an EduLauncher from the intent,
 * instantiates its plugin, builds the services from the launcher's uid and name, and creates one
 * component per ComponentType, each initialized with a shared map of five services; mInited marks
 * the set as complete. login joins suite, chat and whiteboard and does nothing before init. uninit
 * takes the components down and nulls the services but keeps launcher and plugin, which restart
 * reuses to launch the next lesson.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.taillight.TailLightComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.im.MessageService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

import java.util.EnumMap;
import java.util.Map;

/**
 * The class in progress: the launcher it was entered with, the host app's plugin, the room's
 * services and the components built on them. EduActivity inits it with its intent, logs into the
 * room and uninits it when the class is left.
 */
public class Edu {
    private static final String TAG = "LC:Edu";
    public static final Edu INSTANCE = new Edu();

    /**
     * Public and writable; true only between a successful init and the next uninit, and login and
     * uninit both return early while it is false.
     */
    public boolean mInited;
    private EduLauncher launcher;
    private ILivePlugin livePlugin;
    private SuiteService suiteService;
    private MediaService mediaService;
    private MessageService messageService;
    private WhiteboardService whiteboardService;
    private InteractiveService interactiveService;
    private ClassRoomService classRoomService;
    private CourseService courseService;
    /**
     * EnumMap iterates in ComponentType declaration order, so uninit takes components down in the
     * order they were created.
     */
    private final Map<ComponentType, BaseComponent> components = new EnumMap<>(ComponentType.class);

    private Edu() {
    }

    /**
     * False when the intent carries no launcher (nothing to enter) or its plugin can't be made.
     */
    public boolean init(Context context, Intent intent) {
        // A null intent, a missing extra or an extra of another type all reach the false branch
        // below.
        Object extra = intent == null ? null : intent.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        if (!(extra instanceof EduLauncher)) {
            CLog.error(TAG, "init without a launcher");
            return false;
        }
        // The check comes after the launcher is validated, so a bad intent leaves a running class
        // untouched, while a good one tears the previous class down before anything is replaced.
        if (mInited) {
            uninit();
        }
        launcher = (EduLauncher) extra;
        try {
            // getPluginClass must name a class with an accessible no-argument constructor;
            // otherwise init returns false with launcher already replaced and mInited false.
            livePlugin = launcher.getPluginClass().newInstance();
        } catch (Exception e) {
            CLog.error(TAG, "plugin: " + e);
            return false;
        }
        ViewLayout.refresh(context);

        long uid = launcher.getAppUid();
        String name = launcher.getAppUsername();
        suiteService = new SuiteService(uid, name);
        mediaService = new MediaService();
        messageService = new MessageService(uid, name);
        whiteboardService = new WhiteboardService();
        interactiveService = new InteractiveService();
        classRoomService = new ClassRoomService();
        // CourseService receives the same SuiteService instance that goes into the map below, so
        // both work on one suite object.
        courseService = new CourseService(launcher, suiteService);

        // Interactive, classroom and course services are not put in this map; they are reachable
        // only through Edu's getters.
        Map<ServiceType, Object> services = new EnumMap<>(ServiceType.class);
        services.put(ServiceType.Suite, suiteService);
        services.put(ServiceType.Media, mediaService);
        services.put(ServiceType.Whiteboard, whiteboardService);
        services.put(ServiceType.Message, messageService);
        services.put(ServiceType.Launcher, launcher);
        // createComponent never returns null, so every ComponentType ends up with an entry; an
        // exception from a component's init leaves this method with mInited still false.
        for (ComponentType type : ComponentType.values()) {
            BaseComponent component = createComponent(context, type);
            component.init(services);
            components.put(type, component);
        }
        // Set only after every component is in place, so login and getComponent callers see the
        // complete set.
        mInited = true;
        CLog.info(TAG, "init " + launcher);
        return true;
    }

    /**
     * Mic, Camera, Courseware and TailLight are built with the Context, the rest without; any type
     * without its own case falls to default and gets a TailLightComponent.
     */
    private static BaseComponent createComponent(Context context, ComponentType type) {
        switch (type) {
            case Mic:
                return new MicComponent(context);
            case RoomChat:
                return new RoomChatComponent();
            case Assistant:
                return new AssistantComponent();
            case Conversation:
                return new ConversationComponent();
            case Notice:
                return new NoticeComponent();
            case Camera:
                return new CameraComponent(context);
            case AnswerCard:
                return new AnswerCardComponent();
            case ViewState:
                return new ViewStateComponent();
            case Whiteboard:
                return new WhiteboardComponent();
            case Signal:
                return new SignalComponent();
            case Goods:
                return new GoodsComponent();
            case Quality:
                return new QualityComponent();
            case Ad:
                return new AdComponent();
            case Share:
                return new ShareComponent();
            case Rank:
                return new RankComponent();
            case Courseware:
                return new CoursewareComponent(context);
            case TeacherInfo:
                return new TeacherInfoComponent();
            case TailLight:
            default:
                return new TailLightComponent(context);
        }
    }

    /**
     * Joins the room, its chat and the whiteboard.
     */
    public void login() {
        if (!mInited) {
            return;
        }
        // Calling login again repeats all three calls, which is how updateEduToken makes a new
        // token take effect at once.
        suiteService.join();
        messageService.login();
        whiteboardService.login();
    }

    /**
     * Returns null before init and after uninit, since uninit clears the map.
     */
    public BaseComponent getComponent(ComponentType type) {
        return components.get(type);
    }

    /**
     * The app's new token; taken at once (the chat logs in again) or at the next login.
     */
    public void updateEduToken(boolean immediately, String token) {
        // launcher must have been set by an earlier init, or this throws NullPointerException;
        // with immediately true but no class inited, login returns at once and the token waits for
        // the next login.
        launcher.setAppToken(token);
        if (immediately) {
            login();
        }
    }

    /**
     * Enters another lesson of the course: the launcher with its ids goes through launch() again.
     */
    public void restart(Context context, long sid, long subSid, long lessonId) {
        // Uninit runs first, so the launch that follows goes through a fresh init; the launcher
        // object is reused and, besides its context, only sid, subSid and lessonId change, so uid,
        // name and token carry over.
        uninit();
        launcher.setContext(context).setSid(sid).setSubSid(subSid).setLessonId(lessonId);
        launcher.launch();
    }

    /**
     * Takes the components down and drops the services; the launcher and plugin stay for the
     * host's last calls (onLiveExit) and restart.
     */
    public void uninit() {
        if (!mInited) {
            return;
        }
        // Components are taken down before the services are nulled, so each component's uninit can
        // still reach the services through the getters.
        for (BaseComponent component : components.values()) {
            component.uninit();
        }
        components.clear();
        // Only references are dropped here; from now until the next init the service getters
        // return null.
        suiteService = null;
        mediaService = null;
        messageService = null;
        whiteboardService = null;
        interactiveService = null;
        classRoomService = null;
        courseService = null;
        mInited = false;
        CLog.info(TAG, "uninit");
    }

    /**
     * Keeps its last value after uninit, so restart and the host's final calls still find it.
     */
    public EduLauncher getLauncher() {
        return launcher;
    }

    public ILivePlugin getLivePlugin() {
        return livePlugin;
    }

    public SuiteService getSuiteService() {
        return suiteService;
    }

    public MediaService getMediaService() {
        return mediaService;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public WhiteboardService getWhiteboardService() {
        return whiteboardService;
    }

    public InteractiveService getInteractiveService() {
        return interactiveService;
    }

    public ClassRoomService getClassRoomService() {
        return classRoomService;
    }

    public CourseService getCourseService() {
        return courseService;
    }
}
