/*
 * Wraps a Stub holding a list of KindEntity as the ResultUtils data payload.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class KindEntityResults extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub {
        /**
         * Public as well as exposed through accessors, so it can be read or replaced directly.
         */
        public List<KindEntity> list;

        public List<KindEntity> getList() {
            return list;
        }

        public void setList(List<KindEntity> list) {
            this.list = list;
        }
    }
}
