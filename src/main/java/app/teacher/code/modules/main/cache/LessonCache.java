/*
 * Stores and reads back one lesson id in shared preferences, under a key built from the current
 * user's id, school id and a fixed suffix.
 */
package app.teacher.code.modules.main.cache;

import app.teacher.code.App;

import com.elrira.library.utils.SharedPrefs;

public class LessonCache implements CacheKeySource {

    public void save(String lessonId, CacheKeySource subject) {
        SharedPrefs.putString(getKey(), lessonId);
        if (subject != null) {
            // When a subject cache is given, the same lesson id is written under that cache's key
            // too.
            SharedPrefs.putString(subject.getKey(), lessonId);
        }
    }

    public String load() {
        // Returns an empty string when nothing has been saved for this user and school.
        return SharedPrefs.getString(getKey(), "");
    }

    @Override
    public String getKey() {
        return App.getInstance().getUserInfo().getId() + App.getInstance().getUserInfo().getSchoolId() + "LESSON";
    }

}
