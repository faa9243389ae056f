/*
 * Builds a JSON string with code and msg fields through a new Gson per call; under Gson's defaults
 * a null msg is left out of the output.
 */
package app.teacher.code.datasource.entity;

import com.google.gson.Gson;

public class WebH5CallBackEntity {
    public int code;
    public String msg;

    public static String getCallBackEntityJson(int code,String msg){
        WebH5CallBackEntity entity = new WebH5CallBackEntity();
        entity.code=code;
        entity.msg=msg;
        return new Gson().toJson(entity);
    }
}
