/*
 * Adapts one YYMedia engine instance to the AudioEngine interface for a multi-party audio channel,
 * and turns the engine's callbacks into calls on avContext and on registered AudioStateListener
 * objects. The expected order is bindMediaService, then prepareMedia to configure and start the
 * engine, then startAudio to join, stopAudio to leave, and unprepare to tear the engine down. The
 * first startAudio prepares and connects, and later calls rejoin. mediaConfigs, the audio profile
 * fields and localPlayerEnabled are kept across these calls and applied again on the next prepare
 * or role change. Engine status codes pass through updateConnectState into connectState, while
 * speaker callbacks keep remoteUids and localSpeakActive, which pushSeatUids merges into one uid
 * array. Several callbacks are posted to the main thread handler, but status codes and speaker
 * updates are handled on whatever thread the engine calls from.
 */
package app.audio.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.polly.mobile.mediasdk.AudioStats;
import com.polly.mobile.mediasdk.IPInfo;
import com.polly.mobile.mediasdk.KAudioSdkRtmpStreamStateInfo;
import com.polly.mobile.mediasdk.LiveTranscodingCallback;
import com.polly.mobile.mediasdk.LocalAudioStats;
import com.polly.mobile.mediasdk.MediaChannelInfo;
import com.polly.mobile.mediasdk.MediaCrossPlatformApi;
import com.polly.mobile.mediasdk.MsEnableMicRes;
import com.polly.mobile.mediasdk.MsMicSeat;
import com.polly.mobile.mediasdk.MsMicSeats;
import com.polly.mobile.mediasdk.OnAudioStatsListener;
import com.polly.mobile.mediasdk.OnLocalAudioStatsListener;
import com.polly.mobile.mediasdk.OnMediaConfigsCallback;
import com.polly.mobile.mediasdk.OnMsMicSeatChangeListener;
import com.polly.mobile.mediasdk.YYMedia;
import com.polly.mobile.util.AppSubType;
import com.polly.mobile.util.AppType;
import com.polly.mobile.util.ExtraLongKey;
import com.polly.mobile.util.PlayerRole;
import com.polly.mobile.util.SessionType;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAudioFrameObserver;
import sg.bigo.opensdk.api.IStatisticsManager;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.impl.ChannelManager;
import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.api.impl.EntityTransverter;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.rtm.IpInfo;
import sg.bigo.opensdk.utils.Log;
import sg.bigo.opensdk.utils.PrintUtils;

import app.audio.channel.info.JoinInfo;
import app.audio.channel.join.JoinParams;
import app.audio.channel.join.PkParams;
import app.audio.common.MainThreadExecutor;
import app.audio.common.TelephonyHelper;
import app.audio.stats.report.IntStatsReport;
import app.audio.stats.report.StatsReport;
import app.base.device.DeviceInfoHelper;
import app.base.net.status.NetworkTypeHelper;

/**
 * Serves as both the engine's data listener and its connection status listener; prepareMedia
 * registers this instance on the engine for both roles.
 */
public class AudioServiceImpl implements AudioEngine,
        YYMedia.SdkDataListener,
        YYMedia.OnMediaConnectionStatusListener {
    public static final String TAG = Constants.a(AudioServiceImpl.class);
    public IAVContext avContext;
    public Context context;
    /**
     * Set by startAudio only after prepareChannel succeeds, and cleared only by unprepare.
     * stopAudio leaves it true, so a start after a stop goes through rejoinChannel.
     */
    public boolean started;
    /**
     * Holds the last value given to enableLocalAudioPlayer. prepareMedia, markClientRole and
     * startPk apply it again, and stopAudio resets it to true.
     */
    public boolean localPlayerEnabled = true;
    public ChannelConfig config;
    /**
     * Listeners are only added in this class, never removed. Each one is told whether connectState
     * became 2 whenever updateConnectState reports a change.
     */
    public final Set<AudioStateListener> stateListeners = new HashSet<AudioStateListener>();
    /**
     * When true, pushSeatUids puts the local uid first in the array, ahead of remoteUids.
     */
    public boolean localSpeakActive = false;
    /**
     * Replaced as a whole by setRemoteUids on each speaker callback. Because it is a Set, a uid
     * reported twice in one callback is stored once.
     */
    public Set<Long> remoteUids = new HashSet<>();
    /**
     * 0 after construction and after stopAudio. updateConnectState moves it among 1 to 4, and 2 is
     * the only value reported to listeners as connected.
     */
    public int connectState = 0;
    public YYMedia mediaEngine;

    /**
     * Stored so that prepareMedia can send the pair again after an earlier setAudioProfile call.
     * prepareMedia may overwrite audioScenario with 1.
     */
    public int audioProfile = 7; // AudioProfileType.AUDIO_PROFILE_UNKONOWN
    public int audioScenario = 7; // AudioScenarioType.AUDIO_SCENARIO_UNKONOWN
    /**
     * Stops the karaoke and effect status listeners from being registered twice. prepareMedia and
     * unprepare clear both flags, so the next mixing or effect call registers again.
     */
    public boolean karaokeListenerSet = false;
    public boolean effectListenerSet = false;

    /**
     * Keeps the application context for later system service lookups but gives the caller's
     * context to the engine. The sub type chosen here depends only on Constants.d; prepareMedia
     * sets it again and also takes config.videoEnabled into account.
     */
    public AudioServiceImpl(Context context, IAVContext avContext, @NonNull ChannelConfig config) {
        this.avContext = avContext;
        this.config = config;
        this.context = context.getApplicationContext();
        mediaEngine = new YYMedia(context, getAppType());
        mediaEngine.setAppSubType(Constants.d ? AppSubType.MultiConferenceParty : AppSubType.MultiConferencePartyAudio);
        Log.d(TAG, "AudioService create");
    }

    /**
     * Any non-zero state from the engine counts as speaking. The seat uid array is rebuilt and
     * pushed at once through pushSeatUids.
     */
    private void setLocalSpeakActive(int state) {
        localSpeakActive = state != 0;
        pushSeatUids();
    }

    @Override
    public void stopKaraoke() {
        mediaEngine.stopKaraoke();
    }

    @Override
    public boolean bindMediaService() {
        Log.c(TAG, "AudioService bindService.");
        // Returns true at once when the service is already up, which also skips registering the
        // transcoding, mic seat and config callbacks below. They are set only on a call that
        // actually performs the bind.
        if (mediaEngine.IsServiceOK()) {
            return true;
        }

        // The result is whatever bind returns. The lambda only logs once the service is bound, and
        // the callbacks below are registered whether or not bind succeeded.
        boolean res = mediaEngine.bind(() -> Log.c(TAG, "AudioService bindService onMediaServiceBound."));

        MediaCrossPlatformApi.instance().setLiveTranscodingCallback(transcodingCallback);
        MediaCrossPlatformApi.instance().setMicSeatChangeListener(micSeatListener);
        // Config updates pushed by the engine are merged into mediaConfigs, replacing earlier
        // entries with the same key. They are sent back to the engine on the next prepareMedia.
        MediaCrossPlatformApi.instance().setMediaConfigsCallback(new OnMediaConfigsCallback() {
            @Override
            public void onMediaConfigsUpdate(HashMap<Integer, Integer> configs) {
                mediaConfigs.putAll(configs);
            }
        });
        mediaEngine.setLogHandler(LogHandlerFactory.getLogHandler());
        return res;
    }

    public final AppType getAppType() {
        return AppType.MultiConference;
    }

    /**
     * Called before playEffect and preloadEffect so that effect status reaches avContext. The flag
     * limits registration to once per prepare cycle.
     */
    public final void registerAudioEffectListener() {
        if (!effectListenerSet) {
            mediaEngine.setAudioEffectFilePlayerStatusListener((inputId, state, errorCode) ->
                    notifyEffectPlayerStatus(inputId, state, errorCode));
            effectListenerSet = true;
        }
    }

    /**
     * Called by startAudioMixing. The listener passes state and error code to notifyKaraokeStatus,
     * and the flag limits registration to once per prepare cycle.
     */
    public final void registerKaraokeListener() {
        if (!karaokeListenerSet) {
            mediaEngine.setKaraokePlayerStatusListener(((state, errorCode) -> notifyKaraokeStatus(state, errorCode)));
            karaokeListenerSet = true;
        }
    }

    public final void registerSpeakerListeners() {
        // Registered on every prepareMedia. Local speak changes go to setLocalSpeakActive and
        // speaker lists with their count go to setRemoteUids; both end in pushSeatUids.
        mediaEngine.setLocalSpeakChangeListener(state -> setLocalSpeakActive(state));
        mediaEngine.setOnSpeakerChangeListener((speakers, count) -> setRemoteUids(speakers, count));
    }

    /**
     * Builds one array of active speakers: the local uid first when localSpeakActive, then
     * remoteUids in set iteration order. Example: local speaking with remoteUids {7, 9} gives size
     * 3 and either [config.uid, 7, 9] or [config.uid, 9, 7]. With nobody speaking the size is 0
     * and a null array is sent instead of an empty one.
     */
    public final void pushSeatUids() {
        int size = remoteUids.size() + (localSpeakActive ? 1 : 0);
        if (size <= 0) {
            avContext.a().a((long[]) null);
            return;
        }
        long[] uids = new long[size];
        int index = 0;
        if (localSpeakActive) {
            uids[0] = config.uid;
            index = 1;
        }
        for (Long uid : remoteUids) {
            uids[index] = uid;
            index++;
        }
        avContext.a().a(uids);
    }

    /**
     * Reads pkSession under the config lock, then calls the engine outside that lock. A missing
     * session or a sid of 0 means there is no pk channel to leave, so nothing is sent.
     */
    @Override
    public void leavePkChannel() {
        PkSession pkSession;
        synchronized (config) {
            pkSession = config.pkSession;
        }
        if (pkSession != null && pkSession.sid != 0) {
            Log.c(TAG, "AudioService stopPk sid -> " + pkSession.sid);
            mediaEngine.leavePkChannel(pkSession.sid);
        }
    }

    /**
     * Configures the engine for a group room session and starts it. It must run after
     * bindMediaService and before startAudio. It is the only place where the stored mediaConfigs
     * reach the engine and where startMedia is called.
     */
    @Override
    public void prepareMedia() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean logOpen = Constants.b;
        mediaEngine.setDebugMode(logOpen, logOpen ? 0x03 : -1);
        if (logOpen) {
            mediaEngine.initLog();
        }
        mediaEngine.setLogHandler(LogHandlerFactory.getLogHandler());
        // The lock keeps setMediaConfigs from replacing entries while keys and values are copied
        // into two parallel arrays; index i of types pairs with index i of values. An empty map
        // skips setConfigs entirely.
        synchronized (mediaConfigs) {
            if (mediaConfigs.size() > 0) {
                int[] types = new int[mediaConfigs.size()];
                int[] values = new int[mediaConfigs.size()];
                int index = 0;
                for (int type : mediaConfigs.keySet()) {
                    types[index] = type;
                    values[index] = mediaConfigs.get(type);
                    index++;
                }
                mediaEngine.setConfigs(types, values);
            }
        }
        mediaEngine.setSessionType(SessionType.Room);
        // When avContext.e().b().f is true, the scenario is forced to 1 before sending, overriding
        // any scenario given to setAudioProfile.
        if (avContext.e().b().f) {
            audioScenario = 1; // AudioScenarioType.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT
        }

        mediaEngine.pollyMedia_setAudioProfile(audioProfile, audioScenario, true);
        // Unlike the constructor, this picks the party sub type only when both Constants.d and
        // config.videoEnabled are true.
        mediaEngine.setAppType(getAppType(), Constants.d && config.videoEnabled ? AppSubType.MultiConferenceParty : AppSubType.MultiConferencePartyAudio);
        mediaEngine.setLiveVideoHost(config.isBroadcaster());
        mediaEngine.setProxy(false, 0, (short) 0);
        mediaEngine.setPlayerRole(config.isBroadcaster() ? PlayerRole.UserInteractive : PlayerRole.User);

        MediaCrossPlatformApi.instance().setLocalAudioStatsListener(localStatsListener);
        MediaCrossPlatformApi.instance().setAudioStatsListener(statsListener);

        // The local stream always starts unmuted here. markClientRole later applies
        // config.localAudioMuted when the role is 1.
        mediaEngine.muteMe(false);
        // Broadcasters keep the last player choice. Audience members always get the player
        // enabled, which also resets localPlayerEnabled to true.
        if (config.isBroadcaster()) {
            enableLocalAudioPlayer(localPlayerEnabled);
        } else {
            enableLocalAudioPlayer(true);
        }
        mediaEngine.setBluetoothManagementEnabled(config.isBroadcaster());
        mediaEngine.prepareBluetoothSpeaker(config.isBroadcaster());
        mediaEngine.setIsCaller(false);
        mediaEngine.setIsGroupCall(true);
        mediaEngine.enableVoipCall(false);
        mediaEngine.setCallAccepted(true);
        mediaEngine.enableCongAvoid(true);
        mediaEngine.enableAnyFrame(true);

        mediaEngine.enableCompactVoiceHeader(true);
        mediaEngine.fixCompactHeader(true);
        mediaEngine.switchToCallMode(true);
        // Echo cancellation follows the speakerphone state, read once from AudioManager at prepare
        // time.
        mediaEngine.enableAEC(audioManager.isSpeakerphoneOn());
        mediaEngine.changeSpeakerType();
        mediaEngine.enableMultiFrameSwitch(true);

        mediaEngine.setPlayerMaxCount(16);
        mediaEngine.setVadConfig(400, 800);
        mediaEngine.setLocalVadConfig(400, 800);
        mediaEngine.updatePeersNetworkType(NetworkTypeHelper.getNetworkType(context), 5);
        mediaEngine.setCountry(TelephonyHelper.getCountry(context));
        String networkOperator;
        // The operator is read under the TelephonyHelper class lock. Any exception falls back to
        // an empty operator string, so setOperator is always called.
        synchronized (TelephonyHelper.class) {
            try {
                networkOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
            } catch (Exception e) {
                e.printStackTrace();
                networkOperator = "";
            }
        }
        mediaEngine.setOperator(networkOperator, 1);
        mediaEngine.setEarPhoneSupport(config.headsetState == 0);
        mediaEngine.setSdkDataListener(this);
        mediaEngine.setMediaReadyListener(this);
        // Only broadcasters start recording before startMedia. Audience members start it later
        // through markClientRole with role 1, enableLocalAudio(true) or startRecord.
        if (config.isBroadcaster()) {
            mediaEngine.startRecord();
        }
        mediaEngine.startMedia();
        registerSpeakerListeners();

        // Cleared after startMedia so that the first effect or mixing call after this prepare
        // registers its status listener again.
        karaokeListenerSet = false;
        effectListenerSet = false;
        Log.d(TAG, "AudioService prepare isBroadcaster -> " + config.isBroadcaster());
    }

    @Override
    public int getConnectState() {
        return connectState;
    }

    /**
     * Stores the requested pair and applies it at once, with the same forced scenario rule as
     * prepareMedia. With avContext.e().b().f true, a call with scenario 3 stores and sends 1. It
     * returns 0 whatever the engine does.
     */
    @Override
    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        if (avContext.e().b().f) {
            audioScenario = 1; // AudioScenarioType.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT
        }
        Log.c(TAG, "setAudioProfile mAudioProfile: " + audioProfile + ",mAudioScenario: " + audioScenario);
        mediaEngine.pollyMedia_setAudioProfile(audioProfile, audioScenario, true);
        return 0;
    }

    @Override
    public int setVoiceChanger(int voiceChanger) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceChanger(voiceChanger);
    }

    @Override
    public void addMediaConfigs(Map<Integer, Integer> configs) {
        mediaConfigs.putAll(configs);
    }

    @Override
    public void setMediaConfigs(Map<Integer, Integer> configs) {
        // Replaces every stored entry under the map lock. Like addMediaConfigs, it has no effect
        // on a running engine until prepareMedia runs again.
        synchronized (mediaConfigs) {
            mediaConfigs.clear();
            mediaConfigs.putAll(configs);
        }
    }

    @Override
    public boolean isCommunicationModeEnabled() {
        return mediaEngine.isUseCommunicationMode();
    }

    @Override
    public int setVoiceReverb(int voiceReverb, int value) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceReverb(voiceReverb, value);
    }

    @Override
    public int setVoiceReverbPreset(int preset) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceReverbPreset(preset);
    }

    /**
     * Shared by the engine config callback, addMediaConfigs, setMediaConfigs, prepareMedia and
     * getAudioStatsString. Keys are config types and values their settings; prepareMedia sends
     * them to the engine as two parallel arrays.
     */
    public Map<Integer, Integer> mediaConfigs = new HashMap<>();

    @Override
    public int setLocalVoicePitch(double pitch) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoicePitch(pitch);
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return MediaCrossPlatformApi.instance().pollysdkSetAudioMixingPitch(pitch);
    }

    @Override
    public int setAudioFrameObserver(IAudioFrameObserver audioFrameObserver) {
        AudioFrameAdapter frameAdapter = audioFrameObserver == null ? null : new AudioFrameAdapter(audioFrameObserver);
        mediaEngine.setAudioFrameListener(frameAdapter);
        return 0;
    }

    @Override
    public int setNativeAudioFrameObserver(long audioFrameObserver) {
        return mediaEngine.setNativeAudioFrameListener(audioFrameObserver);
    }

    @Override
    public int setVoiceEqualization(int band, int gain) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceEqualization(band, gain);
    }

    @Override
    public int setVoiceEqualizerPreset(int preset) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceEqualizerPreset(preset);
    }

    @Override
    public void enableLocalAudioPlayer(boolean enable) {
        Log.c(TAG, "enableLocalAudioPlayer -> " + enable);
        localPlayerEnabled = enable;
        mediaEngine.mutePlayer(!enable);
    }

    @Override
    public void setUseCallMode(boolean useCallMode) {
        mediaEngine.setIsUseCallMode(useCallMode);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        Log.c(TAG, "AudioService muteAllRemoteAudioStreams muted -> " + mute);
        mediaEngine.muteAllRemoteAudioStreams(mute);
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean defaultMute) {
        Log.c(TAG, "AudioService setDefaultMuteAllRemoteAudioStreams muted -> " + defaultMute);
        mediaEngine.setDefaultMuteAllRemoteAudioStreams(defaultMute);
    }

    @Override
    public void enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if(volumeListener == null){
            volumeListener = new AudioVolumeListener();
            mediaEngine.setAudioVolumeInfoListener(volumeListener);
        }
        mediaEngine.pollyMedia_enableAudioVolumeIndication(interval, smooth, reportVad);
    }

    @Override
    public void setVolumeLevel(int level) {
        int micLevel = Math.min(400, Math.max(0, level));
        mediaEngine.setVolLevel(micLevel);
    }

    @Override
    public int setDefaultAudioRouteToSpeakerphone(boolean defaultToSpeaker) {
        return mediaEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        Log.c(TAG, "AudioService muteRemoteAudioStream uid -> " + uid + ", muted -> " + mute);
        mediaEngine.muteRemoteAudioStream(uid, mute);
    }

    @Override
    public void setMicVolume(int volume) {
        int micVolume = Math.min(400, Math.max(0, volume));
        mediaEngine.setMicVolume(micVolume);
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        Log.c(TAG, "AudioService muteLocalAudioStream muted -> " + mute);
        mediaEngine.muteMe(mute);
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        Log.c(TAG, "AudioService enableLocalAudio enabled -> " + enabled);
        if (enabled) {
            mediaEngine.startRecord();
        } else {
            mediaEngine.stopRecord();
        }
    }

    @Override
    public void sendMediaSideInfo(ByteBuffer data) {
        mediaEngine.sendMediaSideInfo(data);
    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback callback) {
        Log.c(TAG, "setBigoMediaSideCallback");
        MediaSideCallbackAdapter adapter = callback == null ? null : new MediaSideCallbackAdapter(callback);
        mediaEngine.setMediaSideCallback(adapter);
    }

    /**
     * Holds the callback through a WeakReference, so this adapter alone does not keep it
     * reachable. Once the callback is collected, incoming side info is dropped without notice, so
     * the caller must keep its own reference for as long as it wants the data.
     */
    public class MediaSideCallbackAdapter implements YYMedia.IMediaSideCallback {
        public WeakReference<BigoMediaSideCallback> callback = null;

        public MediaSideCallbackAdapter(BigoMediaSideCallback callback) {
            this.callback = new WeakReference<>(callback);
        }

        @Override
        public void onRecvMediaSideInfo(long uid, ByteBuffer data, int len) {
            if (callback.get() != null) {
                callback.get().onRecvMediaSideInfo(uid, data, len);
            }
        }
    }

    /**
     * Maps three engine codes onto connectState and reports whether one of them was seen. 901 sets
     * 2 and 904 sets 4. 903 sets 3 when the previous state was 2 or 4, and 1 otherwise: 901 then
     * 903 ends at 3, while 903 straight after stopAudio ends at 1. Any other code leaves
     * connectState alone and returns false.
     */
    public final boolean updateConnectState(int mediaState) {
        int lastState = connectState;
        boolean stateChanged = true;
        switch (mediaState) {
            case 901:
                connectState = 2;
                break;
            case 903:
                if (lastState == 2 || lastState == 4) {
                    connectState = 3;
                } else {
                    connectState = 1;
                }
                break;
            case 904:
                connectState = 4;
                break;
            default:
                stateChanged = false;
                break;
        }
        // A report is sent even when the value does not actually change, such as 901 arriving
        // twice. Each report carries the new state under the key stat.
        if (stateChanged) {
            IStatisticsManager chainStatsManager = avContext.r();

            StatsReport report = new IntStatsReport(19);
            report.put("stat", connectState);

            chainStatsManager.a(report);
        }
        return stateChanged;
    }

    @Override
    public double getEffectsVolume() {
        return mediaEngine.pollyMedia_getEffectsVolume();
    }

    @Override
    public int setEffectsVolume(double volume) {
        return mediaEngine.pollyMedia_setEffectsVolume(volume);
    }

    @Override
    public int setVolumeOfEffect(int inputId, double volume) {
        return mediaEngine.pollyMedia_setVolumeOfEffect(inputId, volume);
    }

    @Override
    public int playEffect(int inputId, String path, int repeatCount, double pitch, double pan, double gain, boolean publish, boolean loopClose) {
        registerAudioEffectListener();
        return mediaEngine.pollyMedia_playEffect(inputId, path, repeatCount, pitch, pan, gain, publish, loopClose);
    }

    @Override
    public int unloadEffect(int inputId) {
        return mediaEngine.pollyMedia_unloadEffect(inputId);
    }

    @Override
    public int pauseEffect(int inputId) {
        return mediaEngine.pollyMedia_pauseEffect(inputId);
    }

    @Override
    public int preloadEffect(int inputId, String path) {
        registerAudioEffectListener();
        return mediaEngine.pollyMedia_preloadEffect(inputId, path);
    }

    @Override
    public int pauseAllEffects() {
        return mediaEngine.pollyMedia_pauseAllEffects();
    }

    @Override
    public int resumeEffect(int inputId) {
        return mediaEngine.pollyMedia_resumeEffect(inputId);
    }

    @Override
    public int stopEffect(int inputId) {
        return mediaEngine.pollyMedia_stopEffect(inputId);
    }

    @Override
    public int resumeAllEffects() {
        return mediaEngine.pollyMedia_resumeAllEffects();
    }

    @Override
    public int stopAllEffects() {
        return mediaEngine.pollyMedia_stopAllEffects();
    }

    @Override
    public int getEffectFileDuration(int inputId) {
        return mediaEngine.pollyMedia_getEffectFileDuration(inputId);
    }

    @Override
    public int getEffectFilePlayPosition(int inputId) {
        return mediaEngine.pollyMedia_getCurrentEffectFilePlayPosition(inputId);
    }

    @Override
    public int setEffectFilePlayPosition(int inputId, int pos) {
        return mediaEngine.pollyMedia_setCurrentEffectFilePlayPosition(inputId, pos);
    }

    private void notifyEffectPlayerStatus(int inputId, int state, int errorCode) {
        avContext.a().a(inputId, state, errorCode);
    }

    @Override
    public void setInEarMonitoringVolume(int volume) {
        mediaEngine.pollyMedia_setInEarMonitoringVolume(volume);
    }

    @Override
    public void setInEarMonitoringVolumeRange(int min, int max) {
        mediaEngine.pollyMedia_setInEarMonitoringVolumeRange(min, max);
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        mediaEngine.pollyMedia_enableInEarMonitoring(enabled);
    }

    private void notifyKaraokeStatus(int state, int errorCode) {
        avContext.a().a(state, errorCode);
    }

    @Override
    public void startAudioMixing(String filepath, boolean loopback, boolean replace, int cycle) {
        registerKaraokeListener();
        mediaEngine.startKaraoke(filepath, 0, !loopback);
        if (cycle != 0) {
            mediaEngine.setKaraokeLoopcount(cycle);
        } else {
            Log.e(TAG, "AudioService startAudioMixing cycle num may error: " + cycle + " use default 1");
        }
    }

    @Override
    public void pauseAudioMixing() {
        mediaEngine.pauseKaraoke();
    }

    @Override
    public void resumeAudioMixing() {
        mediaEngine.resumeKaraoke();
    }

    @Override
    public void setKaraokeMixsendVolume(int volume) {
        mediaEngine.setKaraokeMixsendVolume(volume);
    }

    @Override
    public void setKaraokeVolume(int volume) {
        mediaEngine.setKaraokeVolume(volume);
    }

    @Override
    public void setKaraokePlayoutVolume(int volume) {
        mediaEngine.setKaraokePlayoutVolume(volume);
    }

    @Override
    public int getKaraokePlayoutVolume() {
        return mediaEngine.getKaraokePlayoutVolume();
    }

    @Override
    public int getKaraokeFileDuration() {
        return mediaEngine.getKaraokeFileDuration();
    }

    @Override
    public int getKaraokeCurrentPlayPosition() {
        return mediaEngine.getKaraokeCurrentPlayPosition();
    }

    @Override
    public int setKaraokeCurrentPlayPosition(int milliseconds) {
        return mediaEngine.setKaraokeCurrentPlayPosition(milliseconds);
    }

    @Override
    public void setFlagEnabled(boolean enabled) {

    }

    @Override
    public void setAudioQuality(int quality) {
        mediaEngine.setAudioQuality(quality);
    }

    @Override
    public void setStatId(int statId) {
        mediaEngine.setStatId(statId);
    }

    @Override
    public void insertGlobalRecvUdpPort(int uid, long port) {

    }

    @Override
    public void eraseGlobalRecvUdpPort(int uid) {

    }

    @Override
    public Map<Integer, Long> getGlobalRecvUdpPortMap() {
        return new HashMap<>();
    }

    @Override
    public void clearGlobalRecvUdpPortMap() {

    }

    @Override
    public void setAppId(int appId) {
        mediaEngine.setAppId(appId);
    }

    @Override
    public byte[] a(int type, long value) {
        return mediaEngine.onReportTimer(type, value);
    }

    @Override
    public void onMediaConnectionStatusChange(int mode) {
        handleMediaConnectStatus(mode, 0L);
    }

    @Override
    public void onMediaConnectionStatusChange(int mode, long value) {
        // the first-packet-sent event reports the local uid
        if (924 == mode) {
            handleMediaConnectStatus(mode, config.uid);
        } else {
            handleMediaConnectStatus(mode, value);
        }
    }

    @Override
    public void onMediaConnectionStatusChange(int state, long clientID, long seqID, short errorCode) {

    }

    @Override
    public void onMediaConnectionStatusChange(int mediaType, int packetNumber, int[] levels, short[][] frequency, short[][] magnitude, long clientID, long seqID, byte[] values, int numStuds, int variance) {

    }

    @Override
    public void onMediaConnectionStatusChange(int status, String groupID, HashMap<String, String> ipAddress, HashMap<String, Long> longValue) {
        MainThreadExecutor.getHandler().post(() -> {
            if (status == 1010) {
                if (!ipAddress.isEmpty()) {
                    Map.Entry<String, String> next = ipAddress.entrySet().iterator().next();
                    String key = next.getKey();
                    String value = next.getValue();
                }
                long uid = 0;
                if (longValue.get(ExtraLongKey.KEY_UID.key) != null) {
                    uid = longValue.get(ExtraLongKey.KEY_UID.key);
                }
                long role = 4; // PlayerRole.Unknown
                if (longValue.get(ExtraLongKey.KEY_ROLE.key) != null) {
                    role = longValue.get(ExtraLongKey.KEY_ROLE.key);
                }
            }
        });
    }

    @Override
    public void onMediaConnectionStatusChange(int state, long[] uids) {
        MainThreadExecutor.getHandler().post(() -> handleRoomUserStatus(state, uids));
    }

    @Override
    public boolean isFlagEnabled() {
        return false;
    }

    /**
     * First lets updateConnectState take the three connection codes. When it does, avContext.p()
     * receives the new state, each listener learns whether the state is 2, and the switch is
     * skipped. Every other code goes through the switch, where codes not listed are ignored. Any
     * exception, including one thrown by a listener, is logged and ends the remaining work for
     * that event, so later listeners are not called.
     */
    public final void handleMediaConnectStatus(int mediaState, long param) {
        Log.c(TAG, "handleMediaConnectStatus state:" + mediaState + " param: " + param);

        try {
            boolean isChanged = updateConnectState(mediaState);
            if (isChanged) {
                avContext.p().a(connectState, 0);
                boolean isConnected = connectState == 2;
                for (AudioStateListener listener : stateListeners) {
                    listener.onConnectStateChanged(isConnected);
                }
                return;
            }
            switch (mediaState) {
                case 909:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_PEER_CONNECTED] -> " + param);
                    // Sends the current connectState again without changing it.
                    avContext.p().a(connectState, 0);
                    break;
                case 920:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_REGET_MS_LIST] -> " + param);
                    // Passes the channel id and the local uid, not the engine's param.
                    avContext.p().a(config.channelId, config.uid);
                    break;
                case 910:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_PEER_NOT_ALIVE] -> " + param);
                    break;
                case 911:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_PEER_BECOME_ALIVE] -> " + param);
                    break;
                case 912:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_RECORDER_DEVICE_ERROR] -> " + param);
                    avContext.a().a(-12);
                    break;
                case 931:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_AUDIO_RECORD_INITFAILED] -> " + param);
                    avContext.a().a(-13);
                    break;
                case 919:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_AUDIO_RECORD_STARTED] -> " + param);
                    avContext.a().a();
                    break;
                case 922:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_FRAME_PLAYED] [uid]-> " + param);
                    // 922 and 923 pass the uid from param along with avContext.r().a(), while 924
                    // below passes only avContext.r().a().
                    avContext.a().b(param, avContext.r().a());
                    break;
                case 923:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_FRAME_ARRIVED] [uid]-> " + param);
                    avContext.a().a(param, avContext.r().a());
                    break;
                case 924:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_PACKET_SENDED] [uid]-> " + param);
                    avContext.a().c(avContext.r().a());
                    break;
                case 1001:
                    Log.c(TAG, "OnMediaSDKStatusListener [OP_SUCCESS_MS_IP_REPORT] -> " + param);
                    IStatisticsManager chainStatsManager = avContext.r();
                    StatsReport srMsConnectStatus = new IntStatsReport(18);
                    srMsConnectStatus.put("isConnected", Boolean.FALSE);
                    srMsConnectStatus.put("ip", Long.valueOf(param));
                    chainStatsManager.a(srMsConnectStatus);
                    break;
                case 1002:
                    Log.c(TAG, "OnMediaSDKStatusListener [OP_FAIL_MS_IP_REPORT] -> " + param);
                    IStatisticsManager chainStatsManager1 = avContext.r();
                    StatsReport srMsConnectStatus1 = new IntStatsReport(18);
                    srMsConnectStatus1.put("isConnected", Boolean.FALSE);
                    srMsConnectStatus1.put("ip", Long.valueOf(param));
                    chainStatsManager1.a(srMsConnectStatus1);
                    break;
                case 1003:
                    Log.c(TAG, "OnMediaSDKStatusListener [OP_MEDIA_AUDIO_FLAG_REPORT] -> " + param);
                    break;
                case 927:
                    Log.c(TAG, "OnMediaSDKStatusListener [AUDIO_PROCESS_DONE] -> " + param);
                    break;
                case 928:
                    Log.c(TAG, "OnMediaSDKStatusListener [CONNECT_ERROR] -> " + param);
                    break;
                case 926:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_USER_REACTIVE] -> " + param);
                    break;
                case 925:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_USER_INACTIVE] -> " + param);
                    break;
                case 913:
                    Log.c(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_VOICE_RECEIVED] -> " + param);
                    avContext.a().b(param);
                    break;
                case 1009:
                    Log.c(TAG, "OnMediaSDKStatusListener [OP_MEDIA_KICKED] -> " + param);
                    avContext.a().b();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "handle media status failed", e);
        }
    }

    /**
     * Only 1005, 1008 and 1007 are routed. The uid array is passed on untouched, and any other
     * state is dropped.
     */
    private void handleRoomUserStatus(int state, long[] uids) {
        switch (state) {
            case 1005:
                Log.c(TAG, "OnVideoStatusListener [OP_MEDIA_ROOM_USER_LIST] -> " + PrintUtils.a(state, uids));
                avContext.p().a(uids);
                break;
            case 1008:
                Log.c(TAG, "OnVideoStatusListener [OP_MEDIA_GET_ROOM_USER_LIST_FAILED] -> " + PrintUtils.a(state, uids));
                avContext.p().b(uids);
                break;
            case 1007:
                Log.c(TAG, "OnVideoStatusListener [OP_MEDIA_ENABLE_MIC_FAILED] -> " + PrintUtils.a(state, uids));
                avContext.q().a(uids, 2);
                break;
            default:
                break;

        }
    }

    @Override
    public void onRegetChannelResult(long sid, List<IpInfo> ips) {
        Log.c(TAG, "AudioService onRegetChannelRes sid -> " + sid + ", size -> " + (ips == null ? 0 : ips.size()));
        mediaEngine.networkOP(301, EntityTransverter.a(ips), sid, 0);
    }

    @Override
    public Map<String, Object> getAudioStats() {
        Map<String, Object> audioStats = new HashMap<>();
        audioStats.put("audioReadBps", 8 * mediaEngine.getBytesReadPerSecond());
        audioStats.put("audioWriteBps", 8 * mediaEngine.getBytesWritePerSecond());
        audioStats.put("audioRTTP2P", mediaEngine.getRTT());
        audioStats.put("audioRTTMS", mediaEngine.getRTTMS());
        audioStats.put("audioRTTRS", mediaEngine.getRTTRS());
        audioStats.put("audioMissingRate", mediaEngine.getMissingRate());
        audioStats.put("audioReadBytes", mediaEngine.getTotalBytesRead());
        audioStats.put("audioWriteBytes", mediaEngine.getTotalBytesWrite());
        return audioStats;
    }

    /**
     * Installed on the shared MediaCrossPlatformApi instance by prepareMedia; each local stats
     * object is passed straight to avContext.a().
     */
    public OnLocalAudioStatsListener localStatsListener = new OnLocalAudioStatsListener() {
        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            avContext.a().a(stats);
        }
    };

    /**
     * Also installed by prepareMedia; room stats go to avContext.a() in the same way as the local
     * stats.
     */
    public OnAudioStatsListener statsListener = new OnAudioStatsListener() {
        @Override
        public void onAudioRoomStats(AudioStats stats) {
            avContext.a().a(stats);
        }
    };

    @Override
    public boolean isInChannel() {
        return MediaCrossPlatformApi.instance().inChannel();
    }

    @Override
    public String getAudioStatsString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder mediaConfigStr = new StringBuilder();
        if (!mediaConfigs.isEmpty()) {
            mediaConfigStr.append("MediaConfig: ");
            for (int key : mediaConfigs.keySet()) {
                mediaConfigStr.append(key).append("-").append(mediaConfigs.get(key)).append("  ");
            }
            mediaConfigStr.append("\n");
        }
        builder.append("----------Audio statistics----------\n")
                .append("AudioDataFlow: ").append("read ").append(8 * mediaEngine.getBytesReadPerSecond()).append(" bps, ").append("write : ").append(8 * mediaEngine.getBytesWritePerSecond()).append(" bps\n")
                .append("rttP2P: ").append(mediaEngine.getRTT()).append(", rttMs: ").append(mediaEngine.getRTTMS()).append(", ").append("missingRate: ").append(mediaEngine.getMissingRate()).append("\n")
                .append("readBytes: ").append(mediaEngine.getTotalBytesRead()).append(", writeBytes: ").append(mediaEngine.getTotalBytesWrite()).append("\n")
                .append("RTTRS: ").append(mediaEngine.getRTTRS()).append("\n")
                .append(mediaConfigStr.toString()).append("\n");
        return builder.toString();
    }

    /**
     * Created on the first enableAudioVolumeIndication call and never replaced, so the engine
     * keeps one listener for the life of this object.
     */
    public AudioVolumeListener volumeListener = null;
    /**
     * Passes the volume arrays and the active speaker id to avContext.a() without changing them.
     */
    public class AudioVolumeListener implements YYMedia.onAudioVolumeInfoListener {
        @Override
        public void onAudioVolumeIndication(long[] peerIds, int[] vols, int[] vadOn, String[] groupIds, int packetNumber, int totalNumber) {
            avContext.a().a(peerIds, vols, vadOn, groupIds, totalNumber);
        }

        @Override
        public void onActiveSpeaker(long favorPeerId) {
            avContext.a().a(favorPeerId);
        }
    }

    /**
     * Holds the observer strongly, unlike MediaSideCallbackAdapter. Each of the three frame kinds
     * is forwarded only when an observer is present.
     */
    public class AudioFrameAdapter implements YYMedia.onAudioFrameListener {
        public IAudioFrameObserver observer = null;

        public AudioFrameAdapter(IAudioFrameObserver observer) {
            this.observer = observer;
        }
        @Override
        public void onPlaybackFrame(byte[] data, int sampleRate, int channels, int samplesPerChannel, int bytesPerSample) {
            if (null != observer) {
                observer.onPlaybackFrame(data, sampleRate, channels, samplesPerChannel, bytesPerSample);
            }
        }

        @Override
        public void onRecordFrame(byte[] data, int sampleRate, int channels, int samplesPerChannel, int bytesPerSample) {
            if (null != observer) {
                observer.onRecordFrame(data, sampleRate, channels, samplesPerChannel, bytesPerSample);
            }
        }

        @Override
        public void onEffectFileFrame(byte[] data, int sampleRate, int channels, int samplesPerChannel, int bytesPerSample) {
            if (null != observer) {
                observer.onEffectFileFrame(data, sampleRate, channels, samplesPerChannel, bytesPerSample);
            }
        }
    }

    @Override
    public void markClientRole(int role) {
        Log.c(TAG, "AudioService markClientRole role -> " + role + ", ms connect state: " + connectState);
        if (role == 1) {
            mediaEngine.setLiveVideoHost(true);
            muteLocalAudioStream(config.localAudioMuted);
            enableLocalAudioPlayer(localPlayerEnabled);
            mediaEngine.setPlayerRole(PlayerRole.UserInteractive);
            mediaEngine.startRecord();
            mediaEngine.enableMultiConferenceLivePolicy(false);
        } else {
            mediaEngine.setLiveVideoHost(false);
            mediaEngine.muteMe(true);
            enableLocalAudioPlayer(localPlayerEnabled);
            mediaEngine.setPlayerRole(PlayerRole.User);
            mediaEngine.stopRecord();
            mediaEngine.enableMultiConferenceLivePolicy(!avContext.e().b().f);
        }
    }

    @Override
    public void addStateListener(AudioStateListener listener) {
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    @Override
    public void startPk(PkParams pkParams) {
        Log.c(TAG, "AudioService startPk sid-> " + pkParams.sid + ", uid -> " + pkParams.uid);
        mediaEngine.setJoinChannelTs(pkParams.msInfo.joinChannelTs);
        enableLocalAudioPlayer(localPlayerEnabled);
        mediaEngine.joinPkChannel(pkParams.sid, pkParams.uid, pkParams.msInfo.token, pkParams.msInfo.cookie,
                220090707, EntityTransverter.a(pkParams.msInfo.msIpList), null, 0);
    }

    @Override
    public boolean startAudio(JoinParams joinParams) {
        MediaCrossPlatformApi.instance()
                .preSetJoinChannelInfo(new MediaChannelInfo(joinParams.channelName));
        boolean started;
        if (!this.started) {
            started = prepareChannel(joinParams);
            this.started = started;
        } else {
            started = rejoinChannel(joinParams);
        }
        Log.c(TAG, "AudioService start -> " + this.started);
        return started;
    }


    @Override
    public void unprepare() {
        PkSession pkSession;
        synchronized (config) {
            pkSession = config.pkSession;
        }
        if (pkSession != null) {
            mediaEngine.leavePkChannel(pkSession.sid);
        }
        try {
            mediaEngine.stopStatistics();
            mediaEngine.stopRecord();
            if (mediaEngine.IsServiceOK()) {
                mediaEngine.stopServiceForeground();
            }
            mediaEngine.disconnectForResident();
            mediaEngine.stopMediaForResident();
            mediaEngine.releaseForResident();
        } catch (Exception e) {
            Log.e(TAG, "stopMediaForResident media failed", e);
            try {
                mediaEngine.stopRecord();
                mediaEngine.disconnectForResident();
                mediaEngine.stopMediaForResident();
                mediaEngine.releaseForResident();
            } catch (Exception e2) {
                Log.b(TAG, "release media failed", e2);
            }
        }
        // Listener flags and started are reset so that a later prepareMedia and startAudio run the
        // full first-join path again.
        effectListenerSet = false;
        karaokeListenerSet = false;
        mediaEngine.setKaraokePlayerStatusListener(null);
        started = false;
        Log.d(TAG, "AudioService unPrepare.");
    }

    @Override
    public void setSeatUids(long[] uids) {
        Log.c(TAG, new StringBuilder().append("AudioService setSeatUids uids -> ").append(uids == null ? 0 : uids.length).append(" ").append(PrintUtils.a(uids)).toString());
        mediaEngine.enableMultiConferenceLivePolicy(!config.isBroadcaster());
        mediaEngine.setSeatUids(uids);
    }

    @Override
    public void enableMic(long peerId, boolean mic, int mixStreamId, boolean extraSeatFlag, int microTs) {
        String extraInfo = ChannelManager.l.get(peerId);
        if (extraInfo == null) {
            extraInfo = "";
        }
        Log.c(TAG, "enableMic: " + peerId + ",enable: " + mic + ",micNum: " + mixStreamId + ",extraInfo: " + extraInfo);
        mediaEngine.enableMic(peerId, mic, mixStreamId, extraInfo, extraSeatFlag, microTs);
    }

    @Override
    public void queryChannelUserList(long channelId, int pageIndex) {
        Log.c(TAG, "queryChannelUserList: " + channelId + ",pageIdx: " + pageIndex);
        mediaEngine.getRoomUserList(channelId, pageIndex);
    }

    /**
     * Only the first count entries of uids are read, so count must not exceed uids.length. With
     * count 0 the set is emptied, and pushSeatUids sends either just the local uid or null.
     */
    private void setRemoteUids(long[] uids, int count) {
        remoteUids.clear();
        for (int i = 0; i < count; i++) {
            remoteUids.add(uids[i]);
        }
        pushSeatUids();
    }

    /**
     * Both engine callbacks are posted to the main thread, converted into ChannelMicUser maps
     * keyed by user.c, and handed to avContext.q(). A later seat with the same key replaces an
     * earlier one in the map.
     */
    public OnMsMicSeatChangeListener micSeatListener = new OnMsMicSeatChangeListener() {
        @Override
        public void onEnableMicRes(MsEnableMicRes res) {
            MainThreadExecutor.getHandler().post(() -> handleEnableMicRes(res));
        }

        @Override
        public void onMicSeatsUpdate(MsMicSeats micSeats) {
            MainThreadExecutor.getHandler().post(() -> handleMicSeatsUpdate(micSeats));
        }

        // Passes the sequence id, result code and order version along with the seats. The string
        // sid is looked up once through avContext.q() and shared by every user built here.
        private void handleEnableMicRes(MsEnableMicRes res) {
            Log.c(TAG, "onEnableMicRes  res = [" + res + "] ");
            String sid = avContext.q().a(res.getSid());
            IUserMicConnector connector = avContext.q();
            long sidLong = res.getSid();
            long resSeqId = res.getSeqId();
            long resCode = res.getResCode();
            long resOrderVer = res.getOrderVersion();
            HashMap<Long, ChannelMicUser> micUsers = new HashMap<>();
            for (MsMicSeat seat : res.getMicSeats()) {
                ChannelMicUser user = new ChannelMicUser(sid,
                        res.getSid(),
                        seat.getUid(),
                        seat.getMicNum(),
                        seat.getVideoMuted(),
                        seat.getAudioMuted(),
                        seat.getTimestamp(),
                        seat.getExtraInfo());
                micUsers.put(user.c, user);
            }
            connector.a(2, sidLong, resSeqId, resCode, resOrderVer, micUsers);
        }

        // Does the same conversion as handleEnableMicRes, but for a pushed seat update, which
        // carries only a version besides the seats.
        private void handleMicSeatsUpdate(MsMicSeats micSeats) {
            Log.c(TAG, "onMicSeatsUpdate  micSeats = [" + micSeats + "] ");
            String sid = avContext.q().a(micSeats.getSid());
            IUserMicConnector connector = avContext.q();
            long sidLong = micSeats.getSid();
            long version = micSeats.getVersion();
            HashMap<Long, ChannelMicUser> micUsers = new HashMap<>();
            for (MsMicSeat seat : micSeats.getMicSeats()) {
                ChannelMicUser user = new ChannelMicUser(sid,
                        micSeats.getSid(),
                        seat.getUid(),
                        seat.getMicNum(),
                        seat.getVideoMuted(),
                        seat.getAudioMuted(),
                        seat.getTimestamp(),
                        seat.getExtraInfo());
                micUsers.put(user.c, user);
            }
            connector.a(2, sidLong, version, micUsers);
        }

    };

    /**
     * Both transcoding callbacks are posted to the main thread before reaching avContext.a(). The
     * state change passes the url, state and error code read from the info object.
     */
    public LiveTranscodingCallback transcodingCallback = new LiveTranscodingCallback() {
        @Override
        public void onLiveTranscodingInfoUpdated() {
            MainThreadExecutor.getHandler().post(() -> notifyTranscodingUpdated());
        }

        @Override
        public void onLiveTranscodingStateChanged(KAudioSdkRtmpStreamStateInfo info) {
            MainThreadExecutor.getHandler().post(() -> notifyRtmpState(info));
        }

        private void notifyTranscodingUpdated() {
            avContext.a().d();
        }

        private void notifyRtmpState(KAudioSdkRtmpStreamStateInfo info) {
            avContext.a().a(info.getRtmpUrl(), info.getState(), info.getErrCode());
        }
    };

    /**
     * First-join path. It prepares the engine with the session credentials, feeds it the ms ip
     * list through networkOP, sets the live policy for non-broadcasters and connects. Half of
     * joinParams.timeout is passed, so 20000 becomes 10000. Any exception is logged and false
     * returned; true is returned only after connect.
     */
    public final boolean prepareChannel(JoinParams joinParams) {
        JoinInfo msInfo = joinParams.msInfo;
        boolean started = false;
        try {
            Log.c(TAG, "AudioService prepare info " + joinParams.toString());
            mediaEngine.prepare(
                    msInfo.uid,
                    joinParams.sid,
                    0,
                    0,
                    msInfo.cookie,
                    msInfo.timestamp,
                    msInfo.token,
                    joinParams.timeout / 2,
                    msInfo.serverTime,
                    220090707,
                    joinParams.reserve,
                    "1.7.3.1".getBytes(),
                    Build.MODEL.getBytes(),
                    DeviceInfoHelper.getDeviceInfo().getBytes());
            List<IPInfo> msInfoList = EntityTransverter.a(msInfo.msIpList);
            mediaEngine.networkOP(305,
                    msInfoList, joinParams.sid, 0);

            mediaEngine.enableMultiConferenceLivePolicy(!config.isBroadcaster());
            mediaEngine.connect();
            started = true;

            Log.c(TAG, "AudioService firstJoin msInfo=" + msInfo);

        } catch (Exception e) {
            Log.c(TAG, "AudioService Exception" + e.toString());
        } finally {
            return started;
        }
    }

    /**
     * Used once the engine has been prepared: reports network type 1 and joins the channel from
     * joinParams with the converted ip list, without preparing or connecting again. It returns
     * false if any step throws.
     */
    public final boolean rejoinChannel(JoinParams joinParams) {
        long channelId = joinParams.sid;
        byte[] reserve = joinParams.reserve;
        JoinInfo msInfo = joinParams.msInfo;
        boolean started = false;
        try {
            List<IPInfo> msInfoList = EntityTransverter.a(msInfo.msIpList);
            mediaEngine.updatePeersNetworkType(1, 5);
            mediaEngine.joinChannel(
                    channelId,
                    0,
                    0,
                    msInfo.token,
                    msInfoList,
                    reserve,
                    0);
            started = true;

            Log.c(TAG, "AudioService reJoin msInfo=" + msInfo);
        } catch (Exception e) {
            Log.e(TAG, "AudioService reJoin failed", e);
        } finally {
            return started;
        }
    }

    @Override
    public void stopAudio() {
        Log.c(TAG, "AudioService stop mStarted -> " + started);
        if (!started) {
            return;
        }
        PkSession pkSession;
        synchronized (config) {
            pkSession = config.pkSession;
        }
        if (pkSession != null) {
            long sid = pkSession.sid;
            if (sid != 0) {
                mediaEngine.leavePkChannel(sid);
            }
        }
        mediaEngine.leaveChannel();
        localPlayerEnabled = true;
        connectState = 0;
    }

    @Override
    public void startRecord() {
        mediaEngine.startRecord();
    }

    @Override
    public void stopRecord() {
        mediaEngine.stopRecord();
    }


}
