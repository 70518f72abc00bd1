// Stand-in for ijkplayer's DebugLog (not served): the player's log sink that the app redirects.
package tv.danmaku.ijk.media.player.pragma;

public class DebugLog {

    public interface Logger {
        void d(String tag, String msg);

        void v(String tag, String msg);

        void i(String tag, String msg);

        void e(String tag, String msg);

        void w(String tag, String msg);
    }

    private static Logger logger;

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }
}
