/*
 * Wraps one YYVideo engine behind the VideoApi interface for a multi-conference room session, and
 * receives the engine's data and status callbacks. The constructor creates the engine and picks a
 * camera. prepare() then sets codecs, bitrate limits, listeners and resolution; start() joins the
 * channel through firstJoin the first time and rejoin afterwards; stop() and unPrepare() leave the
 * PK and main channels and release capture. Status codes come in through the onVideoStatusChange
 * overloads and go through handleStatus into connectState, the state listeners, statistics reports
 * and avContext. The state these methods share includes videoConfigs (locked on itself), config's
 * pkSession (read under config's lock), renderInfos, cameraIndex, resolutionType and started.
 */
package app.audio.media

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.polly.mobile.mediasdk.IPInfo
import com.polly.mobile.util.AppSubType
import com.polly.mobile.util.AppType
import com.polly.mobile.util.CPUFeatures
import com.polly.mobile.util.PlayerRole
import com.polly.mobile.util.SessionType
import com.polly.mobile.videosdk.AestronOrientation
import com.polly.mobile.videosdk.AestronVideoFrameParam
import com.polly.mobile.videosdk.OnLocalVideoStatsListener
import com.polly.mobile.videosdk.OnVideoRoomStatsListener
import com.polly.mobile.videosdk.OnVsMicSeatChangeListener
import com.polly.mobile.videosdk.VideoChannelInfo
import com.polly.mobile.videosdk.VideoCrossPlatformApi
import com.polly.mobile.videosdk.VsEnableMicRes
import com.polly.mobile.videosdk.VsMicSeats
import com.polly.mobile.videosdk.YYVideo
import com.polly.mobile.videosdk.YYVideoInterface
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import sg.aestron.common.annotation.NonNull
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IStatisticsManager
import sg.bigo.opensdk.api.IUserMicConnector
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback
import sg.bigo.opensdk.api.impl.ChannelManager
import sg.bigo.opensdk.api.impl.Constants
import sg.bigo.opensdk.api.impl.EntityTransverter
import sg.bigo.opensdk.api.impl.VideoPlaySmoothStatusListener
import sg.bigo.opensdk.api.struct.ChannelMicUser
import sg.bigo.opensdk.api.struct.VideoRenderInfo
import sg.bigo.opensdk.api.struct.WatermarkOptions
import sg.bigo.opensdk.libreport.biz.LiveConnectState
import sg.bigo.opensdk.rtm.IpInfo
import sg.bigo.opensdk.utils.Log
import sg.bigo.opensdk.utils.PrintUtils
import sg.bigo.opensdk.utils.VideoEncoderConfiguration
import app.audio.DebugFlags
import app.audio.util.CameraIndexHelper
import app.audio.util.MainThreadExecutor
import app.audio.util.TelephonyHelper
import app.audio.stats.report.IntStatsReport
import app.audio.stats.report.StatsReport
import app.audio.session.params.JoinParams
import app.audio.session.params.PkParams
import core.video.base.device.DeviceInfoHelper
import core.video.base.face.callback.FaceNumCallback

/**
 * Every engine call goes through yyVideo!!, so any method throws NullPointerException if yyVideo
 * is null. The engine is assigned in the init block at the end of the class.
 */
class VideoService(context: Context, var avContext: IAVContext, @NonNull var config: ChannelConfig) : VideoApi, YYVideoInterface.SdkDataListener, YYVideo.OnVideoStatusListener {

    /**
     * Set only by start(), from firstJoin's result, and cleared only by unPrepare(). It decides
     * whether start() does a first join or a rejoin, and whether stop() does anything.
     */
    var started: Boolean = false
    /**
     * Filled by addStateListener, which ignores nulls; the set collapses duplicates. handleStatus
     * calls onConnectStateChanged(true) on each listener for 5003 and 6004, and
     * onConnectStateChanged(false) for 5004.
     */
    val blackFrameListeners = HashSet<AudioStateListener>()
    /**
     * setConfigs(Map) replaces the contents and prepare() copies them into the engine, both under
     * this map's lock. A change therefore reaches the engine only if prepare() runs after it.
     */
    var videoConfigs: MutableMap<Int, Int> = HashMap()
    /**
     * Chosen in init from the saved or default index, toggled by switchCamera, and reset by
     * renewStat. prepare() hands the current value to the engine.
     */
    var cameraIndex: Int = 0
    /**
     * Maps each seat key to the Long taken from its VideoRenderInfo. setupVideoRenderInfo rebuilds
     * it, and getStatisticsReport compares each value with myUid. Being a LinkedHashMap, it is
     * walked in the order the seats were supplied.
     */
    var renderInfos: MutableMap<Int, Long> = LinkedHashMap()
    /**
     * Feed the engine's cumulative encode and camera-capture counts into per-second rates, each
     * time getStatisticsReport meets the local seat.
     */
    var encodeStats: FrameRateCounter = FrameRateCounter()
    var captureStats: FrameRateCounter = FrameRateCounter()
    /**
     * -1 until isLowEndDevice() first runs, then cached as LOW_END_CPU or HIGH_END_CPU. It must be
     * declared above defaultResolutionType, whose initializer calls isLowEndDevice(). Declared
     * later, it would still hold the JVM default 0 at that moment, which reads as HIGH_END_CPU.
     */
    var cpuLevel: Int = -1
    /**
     * Fixed at construction: the 540p single-user type on low-end devices, the high single-user
     * type otherwise. setVideoQuality uses it as the lowest accepted mode and as the fallback.
     */
    val defaultResolutionType: Int = if (isLowEndDevice()) VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_540p.value else VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_high.value
    /**
     * The type applied by prepare() for broadcasters, by updateVideoRate and by
     * setLocalVideoOrientation. Only setVideoQuality changes it, after clamping.
     */
    var resolutionType: Int = defaultResolutionType
    /**
     * Keeps the application context rather than the context passed in. The init block assigns the
     * same value again.
     */
    var context: Context = context.applicationContext

    /**
     * This member and the one-line members that follow forward straight to yyVideo. Each throws
     * through !! if yyVideo is null.
     */
    override fun getVideoPlaySmoothStatus() = yyVideo!!.videoPlaySmoothStatus

    override fun setOnVideoPlaySmoothStatusListener(listener: VideoPlaySmoothStatusListener) = yyVideo!!.setOnVideoPlaySmoothStatusListener(listener)

    override fun getBlackFrameRatio() = yyVideo!!.blackFrameRatio()

    override fun supportsTorch() = yyVideo!!.cameraSupportTorch()

    override fun toggleTorch(enable: Boolean) = yyVideo!!.enableTorch(enable)

    /**
     * Replaces rather than merges: keys missing from the new map are dropped. Nothing is sent to
     * the engine here; prepare() copies the map later.
     */
    override fun setConfigs(videoConfigs: Map<Int, Int>) {
        synchronized(this.videoConfigs) {
            this.videoConfigs.clear()
            this.videoConfigs.putAll(videoConfigs)
        }
    }

    override fun snapshot(uid: Int, stream: OutputStream): Boolean {
        return yyVideo!!.snapshot(uid, stream)
    }

    /**
     * Sends the parallel arrays only when keys is non-null and non-empty. The other arrays are
     * passed through unchecked, nulls included.
     */
    override fun setConfigs(keys: IntArray?, configInfo: IntArray?, width: IntArray?, height: IntArray?, frameRate: IntArray?, minRatio: IntArray?, maxRatio: IntArray?) {
        if (null != keys && keys.isNotEmpty()) yyVideo!!.setVideoInfoList2(keys, configInfo, width, height, frameRate, minRatio, maxRatio)
    }

    /**
     * The PK join timestamp, live type 0 and the interactive role with seat -1 are all set on the
     * engine before joinPKChannel. The sid is also passed narrowed by toInt(), which keeps only
     * the low 32 bits: 4294967297 becomes 1.
     */
    override fun startPk(pkParams: PkParams) {
        Log.c(TAG, "VideoService startPk pkSid -> ${pkParams.sid}, pkUid -> ${pkParams.uid}")
        yyVideo!!.setJoinPKChannelTs(pkParams.originParams.timestamp)
        yyVideo!!.setLiveType(0)
        yyVideo!!.setPlayerRoleAndSeatId(PlayerRole.UserInteractive, -1)
        yyVideo!!.joinPKChannel(pkParams.sid, pkParams.uid, pkParams.originParams.cookie, pkParams.originParams.token, EntityTransverter.a(pkParams.originParams.ipInfos), null, pkParams.sid.toInt(), 0)
    }

    /**
     * Reads pkSession under config's lock and leaves only when a session with a non-zero sid
     * exists; with no session it does nothing. pkSession itself is not cleared here.
     */
    override fun stopPk() {
        val currentSession = synchronized(config) {config.pkSession}
        if (null != currentSession && currentSession.sid != 0L) {
            Log.c(TAG, "VideoService stopPk pkSid -> " + currentSession.sid)
            yyVideo!!.leavePKChannel(currentSession.sid)
        }
    }

    override fun sendMediaSideInfo(info: ByteBuffer) {
        yyVideo!!.sendMediaSideInfo(info)
    }

    /**
     * Holds the app callback through a WeakReference, so the engine's reference to this wrapper
     * does not keep the callback alive. After the callback is collected, incoming side info is
     * dropped without error.
     */
    inner class WeakMediaSideCallback(callback: BigoMediaSideCallback) : YYVideo.IMediaSideCallback {
        var callbackRef: WeakReference<BigoMediaSideCallback>? = null

        init {
            callbackRef = WeakReference(callback)
        }

        /**
         * Passes the remote uid, buffer and size on unchanged whenever the referent is still
         * reachable.
         */
        override fun onRecvMediaSideInfo(remoteUid: Long, data: ByteBuffer, size: Int) {
            if (callbackRef!!.get() != null) callbackRef!!.get()!!.onRecvMediaSideInfo(remoteUid, data, size)
        }
    }

    /**
     * A null callback clears the engine's callback by passing null. Otherwise each call wraps the
     * callback in a new weak wrapper.
     */
    override fun setBigoMediaSideCallback(callback: BigoMediaSideCallback?) {
        Log.c(TAG, "setBigoMediaSideCallback")
        val sideCallback = if (callback != null) WeakMediaSideCallback(callback) else null
        yyVideo!!.setMediaSideCallback(sideCallback)
    }

    override fun sendCustomVideoCaptureTextureData(texId: Int, width: Int, height: Int, rotateDegree: Int, flipHorizontal: Boolean, timestampUs: Double) {
        yyVideo!!.sendCustomVideoCaptureTextureData(texId, width, height, rotateDegree, flipHorizontal, timestampUs)
    }

    override fun sendCustomVideoCaptureDrawData(data: ByteBuffer, type: Int, param: AestronVideoFrameParam, timestampUs: Double): Int {
        return yyVideo!!.sendCustomVideoCaptureDrawData(data, type, param, timestampUs)
    }

    override fun enableCustomVideoCapture(enable: Boolean) {
        yyVideo!!.enableCustomVideoCapture(enable)
    }

    /**
     * Toggles between CameraIndexHelper's front and back indexes. If cameraIndex equals the front
     * index the back one is chosen; otherwise the front one is, so an index matching neither
     * switches to front. A target of -1 leaves both cameraIndex and the engine unchanged and only
     * logs.
     */
    override fun switchCamera() {
        //切换摄像头
        var currentCameraIndex = this.cameraIndex
        CameraIndexHelper.refresh()
        val targetIndex = if (currentCameraIndex == CameraIndexHelper.frontIndex) {
            CameraIndexHelper.refresh()
            CameraIndexHelper.backIndex
        } else {
            CameraIndexHelper.refresh()
            CameraIndexHelper.frontIndex
        }
        if (targetIndex != -1) {
            this.cameraIndex = targetIndex
            yyVideo!!.switchCamera(targetIndex)
            Log.c(TAG, "VideoService switchCamera -> $cameraIndex")
        } else {
            Log.b(TAG, "VideoService get swtich camera idx error, maybe there is only one camera")
        }
    }

    /**
     * Answers from the stored cameraIndex after refreshing the helper, not by asking the engine.
     */
    override fun isFrontCamera(): Boolean {
        var currentCameraIndex = this.cameraIndex
        CameraIndexHelper.refresh()
        return currentCameraIndex == CameraIndexHelper.frontIndex
    }

    /**
     * Mode 1 turns front-camera mirroring on and mode 2 turns it off. Any other value is logged
     * and otherwise ignored.
     */
    override fun setLocalVideoMirrorMode(mode: Int) {
        Log.c(TAG, "VideoService setLocalVideoMirrorMode mode -> $mode")
        when (mode) {
            1 -> yyVideo!!.enableFrontCameraMirrorImage(true)

            2 -> yyVideo!!.enableFrontCameraMirrorImage(false)
        }
    }

    override fun setLocalVideoOrientation(orientation: AestronOrientation) {
        Log.c(TAG, "VideoService setLocalVideoOrientation orientation -> $orientation")
        // Pairs the orientation with the current resolutionType, whatever setVideoQuality last
        // left there.
        yyVideo!!.setVideoCaptureOrientation(this.resolutionType, orientation)
    }

    override fun register() {
        VideoServiceRegistry.register(this)
    }

    /**
     * Classifies once and caches the result in cpuLevel. Fewer than two cores, or a frequency
     * reading of 1000000 or less (negative included), means low end. Example: 4 cores reading
     * 1000000 is low end; 4 cores reading 1800000 is high end.
     */
    fun isLowEndDevice(): Boolean {
        if (-1 == cpuLevel) {
            val cpuFre = CPUFeatures.b()
            val cpuCount = CPUFeatures.a()
            if (cpuCount < 2 || cpuFre <= 1000000 || cpuFre < 0) {
                cpuLevel = LOW_END_CPU
            } else {
                cpuLevel = HIGH_END_CPU
            }
        }

        return cpuLevel == LOW_END_CPU
    }

    /**
     * Binds the engine and installs micSeatChangeListener on the cross-platform singleton. Engine
     * debug output is switched off here, and prepare() may switch it back on when its isDebug flag
     * is set. Always returns true; a failing bind() surfaces only as an exception.
     */
    override fun bindService(): Boolean {
        Log.c(TAG, "VideoService bindService.")
        yyVideo!!.bind()
        VideoCrossPlatformApi.instance().setMicSeatChangeListener(micSeatChangeListener)
        yyVideo!!.enableDebug(false, -1)
        return true
    }

    /**
     * Resumes capture only when config allows preview, otherwise it is a no-op. stopPreview, by
     * contrast, pauses unconditionally.
     */
    override fun startPreview() {
        Log.c(TAG, "VideoService startPreview. ")
        if (config.videoPreviewEnabled) {
            yyVideo!!.resumeCapture()
        }
    }

    override fun stopPreview() {
        Log.c(TAG, "VideoService stopPreview. ")
        yyVideo!!.pauseCapture()
    }

    /**
     * Configures the engine in a fixed order: logging, the copied config pairs, app type and role
     * from config, codec and bitrate settings, listeners, identity, country and operator, and
     * finally the resolution type. For broadcasters with preview enabled, capture then resumes.
     */
    override fun prepare() {
        val isDebug = Constants.b
        if (isDebug) {
            yyVideo!!.initLog()
        }
        // Debug level 3 when isDebug is true, -1 otherwise.
        yyVideo!!.enableDebug(isDebug, if (!isDebug) -1 else 3)
        yyVideo!!.setLogHandler(LogHandlerFactory.create())
        // Takes the same lock as setConfigs, so the copy into two parallel arrays (keys[i] paired
        // with values[i]) comes from one consistent map. An empty map skips the engine call
        // entirely.
        synchronized(videoConfigs) {
            if (videoConfigs.size > 0) {
                val keys = IntArray(videoConfigs.size)
                val values = IntArray(videoConfigs.size)
                var index = 0
                for (key in videoConfigs.keys) {
                    keys[index] = key
                    values[index] = videoConfigs[key]!!
                    index++
                }
                yyVideo!!.setConfigs(keys, values)
            }
        }
        yyVideo!!.setAppType(getAppType(), AppSubType.MultiConferenceParty)
        // Broadcasters start as UserInteractive and everyone else as User. markClientRole can
        // switch this later.
        yyVideo!!.setPlayerRole(if (config.isBroadcaster()) PlayerRole.UserInteractive else PlayerRole.User)
        YYVideoInterface.setProxy(false, 0, 0)
        yyVideo!!.setFixGameOrientation(true)
        yyVideo!!.enableCamera2API(false)
        yyVideo!!.initHardwareCodec()
        // Hardware decoding and encoding are force-disabled when the matching avContext.e().b()
        // flag, c or b, is false.
        yyVideo!!.setHWDocederForceDisable(!avContext.e().b().c)
        yyVideo!!.setHWEncoderForceDisable(!avContext.e().b().b)
        // Bitrate range runs from DEFAULT_MIN_BITRATE (1000) to 1000000, starting at 400000 with 8
        // frames per second. setVideoQuality can later set maximum encode parameters.
        yyVideo!!.setCodeRateRange(DEFAULT_MIN_BITRATE, 1000000)
        yyVideo!!.setInitCodeRate(400000)
        yyVideo!!.setInitFrameRate(8)
        yyVideo!!.setPeerDecoderCfg(0)
        yyVideo!!.enableP2pInServer(false)
        yyVideo!!.enableFecVideo(false)
        yyVideo!!.enableVideoP2pModify(false)
        yyVideo!!.enableVideoDataWithAck(false)
        yyVideo!!.remoteVideoIsClosed(false)
        yyVideo!!.enableGroup(true)
        yyVideo!!.setIsCaller(false)
        yyVideo!!.setCallAccepted(true)
        yyVideo!!.enableCongestionControl(true)
        yyVideo!!.enableModifiedCongestionControl(true)
        yyVideo!!.setPeerSupportNewAlgo(false)
        yyVideo!!.setPeerSupportLongGop(false)
        yyVideo!!.enableVideoInterleave(false)
        // Passes the index from init or from the last switchCamera or renewStat, so a switch made
        // before prepare() is kept.
        yyVideo!!.setCameraIndex(cameraIndex)
        // From here on, engine status events reach the onVideoStatusChange overloads below.
        yyVideo!!.setSdkDataListener(this)
        yyVideo!!.setVideoStatusListener(this)
        // Uid starts as 0. firstJoin passes the real uid to the engine's prepare, and start()
        // calls updatePreviewUid.
        yyVideo!!.setUid(0L)
        yyVideo!!.setCountry(TelephonyHelper.getCountry(context))
        // Reads the network operator under TelephonyHelper's class lock. Any exception, including
        // a failed cast when the phone service is missing, is printed and gives an empty operator,
        // so prepare() carries on.
        val networkOperator = synchronized(TelephonyHelper::class.java) {
            try {
                (context.getSystemService("phone") as TelephonyManager).networkOperator
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        yyVideo!!.setOperator(networkOperator, 1)
        // The frame observer and both stats listeners are registered here, so frames and stats
        // reach avContext only after prepare().
        yyVideo!!.setVideoFrameObserver(videoFrameObserver)
        VideoCrossPlatformApi.instance().setLocalVideoStatsListener(localVideoStatsListener)
        VideoCrossPlatformApi.instance().setVideoRoomStatsListener(videoRoomStatsListener)
        // Broadcasters get the current resolutionType, and capture resumes if preview is enabled.
        // Audience members get the fixed 1to2, 9:8, 360p type and no capture.
        if (config.isBroadcaster()) {
            yyVideo!!.setConfigResolutionType(resolutionType)
            if (config.videoPreviewEnabled) {
                yyVideo!!.resumeCapture()
            }
        } else {
            yyVideo!!.setConfigResolutionType(VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1to2_ratio9to8_360p.value)
        }
        Log.c(TAG, "VideoService preapre livemode -> ${true}, isBroadcaster -> ${config.isBroadcaster()}")
    }

    /**
     * Leaves any PK session, even one whose sid is 0 (stop() skips those). It then pauses capture,
     * restores center-crop portrait rendering and unbinds. A teardown exception is logged, not
     * thrown, and started is cleared in every case, so the next start() goes through firstJoin.
     */
    override fun unPrepare() {
        val currentSession = synchronized(config) {config.pkSession}
        if (null != currentSession){
            yyVideo!!.leavePKChannel(currentSession.sid)
        }
        try {
            yyVideo!!.pauseCapture()
            yyVideo!!.setShowViewRenderMode(YYVideo.RenderMode.CENTER_CROP)
            yyVideo!!.setDisplayOrientation(YYVideo.Orientation.PORTRAIT)
            yyVideo!!.unbindForResident()
        } catch (ex: Exception) {
            Log.e(TAG, "VideoService unPrepare stop video failed", ex)
        }
        started = false
        Log.c(TAG, "VideoService unPrepare")
    }

    /**
     * Sets the channel name on the cross-platform singleton and the preview uid before joining.
     * Only a successful first join sets started; later calls rejoin and leave started alone.
     * Example: if firstJoin fails, started stays false and the next start() tries firstJoin again.
     */
    override fun start(joinParams: JoinParams): Boolean {
        VideoCrossPlatformApi.instance().preSetJoinChannelInfo(VideoChannelInfo(joinParams.channelName))
        yyVideo!!.updatePreviewUid(joinParams.videoParams.uid)
        val result: Boolean
        if (!started) {
            result = firstJoin(joinParams)
            started = result
        } else {
            result = rejoin(joinParams)
        }
        Log.c(TAG, "VideoService start suc -> $result")
        return result
    }

    /**
     * Does nothing before a successful start. Otherwise it leaves a non-zero PK session, turns
     * face beautify off, resets connectState and cameraIndex through renewStat, clears black-frame
     * stats and leaves the channel. started stays true, so a later start() rejoins rather than
     * running firstJoin again.
     */
    override fun stop() {
        Log.c(TAG, "VideoService stop mStarted -> $started")
        if (!started) {
            return
        }
        val currentSession = synchronized(config) {config.pkSession}
        if (null != currentSession) {
            val sid = currentSession.sid
            if (sid != 0L) {
                yyVideo!!.leavePKChannel(sid)
            }
        }
        yyVideo!!.EnableFaceBeautify(false)
        renewStat()
        yyVideo!!.clearBlackFrameStat()
        yyVideo!!.leaveChannel()
    }

    /**
     * Runs the engine's full prepare with the join parameters. It then sets the live policy (on
     * for non-broadcasters) and the server addresses, and starts video only if preview is enabled.
     * Any Throwable, Errors included, returns false; only Exceptions are logged.
     */
    fun firstJoin(joinParams: JoinParams): Boolean {
        val sid = joinParams.sid
        val safeModeKey = joinParams.safeModeKey
        try {
            val videoParams = joinParams.videoParams
            // livePull is halved with integer division: 5 gives 2, 1 gives 0.
            yyVideo!!.prepare(videoParams.uid, sid, 0L,
                    videoParams.clientInfo, videoParams.netType.toByte(), videoParams.cookie,
                    (joinParams.livePull / 2), videoParams.token, safeModeKey,
                    "1.7.3.1".toByteArray(), Build.MODEL.toByteArray(),
                    DeviceInfoHelper.getDeviceId().toByteArray()
            )
            yyVideo!!.enableMultiConferenceLivePolicy(!config.isBroadcaster())
            val ipInfos = EntityTransverter.a(videoParams.ipInfos)
            yyVideo!!.networkOP(ipInfos, 0)
            if (config.videoPreviewEnabled) {
                yyVideo!!.startVideo()
            }
            Log.c(TAG, "VideoService firstJoin sid=$sid mVideoProxyInfo=$videoParams")
            return true
        } catch (e: Exception) {
            Log.e(TAG, "VideoService start video failed", e)
            return false
        } catch (t: Throwable) {
            return false
        }
    }

    /**
     * Joins on the already prepared engine without calling yyVideo.prepare again, with the same
     * livePull halving as firstJoin. A failure returns false, and start() then leaves started
     * unchanged.
     */
    fun rejoin(joinParams: JoinParams): Boolean {
        val sid = joinParams.sid
        val safeModeKey = joinParams.safeModeKey
        val videoParams = joinParams.videoParams
        try {
            Log.c(TAG, "VideoService reJoin sid=$sid mVideoProxyInfo=$videoParams")
            val ipInfos = EntityTransverter.a(videoParams.ipInfos)
            yyVideo!!.joinChannel(sid, 0L, videoParams.cookie, (joinParams.livePull / 2), ipInfos, safeModeKey, 0)
            return true
        } catch (e: Exception) {
            Log.e(TAG, "VideoService reJoin failed", e)
            return false
        } catch (t: Throwable) {
            return false
        }
    }

    /**
     * Builds a multi-line text report. The seat whose value equals myUid contributes capture and
     * encode figures; every other seat adds a remote line with its play frame rate. codecType and
     * decodecType stay -1, and their lines are left out, when no local or no remote seat exists.
     */
    override fun getStatisticsReport(): String {
        val AV_SDK = StringBuilder()
        val sb = StringBuilder()
        val captureBuilder = StringBuilder()
        var codecType = -1
        var decodecType = -1
        val remoteInfoBuilder = StringBuilder()
        val videoStatus = StringBuilder()
        val myUid = avContext.m().e
        for ((key, value) in renderInfos) {
            if (myUid == value) {
                codecType = yyVideo!!.codecType
                // The counters take cumulative counts. The first report only stores a baseline, so
                // captureFrameRate and encodeFrameRate read 0 until a later report at least 1000
                // ms afterwards.
                encodeStats.update(yyVideo!!.encodeCount)
                captureStats.update(yyVideo!!.cameraCapCount)
                captureBuilder
                        .append("captureWidth: ").append(yyVideo!!.cameraOpenWidth)
                        .append(" captureHeight: ").append(yyVideo!!.cameraOpenHeight).append("\n")
                        .append("encodeWidth: ").append(yyVideo!!.encodeWidth)
                        .append(" encodeHieght: ").append(yyVideo!!.encodeHeight).append("\n")
                        .append("codeRate: ").append(yyVideo!!.codeRate)
                        .append(" CodecType: ").append(yyVideo!!.codecType)
                        .append(" FrameRate: ").append(yyVideo!!.frameRate).append("\n")
                        .append("captureFrameRate: ").append(captureStats.rate.toInt())
                        .append(" encodeFrameRate: ").append(encodeStats.rate.toInt()).append("\n")
                        .append("encodeCount: ").append(yyVideo!!.encodeCount).append("\n")
            } else {
                // With several remote seats, decodecType keeps the value read on the last one.
                decodecType = yyVideo!!.deccodeType
                yyVideo!!.getPlayFrameRate(value)
                remoteInfoBuilder
                        .append("Mic").append(key).append(" , ").append(value).append("\n")
                        .append("decWidth: ").append(yyVideo!!.remoteWidth)
                        .append(" decHieght: ").append(yyVideo!!.remoteHeight)
                        .append(" PlayFrameRate: ").append(yyVideo!!.getPlayFrameRate(value)).append("\n")
            }
        }
        if (codecType != -1) {
            sb.append("codecType: ").append(codecType).append("\n")
        }
        if (decodecType != -1) {
            sb.append("decodecType: ").append(decodecType).append("\n")
        }
        if (videoConfigs.isNotEmpty()) {
            videoStatus.append("VideoConfig: ")
            for ((key, value) in videoConfigs) {
                videoStatus.append(key).append("-").append(value).append("  ")
            }
            videoStatus.append("\n")
        }
        // Engine-wide figures come first, then the local capture block, the remote seat lines, the
        // codec types and the config pairs.
        return AV_SDK.append("----------Video statistics----------\n")
                .append("VideoDataFlow: ")
                .append("read ").append(yyVideo!!.readCodeRate).append(" kbps, ")
                .append("write ").append(yyVideo!!.writeCodeRate).append(" kbps ")
                .append("rtt: ").append(yyVideo!!.rtt).append("\n")
                .append("LossPkgCount: ").append(yyVideo!!.lossPackageCount).append(" LossRate: ").append(yyVideo!!.lossRate).append("\n")
                .append(captureBuilder.toString())
                .append("video bandwidth: ").append(yyVideo!!.bandwidth).append("\n")
                .append("remote width: ").append(yyVideo!!.remoteWidth)
                .append(" remote height: ").append(yyVideo!!.remoteHeight).append("\n")
                .append("send Byte: ").append(yyVideo!!.bytesSend)
                .append(" recv byte: ").append(yyVideo!!.bytesRecv).append("\n")
                .append("loss rate: ").append(yyVideo!!.lossRate)
                .append(" loss rate count: ").append(yyVideo!!.lossPackageCount).append("\n")
                .append("playFrameRate: ").append(yyVideo!!.getPlayFrameRate(myUid)).append("\n")
                .append("EncodeOutputDelayed: ").append(yyVideo!!.mEncodeOutputDelayed)
                .append(" DecodeOutputDelayed: ").append(yyVideo!!.mDecodeOutputDelayed).append("\n")
                .append("EncodeASMDisabled: ").append(yyVideo!!.mEncodeASMDisabled).append("\n")
                .append("DecoderConfig: ").append(yyVideo!!.decoderConfig).append("\n")
                .append("socketType: ").append(yyVideo!!.socketType).append("\n")
                .append(remoteInfoBuilder.toString())
                .append(sb.toString())
                .append(videoStatus.toString()).toString()
    }

    /**
     * Returns a new map on each call, holding only the read and write code rates.
     */
    override fun getStatsMap(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["videoReadKbps"] = yyVideo!!.readCodeRate
        params["videoWriteKbps"] = yyVideo!!.writeCodeRate
        return params
    }

    override fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean) {
        Log.c(TAG, "VideoService setDefaultMuteAllRemoteVideoStreams muted -> $muted")
        yyVideo!!.setDefaultMuteAllRemoteVideoStreams(muted)
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean) {
        yyVideo!!.muteAllRemoteVideoStreams(muted)
    }

    override fun muteRemoteVideoStream(uid: Long, muted: Boolean) {
        Log.c(TAG, "VideoService muteRemoteVideoStream uid -> $uid, muted -> $muted")
        yyVideo!!.muteRemoteVideoStream(uid, muted)
    }

    /**
     * Acts only when DebugFlags.enabled was true at class load; otherwise the call is ignored. The
     * same string is passed as both engine arguments.
     */
    override fun enableAudioSource(audio: String) {
        if (DEBUG) {
            yyVideo!!.enableVenusEngine(audio, audio)
        }
    }

    /**
     * With DEBUG on, a non-empty name loads that sticker, while null or empty unloads the current
     * material.
     */
    override fun loadSticker(name: String?) {
        if (DEBUG) {
            if (!name.isNullOrEmpty()) {
                yyVideo!!.loadStickerMaterial(name)
            } else {
                yyVideo!!.unloadMaterial()
            }
        }
    }

    /**
     * The two face-lift setters use different argument slots of setFaceliftLevel, each passing -1
     * in the slot it does not set. Both do nothing unless DEBUG is on.
     */
    override fun setPrimaryFaceLiftLevel(level: Int) {
        if (DEBUG) {
            yyVideo!!.setFaceliftLevel(level, -1)
        }
    }

    override fun setFaceLiftLevel(faceLiftLevel: Int) {
        if (DEBUG) {
            yyVideo!!.setFaceliftLevel(-1, faceLiftLevel)
        }
    }

    override fun setFilter(name: String?, value: Int) {
        yyVideo!!.setFilterProgress(name, value)
    }

    override fun clearRenderData() {
        yyVideo!!.clearRenderData()
    }

    override fun setAppId(appId: Int) {
        yyVideo!!.setAppId(appId)
    }

    override fun setStatId(statId: Int) {
        yyVideo!!.setStatId(statId)
    }

    override fun setupRemoteVideo(uid: Long, view: GLSurfaceView, renderMode: Int) {
        yyVideo!!.setupRemoteView(uid, view, renderMode)
    }

    override fun setupLocalVideo(uid: Long, view: GLSurfaceView, renderMode: Int) {
        yyVideo!!.setupLocalView(uid, view, renderMode)
    }

    override fun clearFirstVideoFrameFlag(uid: Long) {
        yyVideo!!.clearFirstVideoFrameFlag(uid)
    }

    override fun setRenderMode(mode: Int) {
        yyVideo!!.setShowViewRenderMode(YYVideo.RenderMode.valueOf(mode))
    }

    override fun attachRendererView(view: GLSurfaceView) {
        Log.c(TAG, "VideoService attachRendererView. ")
        yyVideo!!.setShowView(view)
    }

    /**
     * Copies the bitmap into a width*height*4 byte array, four bytes per pixel: 100x50 gives 20000
     * bytes. copyPixelsToBuffer throws if the array is smaller than the bitmap's pixel data. A
     * null bitmap clears the background instead.
     */
    override fun setBackgroundDisplay(bitmap: Bitmap?, width: Int, height: Int) {
        if (bitmap != null) {
            val pixels = ByteArray(width * height * 4)
            bitmap.copyPixelsToBuffer(ByteBuffer.wrap(pixels))
            yyVideo!!.setBackgroundDisplay(pixels, width, height)
        } else {
            yyVideo!!.clearBackgroundDisplay()
        }
    }

    override fun addStateListener(listener: AudioStateListener?) {
        if (listener != null) {
            blackFrameListeners.add(listener)
        }
    }

    /**
     * Takes the entry for sid from ChannelManager.l and falls back to an empty string, so the
     * engine always receives a non-null value.
     */
    override fun enableMic(sid: Long, enable: Boolean, micNum: Int, extraFlag: Boolean, extraOption: Int) {
        val info = ChannelManager.l[sid]
        val extraInfo = info ?: ""
        Log.c(TAG, "enableMic: $sid,enable: $enable,micNum: $micNum,extraInfo: $extraInfo")
        yyVideo!!.enableMic(sid, enable, micNum, extraInfo, extraFlag, extraOption)
    }

    override fun queryChannelUserList(sid: Long, pageIdx: Int) {
        Log.c(TAG, "queryChannelUserList: $sid,pageIdx: $pageIdx")
        yyVideo!!.getRoomUserList(sid, pageIdx)
    }

    /**
     * Passes the new addresses to the engine only when a list is given and sid is non-zero;
     * otherwise it only logs.
     */
    override fun onRegetChannelRes(sid: Long, ipInfos: List<IpInfo>?) {
        Log.c(TAG, "VideoService onRegetChannelRes sid -> $sid")
        if (ipInfos != null && sid != 0L) {
            yyVideo!!.handleReget(EntityTransverter.a(ipInfos), sid, 0)
        }
    }

    /**
     * Asks the cross-platform singleton on every read instead of using started, which stays true
     * after stop().
     */
    override val isInChannel: Boolean
        get() = VideoCrossPlatformApi.instance().inChannel()

    /**
     * Used both when the engine is constructed in init and in prepare().
     */
    fun getAppType(): AppType {
        return AppType.MultiConference
    }

    override val globalRecvUdpPortMap: Map<Int, Long>
        get() {
            val result = HashMap<Int, Long>()

            return result
        }

    override fun insertGlobalRecvUdpPort(recvPort: Int, uid: Long) {

    }

    override fun eraseGlobalRecvUdpPort(uid: Int) {

    }

    override fun clearGlobalRecvUdpPortMap() {

    }

    /**
     * Called from setupVideoRenderInfo with the mic count from avContext and the number of seats
     * that produced a render view.
     */
    private fun updateVideoRate(micCount: Int, videoMicCount: Int) {
        var type: Int
        // The per-count types are only evaluated; the configured resolution type is applied.
        when (videoMicCount) {
            1, 2 -> type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_multiUser_1to2_360p.value
            3, 4 -> type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_multiUser_3to4_360p.value
            5, 6 -> type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_multiUser_5to6_240p.value
            7, 8, 9 -> type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_multiUser_7to9_240p.value
            else -> {
                type = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_multiUser_7to9_240p.value
            }
        }
        if (config.videoMode == 0) {
            type = resolutionType
        } else {
            type = resolutionType
        }
        Log.c(TAG, "updateVideoRate micCount -> $micCount, videoMicCount -> $videoMicCount, type -> $type")
        yyVideo!!.setConfigResolutionType(type)
    }

    /**
     * Rebuilds renderInfos from scratch, then builds a seat-to-view map that skips any seat whose
     * view converts to null, and hands it to the engine with the canvas size. videoMicCount counts
     * only seats with views: 4 seats with one null view gives 3.
     */
    override fun setupVideoRenderInfo(infos: Map<Int, VideoRenderInfo>, w: Short, h: Short) {
        val sb = StringBuilder()
        renderInfos.clear()
        sb.append("setupVideoRenderInfo: w -> ").append(w).append(" h -> ").append(h).append(" size -> ").append(infos.size).append("\n")
        for ((key, value) in infos) {
            sb.append("seat: ").append(key).append(",canvas: ").append(value).append("\n")
            renderInfos[key] = value.a
        }
        Log.c(TAG, sb.toString())
        val renderViews = LinkedHashMap<Int, Any?>()
        for ((key, value) in infos) {
            val view = EntityTransverter.a(value)
            if (view != null) {
                renderViews[key] = EntityTransverter.a(value)
            }
        }
        yyVideo!!.setInteractiveUids(renderViews, w, h, 0L)
        val micCount = avContext.p().b().size
        val videoMicCount = renderViews.size
        updateVideoRate(micCount, videoMicCount)
    }

    override fun setupWhitenEffect(effectName: String?, progress: Int) {
        yyVideo!!.setWhitenProgress(effectName, progress)
    }

    /**
     * Clamps mode: values below defaultResolutionType, or at or above Resolution_num, fall back to
     * the default, and on a low-end device the default becomes the 540p type. Example: default D
     * with mode D-1 gives D. The clamped value is kept for later prepare() and updateVideoRate
     * calls.
     */
    override fun setVideoQuality(mode: Int, bitrate: Int) {
        resolutionType = mode
        if (resolutionType < defaultResolutionType || resolutionType >= VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_num.value) {
            resolutionType = defaultResolutionType
        }
        if (resolutionType == defaultResolutionType && isLowEndDevice()) {
            resolutionType = VideoEncoderConfiguration.VideoResolutionConfigType.Resolution_1User_540p.value
        }
        yyVideo!!.setVideoMaxEncodeParams(resolutionType, bitrate)
        yyVideo!!.setConfigResolutionType(resolutionType, true)
    }

    override fun requestFaceNum() {
        yyVideo!!.faceNum
    }

    override fun enableFaceBeautify(enable: Boolean) {
        yyVideo!!.EnableFaceBeautify(enable)
    }

    override fun setBeautifyStrength(level: Int) {
        yyVideo!!.setBeautifyStrength(level)
    }

    /**
     * Role 1 makes the client an interactive publisher. It reapplies config's video mute state,
     * switches the role, resumes or pauses capture according to the preview flag, and turns the
     * live policy off. Any other role unmutes video, switches to User, pauses capture, and turns
     * the live policy on when avContext.e().b().f is false.
     */
    override fun markClientRole(role: Int) {
        Log.c(TAG, "VideoService markClientRole role -> $role")
        if (role == 1) {
            muteLocalVideo(config.isVideoMuted)
            yyVideo!!.setPlayerRole(PlayerRole.UserInteractive)
            if (config.videoPreviewEnabled) {
                yyVideo!!.resumeCapture()
            } else {
                yyVideo!!.pauseCapture()
            }
            yyVideo!!.enableMultiConferenceLivePolicy(false)
        } else {
            yyVideo!!.muteVideo(false)
            yyVideo!!.setPlayerRole(PlayerRole.User)
            yyVideo!!.pauseCapture()
            yyVideo!!.enableMultiConferenceLivePolicy(!avContext.e().b().f)
        }
    }

    /**
     * Seat callbacks arrive on the engine's thread and are posted to the main thread. There each
     * seat becomes a ChannelMicUser keyed by user.c, so a later seat with the same key replaces an
     * earlier one, and the map goes to avContext.q().
     */
    val micSeatChangeListener: OnVsMicSeatChangeListener = object : OnVsMicSeatChangeListener {
        override fun onMicSeatsUpdate(micSeats: VsMicSeats) {
            MainThreadExecutor.handler().post { handleMicSeatsUpdate(micSeats) }
        }

        override fun onEnableMicRes(res: VsEnableMicRes) {
            MainThreadExecutor.handler().post { handleEnableMicRes(res) }
        }

        private fun handleMicSeatsUpdate(micSeats: VsMicSeats) {
            Log.c(TAG, "onMicSeatsUpdate  micSeats = [" + micSeats + "] ")
            val channel: String = avContext.q().a(micSeats.sid)
            val connector: IUserMicConnector = avContext.q()
            val sid = micSeats.sid
            val version = micSeats.version.toLong()
            val users = HashMap<Long, ChannelMicUser>()
            for (seat in micSeats.micSeats) {
                val user = ChannelMicUser(channel, micSeats.sid, seat.uid, seat.micNum,
                        seat.videoMuted, seat.audioMuted, seat.timestamp, seat.extraInfo)
                users[user.c] = user
            }
            connector.a(1, sid, version, users)
        }

        // Builds users the same way as handleMicSeatsUpdate, but forwards the seqId, resCode and
        // orderVersion, each widened to Long.
        private fun handleEnableMicRes(res: VsEnableMicRes) {
            Log.c(TAG, "onEnableMicRes  res = [" + res + "] ")
            val channel: String = avContext.q().a(res.sid)
            val connector: IUserMicConnector = avContext.q()
            val sid = res.sid
            val seqId = res.seqId.toLong()
            val resCode = res.resCode.toLong()
            val orderVersion = res.orderVersion.toLong()
            val users = HashMap<Long, ChannelMicUser>()
            for (seat in res.micSeats) {
                val user = ChannelMicUser(channel, res.sid, seat.uid, seat.micNum,
                        seat.videoMuted, seat.audioMuted, seat.timestamp, seat.extraInfo)
                users[user.c] = user
            }
            connector.a(1, sid, seqId, resCode, orderVersion, users)
        }
    }

    override fun setBeautifyDrawFrameCallback(callback: BigoBeautifyDrawFrameCallback?) {

    }

    override fun pushExternalVideoFrame(data: ByteArray?, width: Int, height: Int, format: Int, rotation: Int) {

    }

    /**
     * Sets the engine's video mute and local stream mute to the same state. markClientRole calls
     * this for role 1 with config.isVideoMuted.
     */
    override fun muteLocalVideo(muteState: Boolean) {
        yyVideo!!.muteVideo(muteState)
        yyVideo!!.muteLocalVideoStream(muteState)
    }

    override fun getVideoStatsEventsData(type: Int, uid: Long?): ByteArray {
        return yyVideo!!.getVideoStatsEventsData(type, uid)
    }

    /**
     * null removes the watermark; otherwise the five option fields are passed in order. Either way
     * the engine's return code is returned.
     */
    override fun setWatermark(options: WatermarkOptions?): Int {
        if (options == null) {
            return yyVideo!!.removeWaterMark()
        }
        return yyVideo!!.addWatermark(options.a, options.b, options.c, options.d, options.e)
    }

    /**
     * A null callback is ignored and leaves any earlier callback in place.
     */
    override fun setFaceNumCallback(callback: FaceNumCallback?) {
        if (callback != null) {
            yyVideo!!.setFaceNumCallback(callback)
        }
    }

    /**
     * Last connection state derived from status codes. Only updateConnectState changes it, and
     * renewStat resets it to VS_DISCONNECTED.
     */
    var connectState: LiveConnectState = LiveConnectState.VS_DISCONNECTED

    /**
     * Maps a status code to a LiveConnectState and returns whether the code was handled. Unlisted
     * codes leave connectState unchanged and send nothing. Every handled code, even one that
     * repeats the current state, sends an IntStatsReport(20) carrying the new state.
     */
    fun updateConnectState(state: Int): Boolean {
        val oldConnectState: LiveConnectState = connectState
        var consume = false
        when (state) {
            5010 -> {
                // Goes to reconnecting when the previous state was connected, connect-failed or
                // P2P-disconnected, and to connecting otherwise. Example: from VS_DISCONNECTED it
                // becomes VS_CONNECTING.
                if (oldConnectState.state == LiveConnectState.VS_CONNECTED.state || oldConnectState.state == LiveConnectState.VS_CONNECTFAILED.state || oldConnectState.state == LiveConnectState.VS_P2PDISCONNECTED.state) connectState = LiveConnectState.VS_RECONNECTING else connectState = LiveConnectState.VS_CONNECTING
                consume = true
            }

            5003, 6004 -> {
                connectState = LiveConnectState.VS_CONNECTED
                consume = true
            }

            12001 -> {
                connectState = LiveConnectState.VS_CONNECTFAILED
                consume = true
            }

            5004 -> {
                connectState = LiveConnectState.VS_DISCONNECTED
                consume = true
            }

            9000 -> {
                connectState = LiveConnectState.VS_P2PCONNECTED
                consume = true
            }

            9001 -> {
                connectState = LiveConnectState.VS_P2PDISCONNECTED
                consume = true
            }

            else -> {}
        }
        if (consume) {
            val manager: IStatisticsManager = avContext.r()
            val report: StatsReport = IntStatsReport(20)
            report.params.put("stat", connectState)
            manager.a(report)
        }
        return consume
    }

    /**
     * Codes outside the four first-frame and first-packet codes go through updateConnectState and
     * then through the switch below. Any code not listed there has no effect beyond
     * updateConnectState.
     */
    fun handleStatus(status: Int, paramLong1: Long, paramLong2: Long) {
        // First-frame and first-packet events skip the connection state handling
        if (status != 6003 && status != 5022 && status != 5002 && status != 6005) {
            updateConnectState(status)
            when (status) {
                5010 -> Log.c(TAG, "OnVideoStatusListener [OP_NETWORK_RECONNECTING]")

                5011 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_NETWORK_REQUEST_REGET] sid -> " + paramLong1)
                    // Passes config.joinSid and config.joinUid to avContext.p(); paramLong1 only
                    // appears in the log.
                    avContext.p().a(config.joinSid, config.joinUid)
                }

                9000 -> Log.c(TAG, "OnVideoStatusListener [OP_STATE_P2P_CONNECTED]")

                9001 -> Log.c(TAG, "OnVideoStatusListener [OP_STATE_P2P_DISCONNECTED]")

                12001 -> Log.c(TAG, "OnVideoStatusListener [OP_CONNECT_ERROR]")

                12002 -> Log.c(TAG, "OnVideoStatusListener [OP_PK_STREAM_STATE_CHANGED] pk mark -> ${paramLong1 == 1L}")

                5003, 6004 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_NETWORK_CONNECTED] -> $status $paramLong1 $paramLong2")
                    // Listeners must not add listeners from inside onConnectStateChanged, because
                    // changing the HashSet during this loop throws
                    // ConcurrentModificationException.
                    for (listener in blackFrameListeners){
                        listener.onConnectStateChanged(true)
                    }
                }

                5004 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_NETWORK_DISCONNECTED]")
                    for (listener in blackFrameListeners){
                        listener.onConnectStateChanged(false)
                    }
                }

                5005 -> Log.c(TAG, "OnVideoStatusListener [OP_REMOTE_VIDEO_RESOLUTION_CHANGED]")

                5006 -> Log.c(TAG, "OnVideoStatusListener [OP_CAMERA_RESOLUTION_SET]")

                5007 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_CAMERA_OPEN_ERROR] -> $status")
                    avContext.a().e(2)
                    avContext.a().a(-14)
                }

                5020 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_CAMERA_PREVIEW_DRAWN] -> $status")
                    avContext.a().e(1)
                }

                6002 -> Log.c(TAG, "OnVideoStatusListener [OP_INVALID_CAMERA_INDEX]")

                17000 -> Log.c(TAG, "OnVideoStatusListener [OP_RENDER_ENV_INIT_FAILED]")

                19001 -> {
                    Log.c(TAG, "OnVideoStatusListener [TEST_OP_KICKED]")
                    avContext.a().b()
                }

                5023 -> Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_MIX_INFO_CHANGED] video mix info -> $paramLong1")
                5024 -> Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_CROP_INFO_CHANGED]")
                5025 -> Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_ORIENTATION_CHANGED]")
                5026 -> Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_BLEND_UID_CHANGED] -> blend uid changed")
                5027 -> Log.c(TAG, "OnVideoStatusListener [OP_UPSTREAM_BANDWIDTH_LOW] -> upstream bandwidth low")
                5028 -> Log.c(TAG, "OnVideoStatusListener [OP_UPSTREAM_BANDWIDTH_NORMAL] -> upstream bandwidth normal")
                5029 -> Log.c(TAG, "OnVideoStatusListener [OP_PLAY_RECORD_PROCESS_DONE] -> video process done")
                5030 -> Log.c(TAG, "OnVideoStatusListener [OP_PLAY_RECORD_PROCESS_PERCENT] -> video process percentage $paramLong1")
                5031 -> Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_RENDER_MODE_CHANGED] -> render mode changed $paramLong1")

                // Both IP report cases send IntStatsReport(21) with an isConnected flag and
                // paramLong1 as ip.
                16001 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_SUCCESS_VS_IP_REPORT]")
                    val manager: IStatisticsManager = avContext.r()
                    val report: StatsReport = IntStatsReport(21)
                    report.put("isConnected", true)
                    report.put("ip", paramLong1)
                    manager.a(report)
                }

                16002 -> {
                    Log.c(TAG, "OnVideoStatusListener [OP_FAIL_VS_IP_REPORT]")
                    val manager: IStatisticsManager = avContext.r()
                    val report: StatsReport = IntStatsReport(21)
                    report.put("isConnected", false)
                    report.put("ip", paramLong1)
                    manager.a(report)
                }

                16003 -> Log.c(TAG, "OnVideoStatusListener [OP_MEDIA_VIDEO_FLAG_REPORT]")
            }
            return
        }
        PrintUtils.a(status, paramLong1, paramLong2)
        when (status) {
            5002 -> {
                Log.c(TAG, "OnVideoStatusListener [OP_FIRST_IFRAME_ARRIVE] -> " + PrintUtils.a(status, paramLong1, paramLong2))
                // elapse is read when the status is handled. For posted overloads that is after
                // the main-thread hop, not when the engine raised the event.
                val elapse = avContext.r().a()
                // paramLong2 is passed whole as the first argument and narrowed to Int as the
                // third; paramLong1 is narrowed to Int as the second.
                avContext.a().a(paramLong2, paramLong1.toInt(), paramLong2.toInt(), elapse)
            }

            5022 -> {
                Log.c(TAG, "OnVideoStatusListener [OP_FIRST_IFRAME_ASSEMBLED] -> " + PrintUtils.a(status, paramLong1, paramLong2) + ", myUid -> " + avContext.m().e)
                avContext.a().c(paramLong1, avContext.r().a())
            }

            6003 -> {
                Log.c(TAG, "OnVideoStatusListener [OP_FIRST_PACKET_RECEIVED] -> " + PrintUtils.a(status, paramLong1, paramLong2))
                avContext.a().c(paramLong1)
            }

            6005 -> {
                val time = avContext.r().a()
                Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_FIRST_PACKET_SENDED] -> " + PrintUtils.a(status, paramLong1, paramLong2))
                avContext.a().d(time)
            }
        }
    }

    /**
     * Runs handleStatus on the calling thread, not posted. For 6005 the value avContext.m().e is
     * passed as paramLong1; every other code gets zeros.
     */
    override fun onVideoStatusChange(status: Int) {
        Log.c(TAG, "VideoService onStatusChange -> status($status)")
        if (6005 == status) {
            handleStatus(status, avContext.m().e, 0L)
        } else {
            handleStatus(status, 0L, 0L)
        }
    }

    /**
     * Logs on the caller's thread, then posts to the main thread. This overload, the two-long
     * overload and the array overload therefore all handle statuses on the main thread.
     */
    override fun onVideoStatusChange(status: Int, param: Long) {
        Log.c(TAG, "VideoService onStatusChange -> status($status) param($param)")
        MainThreadExecutor.handler().post { onStatusChanged(status, param) }
    }

    override fun onVideoStatusChange(status: Int, param: Long, param2: Long) {
        Log.c(TAG, "VideoService onStatusChange -> status($status) param($param) param2($param2)")
        MainThreadExecutor.handler().post { onStatusChanged(status, param, param2) }
    }

    /**
     * This overload and the next only log; they change no state.
     */
    override fun onVideoStatusChange(status: Int, ipInfos: List<IPInfo>, timestamp: Long, sid: Long, extra: ByteArray, mediaType: Int, logLevel: Int) {
        Log.c(TAG, "VideoService onStatusChange -> status($status) timestamp($timestamp) sid($sid) mediaType($mediaType)")
    }

    override fun onVideoStatusChange(status: Int, uid: Long, sid: Long, resCode: Short) {
        Log.c(TAG, "VideoService onStatusChange -> status($status) uid($uid) sid($sid) resCode($resCode)")
    }

    override fun onVideoStatusChange(status: Int, params: LongArray?) {
        Log.c(TAG, "VideoService onStatusChange -> status($status) params${PrintUtils.a(params)}")
        MainThreadExecutor.handler().post { handleStatusArray(status, params) }
    }

    private fun onStatusChanged(status: Int, param: Long) {
        handleStatus(status, param, 0L)
    }

    private fun onStatusChanged(status: Int, param: Long, param2: Long) {
        handleStatus(status, param, param2)
    }

    /**
     * For 5002, params[0..2] are read only when at least three values exist; otherwise zeros are
     * reported. 18002, 18004 and 18005 hand the raw array, possibly null, to avContext. 18001 and
     * 18003 are ignored. Any other code takes up to two values and goes on to handleStatus.
     */
    private fun handleStatusArray(status: Int, params: LongArray?) {
        var param1 = 0L
        var param2 = 0L
        when (status) {
            5002 -> {
                var paramLong1 = 0L
                if (params != null && params.size >= 3) {
                    paramLong1 = params[0]
                    param1 = params[1]
                    param2 = params[2]
                    if (params.size >= 4) {
                        val paramLong3 = params[3]
                    }
                }
                val elapse = avContext.r().a()
                Log.c("AV_SDK", "OnVideoStatusListener [OP_FIRST_IFRAME_ARRIVE] -> " + PrintUtils.a(status, params) + ", elapse:" + elapse)
                avContext.a().a(paramLong1, param1.toInt(), param2.toInt(), elapse)
            }

            18002 -> {
                Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_ROOM_USER_LIST] -> " + PrintUtils.a(status, params))
                avContext.p().a(params)
            }

            18004 -> {
                Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_ENABLE_MIC_FAILED] -> " + PrintUtils.a(status, params))
                avContext.q().a(params, 1)
            }

            18005 ->{
                Log.c(TAG, "OnVideoStatusListener [OP_VIDEO_GET_USER_ROOM_LIST_FAILED] -> " + PrintUtils.a(status, params))
                avContext.p().b(params)
            }

            18001,
            18003 -> {
            }
            else -> {
                // Missing entries stay 0: an array holding one value gives param2 = 0, and a null
                // or empty array gives zeros for both.
                if (params != null) {
                    if (params.size > 0) {
                        param1 = params[0]
                    }
                    if (params.size > 1) {
                        param2 = params[1]
                    }
                }
                handleStatus(status, param1, param2)
            }
        }
    }

    /**
     * Declared after the listener properties but assigned only in the init block, which runs after
     * every property initializer above it. No initializer may therefore use yyVideo.
     */
    var yyVideo: YYVideo? = null

    /**
     * Called from stop(). It resets connectState and points cameraIndex at the front camera, or at
     * the back camera when the front index is -1. The engine learns the new index only at the next
     * prepare().
     */
    private fun renewStat() {
        connectState = LiveConnectState.VS_DISCONNECTED
        CameraIndexHelper.refresh()
        if (CameraIndexHelper.frontIndex != -1) {
            CameraIndexHelper.refresh()
            cameraIndex = CameraIndexHelper.frontIndex
        } else {
            CameraIndexHelper.refresh()
            cameraIndex = CameraIndexHelper.backIndex
        }
    }

    /**
     * Turns a cumulative counter into a rate per second, recomputed at most once per second. The
     * first call, or a count lower than the last one, only stores a new baseline and keeps the
     * previous rate.
     */
    class FrameRateCounter {
        var lastTime: Long = 0
        var lastCount = 0
        var rate: Double = 0.0

        fun update(count: Int) {
            val currentTime = SystemClock.uptimeMillis()
            if (lastTime == 0L || lastCount > count) {
                lastTime = currentTime
                lastCount = count
                return
            }

            val elapsed = currentTime - lastTime
            if (elapsed >= 1000L) {
                // Example: counts 300 then 450 taken 1500 ms apart give 150 / 1.5 = 100.0. Calls
                // less than 1000 ms apart change neither rate nor baseline, so the window keeps
                // growing until a second has passed.
                rate = ((count - lastCount).toDouble()) / (elapsed.toDouble() / 1000.0)
                lastTime = currentTime
                lastCount = count
            }
        }
    }

    /**
     * Registered in prepare(). It forwards each captured frame's bytes and geometry to
     * avContext.a() unchanged, on whatever thread the engine calls it from.
     */
    val videoFrameObserver: YYVideo.IVideoFrameObserver = object : YYVideo.IVideoFrameObserver {
        override fun onCaptureVideoFrame(data: ByteArray, width: Int, height: Int, videoFrameLen: Int, yStride: Int, rotation: Int, timestamp: Long) {
            avContext.a().a(data, width, height, videoFrameLen, yStride, rotation, timestamp)
        }
    }

    /**
     * Both stats listeners are registered on the cross-platform singleton in prepare(), and each
     * stats object goes straight to avContext.a().
     */
    val localVideoStatsListener: OnLocalVideoStatsListener = OnLocalVideoStatsListener { localVideoStats -> avContext.a().a(localVideoStats) }

    val videoRoomStatsListener: OnVideoRoomStatsListener = OnVideoRoomStatsListener { videoStats -> avContext.a().a(videoStats) }

    /**
     * Creates the engine with the fixed app type, room session and party subtype. It then takes
     * the saved camera index when one is stored (not -1), and the helper's default otherwise.
     */
    init {
        yyVideo = YYVideo(context, getAppType(), false)
        yyVideo!!.setSessionType(SessionType.Room)
        yyVideo!!.setAppSubType(AppSubType.MultiConferenceParty)
        this.context = context.applicationContext
        cameraIndex = if (CameraIndexHelper.savedIndex() != -1) CameraIndexHelper.savedIndex() else CameraIndexHelper.defaultIndex()
        Log.c(TAG, "VideoService create, with cameraIndex: $cameraIndex")
    }

    companion object {
        val TAG: String = Constants.a(VideoService::class.java)
        val DEBUG: Boolean = DebugFlags.enabled
        /**
         * Lower bound of the bitrate range that prepare() sets.
         */
        private const val DEFAULT_MIN_BITRATE = 1000
        /**
         * Values stored in cpuLevel, where -1 means not yet classified.
         */
        private val LOW_END_CPU = 1
        private val HIGH_END_CPU = 0
    }
}
