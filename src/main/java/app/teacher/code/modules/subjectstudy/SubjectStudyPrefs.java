/*
 * Keeps subject-study choices and caches in SharedPrefs. The keys built here start with the
 * current user's id, and some add the school id, so each user keeps separate values on the device.
 * Getters fall back to 0 or an empty string when nothing was saved. saveTheme writes the theme ids
 * together, and the unit-position pair packs one unit-and-course match with a position into a
 * single string.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.App;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;

import com.elrira.library.utils.SharedPrefs;

public class SubjectStudyPrefs {
    /**
     * 课程单元位置缓存的key
     */
    public static String getUnitIndexKey() {
        // Both ids are Strings joined directly, so the key differs per user and school.
        return App.getInstance().getUserInfo().getId() + App.getInstance().getUserInfo().getSchoolId() + "UNITINDEX";
    }

    /**
     * 上下册
     */
    private static String getShangXiaCeKey() {
        return App.getInstance().getUserInfo().getId() + "SHANG_XIA_CE";
    }

    private static String getTeacherUnitIdKey() {
        return App.getInstance().getUserInfo().getId() + App.getInstance().getUserInfo().getSchoolId() + "TEACHER_UNIT_ID";
    }
    private static String getThemeClassIdKey() {
        return App.getInstance().getUserInfo().getId() + "theme_classid";
    }
    private static String getThemeUnitIdKey() {
        return App.getInstance().getUserInfo().getId() + "theme_unitid";
    }
    private static String getThemeShangxiaceIdKey() {
        return App.getInstance().getUserInfo().getId() + "theme_shangxiaceid";
    }

    public static void setShangXiaCeId(long id) {
        SharedPrefs.put(getShangXiaCeKey(), id);
    }

    public static long getShangXiaCeId() {
        return SharedPrefs.get(getShangXiaCeKey(), 0L);
    }

    /**
     * 教师上次选择的unitId
     */
    public static void setTeacherUnitId(long id) {
        SharedPrefs.put(getTeacherUnitIdKey(), id);
    }

    public static long getTeacherUnitId() {
        return SharedPrefs.get(getTeacherUnitIdKey(), 0L);
    }
    public static void setThemeClassId(long id) {
        SharedPrefs.put(getThemeClassIdKey(), id);
    }

    public static long getThemeClassId() {
        return SharedPrefs.get(getThemeClassIdKey(), 0L);
    }

    public static void setThemeUnitId(long id) {
        SharedPrefs.put(getThemeUnitIdKey(), id);
    }
    public static void setThemeShangxiaceId(long id) {
        SharedPrefs.put(getThemeShangxiaceIdKey(), id);
    }
    public static long getThemeShangxiaceId() {
        return SharedPrefs.get(getThemeShangxiaceIdKey(), 0L);
    }

    public static long getThemeUnitId() {
        return SharedPrefs.get(getThemeUnitIdKey(), 0L);
    }
    /**
     * The theme ShangXiaCe and unit ids are also copied into the general ShangXiaCe and
     * teacher-unit keys. A new LessonCache is saved under datatype in SubjectCache.
     */
    public static void saveTheme(String datatype,long themeClassId,long themeShangxiaceId,long themeUnitId){
        SubjectStudyPrefs.setThemeClassId(themeClassId);
        SubjectStudyPrefs.setThemeUnitId(themeUnitId);
        SubjectStudyPrefs.setThemeShangxiaceId(themeShangxiaceId);
        SubjectCache subjectCache = new SubjectCache();
        subjectCache.save(""+ datatype, new LessonCache());
        SubjectStudyPrefs.setShangXiaCeId(themeShangxiaceId);
        SubjectStudyPrefs.setTeacherUnitId(themeUnitId);
    }


    /**================================资源包缓存======================================*/

    public static String getCourseCache() {
        return SharedPrefs.get(SubjectStudyPrefKeys.getResourceNewKey(), "");
    }

    public static void saveCourseCache(String dataId, String data) {
        // dataId and data are stored joined with no separator between them.
        SharedPrefs.put(SubjectStudyPrefKeys.getResourceNewKey(), dataId + data);
    }

    /**================================课程红点======================================*/

    public static String getCourseInfoCache() {
        return SharedPrefs.get(SubjectStudyPrefKeys.getMainRedDotKey(), "");
    }

    public static void saveCourseInfo(String dataId, String data) {
        // Uses the same joined layout as the course cache, under a different key.
        SharedPrefs.put(SubjectStudyPrefKeys.getMainRedDotKey(), dataId + data);
    }


    /**===========================课程单元位置缓存======================================*/
    public static void saveUnitPosition(String unitid, String courseid, int position) {
        // Only one position is kept per user and school, so saving overwrites any earlier unit and
        // course. Example: unit "12", course "7" and position 3 store "127-3".
        SharedPrefs.put(SubjectStudyPrefs.getUnitIndexKey(), ""+unitid + courseid + "-" + position);
    }

    /**
     * Returns -1 when nothing is saved, when the entry belongs to another unit and course, or when
     * parsing fails. Example: for stored "127-3", unit "12" with course "7" gives 3. Unit "1" with
     * course "27" also gives 3, because the ids are joined without a separator.
     */
    public static int getUnitPosition(String unitId, String courseId) {
        int posi = -1;
        try {
            String split = SharedPrefs.get(SubjectStudyPrefs.getUnitIndexKey(), "");
            String[] unitPosition = split.split("-");
            String findId = unitId+courseId;
            if (findId.equals(unitPosition[0])) {
                posi = Integer.valueOf(unitPosition[1]);
            }
        } catch (Exception e) {
        }
        return posi;
    }

    /**
     * 保存引导页状态
     */
    public static String getGuideValue() {
        return SharedPrefs.get(SubjectStudyPrefKeys.getPrintStateKey(), "");
    }

    /**
     * Stores "1"; until then getGuideValue returns "".
     */
    public static void markGuideShown() {
        SharedPrefs.put(SubjectStudyPrefKeys.getPrintStateKey(), "1");
    }

    /**
     * 保存打印提示状态
     */
    public static String getTipValue() {
        return SharedPrefs.get(SubjectStudyPrefKeys.getPrintDialogFirstKey(), "");
    }

    /**
     * Stores "1"; until then getTipValue returns "".
     */
    public static void markTipShown() {
        SharedPrefs.put(SubjectStudyPrefKeys.getPrintDialogFirstKey(), "1");
    }

}
