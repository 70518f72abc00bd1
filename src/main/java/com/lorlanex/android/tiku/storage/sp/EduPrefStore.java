/*
 * Reads and writes app settings, user flags and cached lists as key/value pairs in shared
 * preferences, mostly through SpUtils. There is also one direct read from a separate
 * "QuestionBank" preferences file. Values are stored as primitives or strings, as Gson JSON (id
 * lists, question boxes, intent categories, splash banners), or as model records written with
 * toString() and read back with the model's fromJson. Static methods and the instance methods
 * reached through getInstance() work on the same keys. Many keys append the value of
 * UserHelper.getUserId, so each user id gets its own entry. getCurrentQuestionBox chains three
 * reads: the second category, the box list saved for that subject, and the current box id.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.HomeworkRecord;
import com.lorlanex.android.tiku.model.IntentCourseCategory;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no state of its own beyond the singleton reference; every key name is a constant, so any
 * instance reads and writes the same entries.
 */
public class EduPrefStore {

    /**
     * Created on the first getInstance() call and returned on every later call.
     */
    private static EduPrefStore instance;

    /**
     * Private, so instances come only from getInstance(); the static methods need no instance at
     * all.
     */
    private EduPrefStore() {
    }

    /**
     * Defaults to false; no method in this class writes false or removes key_logged, so once
     * setLogged runs this stays true.
     */
    public static boolean isLogged(Context context) {
        return SpUtils.getPrefs(context).getBoolean("key_logged", false);
    }

    public static void setLogged(Context context) {
        SpUtils.getPrefs(context).edit().putBoolean("key_logged", true).apply();
    }

    /**
     * The key is the prefix, paperId, "_" and position; for paperId 42 and position 3 it is
     * "paper_exercise_record_42_3". The record is stored as record.toString(), which
     * getPaperExerciseRecord parses with PaperExerciseRecord.fromJson, so both formats must stay
     * matched.
     */
    public static void savePaperExerciseRecord(Context context, long paperId, int position, PaperExerciseRecord record) {
        SpUtils.put(context, paperExerciseRecordPrefix + paperId + "_" + position, record.toString());
    }

    /**
     * Removes both the record and the paper-id value saved for the same paperId/position pair, so
     * neither is left behind alone.
     */
    @Deprecated
    public static void clearPaperExerciseRecord(Context context, long paperId, int position) {
        SpUtils.remove(context, paperExerciseRecordPrefix + paperId + "_" + position);
        SpUtils.remove(context, paperExerciseRecordPaperIdPrefix + paperId + "_" + position);
    }

    @Nullable
    @Deprecated
    public static PaperExerciseRecord getPaperExerciseRecord(Context context, long paperId, int position) {
        // The empty default turns a missing key into the null return on the next line instead of a
        // parse attempt.
        String strData = (String) SpUtils.get(context, paperExerciseRecordPrefix + paperId + "_" + position, "");
        if (TextUtils.isEmpty(strData)) return null;
        return PaperExerciseRecord.fromJson(strData);
    }

    /**
     * The paper-id prefix extends the record prefix, but keys cannot collide:
     * "paper_exercise_record_paper_id_42_3" and "paper_exercise_record_42_3" differ right after
     * the shared part, where a record key always continues with digits.
     */
    public static void savePaperExerciseRecordPaperId(Context context, long paperId, int position, long paperIdValue) {
        SpUtils.put(context, paperExerciseRecordPaperIdPrefix + paperId + "_" + position, paperIdValue);
    }

    public static long getPaperExerciseRecordPaperId(Context context, long paperId, int position) {
        // The cast expects a Long stored by savePaperExerciseRecordPaperId; 0L stands for "nothing
        // saved".
        return (Long) SpUtils.get(context, paperExerciseRecordPaperIdPrefix + paperId + "_" + position, 0L);
    }

    /**
     * Reads the JSON list stored under the user id joined with "shared_course_id_", and returns
     * null rather than an empty list when nothing is stored.
     */
    public ArrayList<Long> getSharedCourseIds(Context context) {
        Gson gson = new Gson();
        String idString = (String) SpUtils.get(context, UserHelper.getUserId(context) + "shared_course_id_", "");
        Log.i("=========", "idString : " + idString);
        if (TextUtils.isEmpty(idString)) return null;

        return gson.fromJson(idString, new TypeToken<ArrayList<Long>>() {
        }.getType());
    }

    /**
     * Unlike saveSharedCourseIds, this writes whatever list is passed, so an empty list is stored
     * and reads back as an empty list.
     */
    public void setSharedCourseIds(Context context, ArrayList<Long> ids) {
        SpUtils.put(context, UserHelper.getUserId(context) + "shared_course_id_", new Gson().toJson(ids));
    }

    /**
     * Key is the random prefix plus id. The text from record.toString() must be parseable by
     * HomeworkRecord.fromJson in getRandomHomeworkRecord.
     */
    public static void saveRandomHomeworkRecord(Context context, long id, HomeworkRecord record) {
        SpUtils.put(context, randomHomeworkRecordPrefix + id, record.toString());
    }

    /**
     * Paired with getChapterHomeworkRecord and clearChapterHomeworkRecord, which use the same
     * prefix-plus-id key.
     */
    @Deprecated
    public static void saveChapterHomeworkRecord(Context context, long id, ChapterHomeworkRecord record) {
        SpUtils.put(context, chapterHomeworkRecordPrefix+ id, record.toString());
    }

    /**
     * The random and chapter prefixes differ, so the same id can hold one record of each kind, and
     * clearing one leaves the other.
     */
    public static void clearRandomHomeworkRecord(Context context, long id) {
        SpUtils.remove(context, randomHomeworkRecordPrefix + id);
    }

    public static void clearChapterHomeworkRecord(Context context, long id) {
        SpUtils.remove(context, chapterHomeworkRecordPrefix+ id);
    }

    @Nullable
    public static ChapterHomeworkRecord getChapterHomeworkRecord(Context context, long id) {
        // An empty or missing value yields null, so callers must handle "no saved progress".
        String strData = (String) SpUtils.get(context, chapterHomeworkRecordPrefix+ id, "");
        if (TextUtils.isEmpty(strData)) return null;
        return ChapterHomeworkRecord.fromJson(strData);
    }

    @Nullable
    public static HomeworkRecord getRandomHomeworkRecord(Context context, long id) {
        // Same pattern as the chapter record: the empty default means null is returned when
        // nothing was saved for this id.
        String strData = (String) SpUtils.get(context, randomHomeworkRecordPrefix + id, "");
        if (TextUtils.isEmpty(strData)) return null;
        return HomeworkRecord.fromJson(strData);
    }

    /**
     * Static so the static record methods above can build keys without an instance.
     */
    private static final String paperExerciseRecordPrefix = "paper_exercise_record_";
    private static final String paperExerciseRecordPaperIdPrefix = "paper_exercise_record_paper_id_";

    private static final String brushMultChooseKey = "brush_question_have_mult_choose";//刷题多选题是否做过多选题
    private static final String brushShareWindowKey = "brush_show_share_window";

    private static final String newGiftShowCountKey = "new_gift_show_count";// 新手礼包显示次数

    /**
     * Both homework prefixes are joined directly with the numeric id, with no separator.
     */
    private static final String randomHomeworkRecordPrefix = "random_homework_record_";
    private static final String chapterHomeworkRecordPrefix = "chapter_homework_record_";
    /**
     * Returned by getFontSize when no size has been saved.
     */
    private final int defaultFontSize = 16;
    private final String themeKey = "sp_key_app_theme";
    private final String fontSizeKey = "sp_key_app_font_size";
    private final String firstStartKey = "sp_key_app_first_start";

    /**
     * These key strings are what is persisted on the device; renaming one makes values saved under
     * the old name unreachable.
     */
    private final String currentQuestionNumKey = "current_select_question_num";
    private final String currentQuestionTypeKey = "current_select_question_type";
    private final String currentQuestionModeKey = "current_select_question_mode";
    private final String currentExerciseModeKey = "current_select_question_exercise_mode";
    private final String questionNumTipShownKey = "is_select_question_num_tip_show";

    private final String haveUpdateKey = "is_hava_update";
    private final String praticeTotalRefreshKey = "is_pratice_total_need_refresh";
    private final String answerCardShownKey = "is_answer_card_is_show";
    private final String questionAllDownKey = "is_question_all_down";
    private final String receiveJpushKey = "is_receive_jpush";
    /**
     * Always used with the user id prepended, so each user id keeps its own current box.
     */
    private final String currentBoxIdKey = "current_question_boxid";
    private final String currentCategoryIdKey = "current_question_category_id";
    private final String questionIdsKey = "question_ids";
    private final String categoryNameKey = "category_name";
    private final String secondCategoryKey = "second_category";

    private final String passwordKey = "password";
    private final String nameKey = "name";
    /**
     * Joined with a fixed suffix in isFirstInThisVersion and setFirstInThisVersion, so changing
     * that suffix starts a fresh flag that reads true again.
     */
    private final String firstInVersionPrefix = "first_in_version_";
    private final String upgradeDbKey = "upgrade_db";
    private final String wannaQrSolutionKey = "wanna_qr_solution";
    private final String wannaQrKlgSolutionKey = "wanna_qr_klg_solution";
    private final String wannaPaperBriefKey = "wanna_paper_brife";

    /**
     * Holds a time passed to DateUtils.formatDateTime in the setter's log line, which treats it as
     * epoch milliseconds.
     */
    private final String continuousOpenBeginDayKey = "continuous_open_begin_day";
    private final String lastOpenTimeKey = "LAST_OPEN_TIME";
    private final String hiddenPeriodicityKey = "hidden_periodicity";
    private final String allBoxesIdKey = "all_boxes_id";
    private final String courseCfgModeKey = "course_cfg_mode";

    /**
     * Joined with a course id in saveSplashBanner and getSplashBanner, giving one banner entry per
     * course.
     */
    private final String examFlashPicPrefix = "exam_flash_pic_";
    private final String bannerAdsTimeKey = "banner_ads_time";
    private final String editSubjectChosenKey = "edit_subject_already_choose";
    private final String haveSelectSubjectKey = "is_have_select_subject";

    /**
     * Lazy singleton; only the non-static methods need the returned instance.
     */
    public static EduPrefStore getInstance() {
        if (instance == null) {
            instance = new EduPrefStore();
        }
        return instance;
    }

    public boolean isActivated(Context context) {
        // Defaults to false until setActivated stores a value.
        return SpUtils.getPrefs(context).getBoolean("key_activated", false);
    }

    public void setActivated(Context context, boolean activated) {
        SpUtils.getPrefs(context).edit().putBoolean("key_activated", activated).apply();
    }

    public ThemePlugin.THEME getTheme(Context context) {
        // The theme is stored as the enum constant's name. valueOf throws IllegalArgumentException
        // if the stored text matches no constant, for example after a constant is renamed.
        String theme = (String) SpUtils.get(context, themeKey, ThemePlugin.THEME.DAY.name());
        return ThemePlugin.THEME.valueOf(theme);
    }

    public void setTheme(Context context, ThemePlugin.THEME theme) {
        SpUtils.put(context, themeKey, theme.name());
    }

    public int getFontSize(Context context) {
        // The cast to int expects an Integer under this key, which setFontSize guarantees; 16 is
        // used when nothing is stored.
        return (int) SpUtils.get(context, fontSizeKey, defaultFontSize);
    }

    public void setFontSize(Context context, int size) {
        SpUtils.put(context, fontSizeKey, size);
    }

    public boolean isFirstStart(Context context) {
        // Defaults to false, so this reports "not first start" until setFirstStart(true) is
        // written.
        return (boolean) SpUtils.get(context, firstStartKey, false);
    }

    public void setFirstStart(Context context, boolean firstStart) {
        SpUtils.put(context, firstStartKey, firstStart);
    }

    public void setCurrentQuestionNum(Context context, int currentQuestionNum) {
        SpUtils.put(context, currentQuestionNumKey, currentQuestionNum);
    }

    public int getCurrentQuestionNum(Context context) {

        // With nothing stored, 15 is returned as the question count.
        return (int) SpUtils.get(context, currentQuestionNumKey, 15);
    }

    public void setCurrentQuestionType(Context context, int currentQuestionType) {
        SpUtils.put(context, currentQuestionTypeKey, currentQuestionType);
    }

    /**
     * @param context Context
     * @return 题目类型, 默认 -1
     */
    public int getCurrentQuestionType(Context context) {

        return (int) SpUtils.get(context, currentQuestionTypeKey, -1);
    }

    public void setCurrentQuestionMode(Context context, int currentQuestionMode) {
        SpUtils.put(context, currentQuestionModeKey, currentQuestionMode);
    }

    public int getCurrentQuestionMode(Context context) {

        // With nothing stored, mode 0 is returned.
        return (int) SpUtils.get(context, currentQuestionModeKey, 0);
    }

    public void setQuestionNumTipShown(Context context, boolean questionNumTipShown) {
        SpUtils.put(context, questionNumTipShownKey, questionNumTipShown);
    }

    public boolean isQuestionNumTipShown(Context context) {

        // Defaults to true, so the tip counts as shown until false is written.
        return (boolean) SpUtils.get(context, questionNumTipShownKey, true);
    }

    public boolean isHaveUpdate(Context context) {
        // Defaults to false until setHaveUpdate stores a value.
        return (boolean) SpUtils.get(context, haveUpdateKey, false);
    }

    public void setHaveUpdate(Context context, boolean haveUpdate) {
        SpUtils.put(context, haveUpdateKey, haveUpdate);
    }

    public boolean isPraticeTotalNeedRefresh(Context context) {
        return (boolean) SpUtils.get(context, praticeTotalRefreshKey, false);
    }

    public void setPraticeTotalNeedRefresh(Context context, boolean need) {
        SpUtils.put(context, praticeTotalRefreshKey, need);
    }

    public boolean isAnswerCardShown(Context context) {
        return (boolean) SpUtils.get(context, answerCardShownKey, false);
    }

    public void setAnswerCardShown(Context context, boolean isShow) {
        SpUtils.put(context, answerCardShownKey, isShow);
    }

    public boolean isReceiveJpush(Context context) {

        // Defaults to true, so receiving stays on until setReceiveJpush(false) is stored.
        return (boolean) SpUtils.get(context, receiveJpushKey, true);
    }

    public void setReceiveJpush(Context context, boolean receiveJpush) {
        SpUtils.put(context, receiveJpushKey, receiveJpush);
    }

    public void setCurrentBoxId(Context context, String id) {
        // The key is the user id joined directly with "current_question_boxid"; for user id 7 it
        // is "7current_question_boxid".
        SpUtils.put(context, UserHelper.getUserId(context) + currentBoxIdKey, id);
    }

    public String getCurrentBoxId(Context context) {
        // A missing key and a stored empty string both come back as "0", so this method returns a
        // non-empty string.
        String boxId = (String) SpUtils.get(context, UserHelper.getUserId(context) + currentBoxIdKey, "0");
        if (TextUtils.isEmpty(boxId)) {
            return "0";
        }
        return boxId;
    }

    /**
     * 获取当前用户选择的题库
     *
     * @param context context
     * @return 当前选择的题库
     */
    @Nullable
    public QuestionBox getCurrentQuestionBox(Context context) {
        // Goes through the singleton for its reads, so the result matches what any other caller of
        // getInstance() would read.
        EduPrefStore eduPrefStore = EduPrefStore.getInstance();
        // The second category doubles as the subject id whose box list was saved by
        // saveSubjectQuestionBoxes.
        String strSubjectId = eduPrefStore.getSecondCategoryAlias(context);
        if (TextUtils.isEmpty(strSubjectId)) return null;
        // parseInt throws NumberFormatException if the stored second category is not an integer;
        // the default "0" parses to 0.
        int subjectId = Integer.parseInt(strSubjectId);
        // Null here means no box list was saved for this subject, which leads to the null return
        // below.
        List<QuestionBox> questionBoxList = EduPrefStore.getInstance().getSubjectQuestionBoxes(context, subjectId);
        String currentBoxId = eduPrefStore.getCurrentBoxId(context);
        if (questionBoxList == null || TextUtils.isEmpty(currentBoxId)) return null;

        for (QuestionBox questionBox : questionBoxList) {
            // Compares the box's id with the stored id parsed to a Long; a stored "12" matches a
            // box whose id equals 12L.
            if (questionBox.getId().equals(Long.valueOf(currentBoxId))) {
                return questionBox;
            }
        }
        // Null when the saved current id matches no box in the subject's list.
        return null;
    }

    public void setCurrentCategoryId(Context context, String id) {
        SpUtils.put(context, currentCategoryIdKey, id);
    }

    public String getCurrentCategoryId(Context context) {

        // Not tied to a user id, unlike the current box id; "0" is returned when unset.
        return (String) SpUtils.get(context, currentCategoryIdKey, "0");
    }

    public void setQuestionIds(Context context, String ids) {
        // Stored per user id as the given string, unparsed.
        SpUtils.put(context, UserHelper.getUserId(context) + questionIdsKey, ids);
    }

    public String getQuestionIds(Context context) {

        return (String) SpUtils.get(context, UserHelper.getUserId(context) + questionIdsKey, "");
    }

    /** The signed-in user's id, as text. */
    public String getUserId(Context context) {
        return String.valueOf(UserHelper.getUserId(context));
    }

    public void setCategoryName(Context context, String name) {
        // Stored globally, not per user.
        SpUtils.put(context, categoryNameKey, name);
    }

    public String getCategoryName(Context context) {

        return (String) SpUtils.get(context, categoryNameKey, "");
    }

    public void setSecondCategory(Context context, String secondCategory) {
        // Also written by setSecondCategoryAlias and read by getCurrentQuestionBox as the subject
        // id.
        SpUtils.put(context, secondCategoryKey, secondCategory);
    }

    public String getSecondCategory(Context context) {

        // Returns "0" when unset, the same default as the no-argument overload below.
        return (String) SpUtils.get(context, secondCategoryKey, "0");
    }

    public String getSecondCategory() {
        // Same key and default as the Context overload, reached through the no-argument
        // SpUtils.getPrefs().
        return SpUtils.getPrefs().getString(secondCategoryKey, "0");
    }

    /** The password is not kept on the device: this only drops one an earlier version saved. */
    public void setPassword(Context context, String password) {
        SpUtils.remove(context, passwordKey);
    }

    public String getPassword(Context context) {
        // Returns "" when the key is absent, which is the state setPassword and clearUserData
        // leave behind.
        return (String) SpUtils.get(context, passwordKey, "");
    }

    public void setName(Context context, String name) {
        // Global name entry; clearUserData removes it.
        SpUtils.put(context, nameKey, name);
    }

    public String getName(Context context) {

        return (String) SpUtils.get(context, nameKey, "");
    }

    public boolean isFirstInThisVersion(Context context) {
        // Defaults to true, so every run reports "first in this version" until
        // setFirstInThisVersion(false) is stored. Each read is logged.
        boolean ret = (boolean) SpUtils.get(context, firstInVersionPrefix + "2809", true);
        LogUtils.i(this, "getFirstInThisVersion, version=2809, result=" + ret);
        return ret;
    }

    public void setFirstInThisVersion(Context context, boolean isFirst) {
        SpUtils.put(context, firstInVersionPrefix + "2809", isFirst);
        LogUtils.i(this, "setFirstInThisVersion, version=2809");
    }

    public void setUpgradeDb(Context context, boolean upgrade) {
        // Read back by isDbUpgraded under the same key.
        SpUtils.put(context, upgradeDbKey, upgrade);
    }

    public boolean isDbUpgraded(Context context) {
        // Defaults to false until setUpgradeDb stores a value.
        return (boolean) SpUtils.get(context, upgradeDbKey, false);
    }

    public String getWannaQrSolution(Context context) {
        // Returns "" when unset.
        return (String) SpUtils.get(context, wannaQrSolutionKey, "");
    }

    public void setWannaQrSolution(Context context, String name) {
        SpUtils.put(context, wannaQrSolutionKey, name);
    }

    public String getWannaQrKlgSolution(Context context) {
        return (String) SpUtils.get(context, wannaQrKlgSolutionKey, "");
    }

    public void setWannaQrKlgSolution(Context context, String name) {
        SpUtils.put(context, wannaQrKlgSolutionKey, name);
    }

    public String getWannaPaperBrief(Context context) {
        return (String) SpUtils.get(context, wannaPaperBriefKey, "");
    }

    public void setWannaPaperBrief(Context context, String name) {
        SpUtils.put(context, wannaPaperBriefKey, name);
    }

    public Long getContinuousOpenBeginDay(Context context) {
        // Returns a boxed Long; 0L means no begin day has been saved yet.
        return (Long) SpUtils.get(context, continuousOpenBeginDayKey, 0L);
    }

    /**
     * 记录连续打开的起始时间.
     *
     * @param context Context
     * @param openDay 起始时间
     */
    public void setContinuousOpenBeginDay(Context context, Long openDay) {
        SpUtils.put(context, continuousOpenBeginDayKey, openDay);
        // The log line formats the value as a numeric date, which treats openDay as epoch
        // milliseconds.
        LogUtils.i(this, "setContinuousOpenBeginDay, " + DateUtils.formatDateTime(context, openDay,
                DateUtils.FORMAT_NUMERIC_DATE));
    }

    public Long getLastOpenTime(Context context) {
        // 0L means no open time has been saved yet.
        return (Long) SpUtils.get(context, lastOpenTimeKey, 0L);
    }

    public void setLastOpenTime(Context context, Long lastOpenTime) {
        SpUtils.put(context, lastOpenTimeKey, lastOpenTime);
        // As with the begin day, the value is logged as a date, so it is expected in epoch
        // milliseconds.
        LogUtils.i(this, "setLastOpenDay, " + DateUtils.formatDateTime(context, lastOpenTime,
                DateUtils.FORMAT_NUMERIC_DATE));
    }

    /**
     * SecondCategory
     *
     * @return String
     */
    public String getSecondCategoryAlias(Context context) {
        // Delegates to getSecondCategory, so both names read the same key.
        return getSecondCategory(context);
    }

    /**
     * SecondCategory
     */
    public void setSecondCategoryAlias(Context context, String secondCategory) {
        // Writes through setSecondCategory to the same key.
        setSecondCategory(context, secondCategory);
    }

    /**
     * QuestionBank : 前缀 + second_category
     *
     * @return String
     */
    public String getQuestionBankSecondCategory(Context context, String keyPrefix) {
        // Reads a separate "QuestionBank" preferences file directly rather than through SpUtils.
        // The key is the caller's prefix joined with "second_category"; "" is returned when unset.
        return context.getSharedPreferences("QuestionBank", 4).getString(keyPrefix + secondCategoryKey, "");
    }

    public void setAllBoxesId(Context context, String allBoxesId) {
        // Stores the given string unchanged.
        SpUtils.put(context, allBoxesIdKey, allBoxesId);
    }


    public Integer getHiddenPeriodicity(Context context) {
        // The cast expects an Integer; 3 is returned when unset.
        return (Integer) SpUtils.get(context, hiddenPeriodicityKey, 3);
    }

    public void setHiddenPeriodicity(Context context, Integer hiddenPeriodicity) {
        SpUtils.put(context, hiddenPeriodicityKey, hiddenPeriodicity);
    }

    public String getCourseCfgMode(Context context) {
        // Falls back to the file name "course_config.properties" when no mode has been stored.
        return (String) SpUtils.get(context, courseCfgModeKey, "course_config.properties");

    }

    public void setCourseCfgMode(Context context, String mode) {
        SpUtils.put(context, courseCfgModeKey, mode);
    }

    /**
     * 获取微信第三方登录用户资料
     *
     * @return 第三方登录用户资料
     */
    public String getWeChatThirdLoginInfo(Context context, long id) {
        // One entry per id; clearUserData removes the entry for the id it is given.
        return SpUtils.getPrefs(context).getString("wechat_third_login_" + id, "");
    }

    public void setWeChatThirdLoginInfo(Context context, long id, String info) {
        // Writes straight through the preferences editor, into the same store
        // SpUtils.getPrefs(context) returns.
        SpUtils.getPrefs(context).edit().putString("wechat_third_login_" + id, info).apply();
    }

    public static Set<String> getPushedMessageIds() {
        // The returned set may be the preferences' own instance, so add to a copy and pass that
        // copy to setPushedMessageIds.
        return SpUtils.getPrefs().getStringSet("key_pushed_message_ids", new HashSet<>(5));
    }

    public static void setPushedMessageIds(Set<String> messageIds) {
        SpUtils.getPrefs().edit().putStringSet("key_pushed_message_ids", messageIds).apply();
    }

    public static boolean isAutoPlayListVideo() {
        // Defaults to true, so list videos autoplay until false is stored.
        return SpUtils.getPrefs().getBoolean("key_auto_play_list_video", true);
    }

    public static void setAutoPlayListVideo(boolean autoPlay) {
        SpUtils.getPrefs().edit().putBoolean("key_auto_play_list_video", autoPlay).apply();
    }

    public boolean isHomeGuideShown() {
        // The key is "is_show_home_guide" joined with the no-argument user id, with no separator.
        // Only true is ever written, by setHomeGuideShown.
        return SpUtils.getPrefs().getBoolean("is_show_home_guide" + UserHelper.getUserId(), false);
    }

    public void setHomeGuideShown() {
        SpUtils.getPrefs().edit().putBoolean("is_show_home_guide" + UserHelper.getUserId(), true).apply();
    }

    public void setEnteredEntranceAssessment() {
        // A set-once flag per user: this class writes only true and never removes it, and the
        // matching getter defaults to false.
        SpUtils.getPrefs().edit().putBoolean("is_ever_enter_entrance_assessment_" + UserHelper.getUserId(), true).apply();
    }

    public boolean isEnteredEntranceAssessment() {
        return SpUtils.getPrefs().getBoolean("is_ever_enter_entrance_assessment_" + UserHelper.getUserId(), false);
    }

    public void setPersonalDownloadClicked() {
        // Set-once per-user flag, read back by isPersonalDownloadClicked with a false default.
        SpUtils.getPrefs().edit().putBoolean("is_ever_click_personal_download_" + UserHelper.getUserId(), true).apply();
    }

    public boolean isPersonalDownloadClicked() {
        return SpUtils.getPrefs().getBoolean("is_ever_click_personal_download_" + UserHelper.getUserId(), false);
    }

    public void setChapterExerciseTipGuideShown() {
        // Set-once per-user flag; the key must match the one in isChapterExerciseTipGuideShown.
        SpUtils.getPrefs().edit().putBoolean("is_ever_show_chapter_exercise_tip_guide_" + UserHelper.getUserId(), true).apply();
    }

    public boolean isChapterExerciseTipGuideShown() {
        return SpUtils.getPrefs().getBoolean("is_ever_show_chapter_exercise_tip_guide_" + UserHelper.getUserId(), false);
    }

    public void setChapterExerciseSelectNumTipGuideShown() {
        // Set-once per-user flag, paired with isChapterExerciseSelectNumTipGuideShown.
        SpUtils.getPrefs().edit().putBoolean("is_ever_show_chapter_exercise_select_num_tip_guide_" + UserHelper.getUserId(), true).apply();
    }

    public boolean isChapterExerciseSelectNumTipGuideShown() {
        return SpUtils.getPrefs().getBoolean("is_ever_show_chapter_exercise_select_num_tip_guide_" + UserHelper.getUserId(), false);
    }

    public void setExerciseMode(Context context, int mode) {
        // Read by getExerciseMode, which returns 1 when nothing is stored.
        SpUtils.put(context, currentExerciseModeKey, mode);
    }

    /**
     * @param context Context
     * @return 练习模式, 默认 1
     */
    public int getExerciseMode(Context context) {

        return (int) SpUtils.get(context, currentExerciseModeKey, 1);
    }

    public void setMockExamDone(Context context, long id) {
        // The key joins user id, "_do_mock_exam_id_" and exam id; user 7 and exam 101 give
        // "7_do_mock_exam_id_101". Only true is ever written.
        SpUtils.put(context, UserHelper.getUserId(context) + "_do_mock_exam_id_" + id, true);
    }

    public boolean isMockExamDone(Context context, long id) {
        // Defaults to false for exams never marked done.
        return (boolean) SpUtils.get(context, UserHelper.getUserId(context) + "_do_mock_exam_id_" + id, false);
    }

    public void setBannerAdsTime(Context context, long time) {
        // Written through SpUtils.put and read back through SpUtils.getLong under the same key.
        SpUtils.put(context, bannerAdsTimeKey, time);
    }

    public long getBannerAdsTime(Context context) {
        // 0 means no time has been recorded.
        return SpUtils.getLong(context, bannerAdsTimeKey, 0L);
    }

    public void saveSubjectQuestionBoxes(Context context, int subjectId, List<QuestionBox> questionBoxList) {
        // A null or empty list is ignored, so any list saved earlier for the subject stays in
        // place.
        if (questionBoxList != null && questionBoxList.size() > 0) {
            // Not tied to a user id; subject 5 gives the key "edit_subject_already_choose5".
            String key = editSubjectChosenKey + subjectId;
            Gson gson = new Gson();

            if (!isSubjectSelected(context)) {// 第一次选完科目后将标志位置 true
                setHaveSelectSubject(context);
            }

            // Stored as JSON and read back by getSubjectQuestionBoxes with a List<QuestionBox>
            // TypeToken.
            SpUtils.put(context, key, gson.toJson(questionBoxList));
        }
    }

    public void setHaveSelectSubject(Context context) {
        // Only true is ever written here; saveSubjectQuestionBoxes sets it on the first non-empty
        // save.
        SpUtils.put(context, haveSelectSubjectKey, true);
    }

    public boolean isSubjectSelected(Context context) {
        // Defaults to false until a subject's boxes have been saved.
        return (boolean) SpUtils.get(context, haveSelectSubjectKey, false);
    }

    @Nullable
    public List<QuestionBox> getSubjectQuestionBoxes(Context context, int subjectId) {
        String key = editSubjectChosenKey + subjectId;
        Gson gson = new Gson();
        // Null comes back for a subject with no saved list, which getCurrentQuestionBox then turns
        // into a null box.
        String strData = (String) SpUtils.get(context, key, "");
        if (TextUtils.isEmpty(strData)) return null;
        return gson.fromJson(strData, new TypeToken<List<QuestionBox>>() {
        }.getType());
    }

    public void saveSharedCourseIds(Context context, ArrayList<Long> ids) {
        // Skips null and empty lists, leaving the stored ids unchanged. setSharedCourseIds writes
        // to the same key without this check.
        if (ids == null || ids.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        Log.i("=========", "saveSharedCourseId : " + gson.toJson(ids));
        SpUtils.put(context, UserHelper.getUserId(context) + "shared_course_id_", gson.toJson(ids));
    }

    public void clearUserData(Context context, long userId) {

        // Removes four entries in one apply(): this user's WeChat login entry, the dev token, the
        // name and the password. Other per-user keys in this class, such as box id and question
        // ids, are left in place.
        SpUtils.getPrefs(context).edit()
                .remove("wechat_third_login_" + userId)
                .remove("key_dev_token")
                .remove(nameKey)
                .remove(passwordKey)
                .apply();
    }

    public void setDevToken(Context context, String devToken) {
        // Also removed by clearUserData.
        SpUtils.put(context, "key_dev_token", devToken);
    }

    public String getDevToken(Context context) {
        return (String) SpUtils.get(context, "key_dev_token", "");
    }

    public int getNewGiftShowCount(Context context) {
        // The key is the user id, "_" and "new_gift_show_count"; 0 is returned before any count is
        // saved.
        return (int) SpUtils.get(context, UserHelper.getUserId(context) + "_" + newGiftShowCountKey, 0);
    }

    public void setNewGiftShowCount(Context context, int count) {
        SpUtils.put(context, UserHelper.getUserId(context) + "_" + newGiftShowCountKey, count);
    }


    public void setBuyLiveCourseIds(Context context, String ids) {
        // Stored per user as the given string, unparsed; getBuyLiveCourseIds returns "" when
        // unset.
        SpUtils.put(context, UserHelper.getUserId(context) + "user_buy_live_course_ids", ids);
    }

    public String getBuyLiveCourseIds(Context context) {
        return (String) SpUtils.get(context, UserHelper.getUserId(context) + "user_buy_live_course_ids", "");
    }

    public boolean isSynDataCountReached(Context context) {
        // True once the per-user counter reaches 3, that is after three incrementSynDataCount
        // calls on a fresh key.
        return SpUtils.getPrefs(context).getInt(UserHelper.getUserId(context) + "_syn_data_count", 0) >= 3;
    }

    public void incrementSynDataCount(Context context) {
        // Read, increment and write in two steps; a stored 2 becomes 3, which makes
        // isSynDataCountReached return true.
        int count = SpUtils.getPrefs(context).getInt(UserHelper.getUserId(context) + "_syn_data_count", 0);
        SpUtils.getPrefs(context).edit().putInt(UserHelper.getUserId(context) + "_syn_data_count", ++count).apply();
    }

    public static void setLiveExamId(int id) {
        // Global value with no per-user key; getLiveExamId returns 0 when unset.
        SpUtils.getPrefs().edit().putInt("key_live_exam_id", id).apply();
    }

    public static int getLiveExamId() {
        return SpUtils.getPrefs().getInt("key_live_exam_id", 0);
    }

    public static void setApkUpgradePath(String apkPath) {
        // Written through the no-argument preferences accessor as a plain string.
        SpUtils.getPrefs().edit().putString("apk_upgrade_path", apkPath).apply();
    }

    /**
     * 记录意向课程
     *
     * @param context Context
     * @param bean    IntentCourseCategory
     * @param id      课程 id
     */
    public void saveIntentCategory(Context context, IntentCourseCategory bean, long id) {
        Gson gson = new Gson();
        // The key is the id joined with "_intent_category"; id 3 gives "3_intent_category". It is
        // not tied to a user id.
        SpUtils.put(context, id + "_intent_category", gson.toJson(bean));
    }

    /**
     * 获取意向课程
     *
     * @param context Context
     * @param id      课程 id
     * @return 本地没有相关缓存则返回 null
     */
    public IntentCourseCategory getIntentCategory(Context context, long id) {
        Gson gson = new Gson();
        String str = (String) SpUtils.get(context, id + "_intent_category", "");
        if (TextUtils.isEmpty(str)) return null;
        // A TypeToken of a plain class resolves to that class, so this parses the same way as
        // passing IntentCourseCategory.class.
        return gson.fromJson(str, new TypeToken<IntentCourseCategory>() {
        }.getType());
    }


    /**
     * 保存闪屏图片
     *
     * @param context       Context
     * @param courseId      courseId
     * @param splashBanners 闪屏数据
     */
    public void saveSplashBanner(Context context, String courseId, SplashBanner splashBanners) {
        String key = examFlashPicPrefix + courseId;
        Gson gson = new Gson();
        // A null banner is stored as an empty string rather than removing the key.
        String str = splashBanners == null ? "" : gson.toJson(splashBanners);
        SpUtils.put(context, key, str);
    }

    /**
     * 闪屏图片
     *
     * @param context  Context
     * @param courseId courseId
     * @return SplashBanners
     */
    public SplashBanner getSplashBanner(Context context, String courseId) {
        String key = examFlashPicPrefix + courseId;
        Gson gson = new Gson();
        // The key uses the same prefix-plus-course-id form as saveSplashBanner, so both must
        // receive the same courseId text.
        String str = (String) SpUtils.get(context, key, "");
        if (str == null) return null;
        return gson.fromJson(str, SplashBanner.class);
    }

    public static boolean isFirstEditSubject() {
        // Defaults to true until setFirstEditSubjectDone writes false.
        return SpUtils.getPrefs().getBoolean("key_is_first_edit_subject", true);
    }

    public static void setFirstEditSubjectDone() {
        SpUtils.getPrefs().edit().putBoolean("key_is_first_edit_subject", false).apply();
    }

    public void setLiveCalendarPermissionDenied(boolean b) {
        // Global flag, not per user.
        SpUtils.getPrefs().edit().putBoolean("live_calendar_permission_denied", b).apply();
    }

    public boolean isLiveCalendarPermissionDenied() {
        return SpUtils.getPrefs().getBoolean("live_calendar_permission_denied", false);
    }

    public void setDayExerciseClockRemindTime(int hour, int minute) {
        // Stored as "hour:minute" without zero padding, so 8 and 5 give "8:5"; anything parsing it
        // must split on ':'.
        SpUtils.getPrefs().edit().putString("day_exercise_clock_remind_time_" + UserHelper.getUserId(), hour + ":" + minute).apply();
    }

    public String getDayExerciseClockRemindTime() {
        // Returns null, not "", when no reminder time has been set for this user.
        return SpUtils.getPrefs().getString("day_exercise_clock_remind_time_" + UserHelper.getUserId(), null);
    }

    public void setDayExerciseClockRemindSwitch(boolean isOpened) {
        SpUtils.getPrefs().edit().putBoolean("day_exercise_clock_remind_switch_" + UserHelper.getUserId(), isOpened).apply();
    }

    public boolean isDayExerciseClockRemindOn() {
        // Defaults to false, so the reminder counts as off until a value is saved.
        return SpUtils.getPrefs().getBoolean("day_exercise_clock_remind_switch_" + UserHelper.getUserId(), false);
    }

    public void setDayExerciseDialogShowTime(long nextTime) {
        // The key is the user id followed by "_last_day_exercise_dialog_show_time"; the value is
        // stored as a long.
        SpUtils.getPrefs().edit().putLong(UserHelper.getUserId() + "_last_day_exercise_dialog_show_time", nextTime).apply();
    }

    public long getDayExerciseDialogShowTime() {
        return SpUtils.getPrefs().getLong(UserHelper.getUserId() + "_last_day_exercise_dialog_show_time", 0);
    }

    public long getLastNotificationDialogShowTime() {
        // Global key with a default of 0 when nothing is saved.
        return SpUtils.getPrefs().getLong("last_notification_dialog_show_time", 0);
    }

    public void setLastNotificationDialogShowTime(long nextTime) {
        SpUtils.getPrefs().edit().putLong("last_notification_dialog_show_time", nextTime).apply();
    }

    public static int getLastPdfPageNum(Context context, String materialId) {
        // One page number per material id; 0 is returned when none is saved.
        return SpUtils.getPrefs(context).getInt("key_last_pdf_page_num_" + materialId, 0);
    }

    public static void clearLastPdfPageNum(Context context, String materialId, int pageNum) {
        // Writes 0 rather than removing the key, so afterwards getLastPdfPageNum reads the same as
        // for a material never opened.
        SpUtils.getPrefs(context).edit().putInt("key_last_pdf_page_num_" + materialId, 0).apply();
    }


    @Deprecated
    public void saveClockOpenIds(Context context, ArrayList<Long> ids) {
        // Only null is skipped; an empty list is still written as JSON.
        if (ids == null) return;
        Gson gson = new Gson();
        SpUtils.put(context, UserHelper.getUserId(context) + "clock_open_id_", gson.toJson(ids));
    }

    @Deprecated
    public ArrayList<Long> getClockOpenIds(Context context) {
        Gson gson = new Gson();
        String idString = (String) SpUtils.get(context, UserHelper.getUserId(context) + "clock_open_id_", "");
        // Returns null rather than an empty list when nothing is saved for this user.
        if (TextUtils.isEmpty(idString)) return null;

        return gson.fromJson(idString, new TypeToken<ArrayList<Long>>() {
        }.getType());

    }

    public void setBoughtCourseIds(Context context, List<Integer> ids) {
        // Stored as comma-joined text; ids 3, 7 and 12 become "3,7,12".
        SpUtils.put(context, UserHelper.getUserId(context) + "user_bought_courseIds", TextUtils.join(",", ids));
    }

    public String getBoughtCourseIds(Context context) {
        // The null default means unset reads as null, not "".
        return (String) SpUtils.get(context, UserHelper.getUserId(context) + "user_bought_courseIds", null);
    }

    public static boolean checkAndMarkFlag(Context context, String userId) {
        // Uses the given userId string itself as the key. The first call stores true and returns
        // false, and every later call for that id returns true.
        boolean isEverScanned = SpUtils.getPrefs(context).getBoolean(userId, false);
        if (!isEverScanned) {
            SpUtils.getPrefs(context).edit().putBoolean(userId, true).apply();
        }
        return isEverScanned;
    }

    public static String getWeChatDetailInfo() {
        // Read-only here; returns "" when nothing is stored for the current user.
        return SpUtils.getPrefs().getString("user_we_chat_detail_info_" + UserHelper.getUserId(), "");
    }

    public void setMultChooseBrushed(Context context) {
        // Global flag that is only ever set to true.
        SpUtils.put(context, brushMultChooseKey, true);
    }

    public boolean isMultChooseBrushed(Context context) {
        return (boolean) SpUtils.get(context, brushMultChooseKey, false);
    }

    public void setShareWindowShown(Context context) {
        // Records the current time in milliseconds, so getShareWindowTime tells when the window
        // was last shown; it returns 0 if it never was.
        SpUtils.put(context, brushShareWindowKey, System.currentTimeMillis());
    }

    public long getShareWindowTime(Context context) {
        return SpUtils.getLong(context, brushShareWindowKey, 0L);
    }

    public boolean isActiveTiku(Context context) {
        // Reads with the Context-taking user id while setActiveTiku writes with the no-argument
        // one; both must produce the same id for the flag to round-trip.
        return SpUtils.getPrefs().getBoolean(UserHelper.getUserId(context) + "_active_tiku", false);
    }

    public void setActiveTiku(boolean activeTiku) {
        SpUtils.getPrefs().edit().putBoolean(UserHelper.getUserId() + "_active_tiku", activeTiku).apply();
    }

}
