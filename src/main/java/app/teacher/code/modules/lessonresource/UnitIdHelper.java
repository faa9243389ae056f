/*
 * Builds a per-user key by appending UNITID to the current user's id.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.App;

public class UnitIdHelper {
    protected static String getUnitId(){
        return App.getInstance().getUserInfo().getId()+"UNITID";
    }
}
