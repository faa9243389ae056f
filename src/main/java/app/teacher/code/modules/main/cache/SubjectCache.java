/*
 * Stores and reads back a subject id in shared preferences, keyed per user and school, and can
 * copy it under a lesson cache's key.
 */
package app.teacher.code.modules.main.cache;

import android.text.TextUtils;

import app.teacher.code.App;

import com.elrira.library.utils.SharedPrefs;

public class SubjectCache implements CacheKeySource {

    public void save(String subjectId, CacheKeySource lesson) {
        // A null or empty id writes nothing.
        if(!TextUtils.isEmpty(subjectId)) {
            // parseInt throws NumberFormatException on a non-numeric id; "3" is also written under
            // the lesson key, while "7" goes only to this cache's key.
            if(Integer.parseInt(subjectId) <= 6) {
                SharedPrefs.putString(getKey(), subjectId);
                if (lesson != null) {
                    SharedPrefs.putString(lesson.getKey(), subjectId);
                }
            }else{
                SharedPrefs.putString(getKey(), subjectId);
            }
        }
    }

    public String load() {
        return SharedPrefs.getString(getKey(), "");
    }

    @Override
    public String getKey() {
        return App.getInstance().getUserInfo().getId() + App.getInstance().getUserInfo().getSchoolId() + "SUBJECT";
    }

}
