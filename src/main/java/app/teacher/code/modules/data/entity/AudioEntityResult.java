/*
 * Extends ResultUtils with a data field of the nested Stub type, which pairs a list of AudioEntity
 * items with an int hasBuy.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.AudioEntity;

import java.util.List;

public class AudioEntityResult extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Stub is a static nested class, so it can be created without an outer AudioEntityResult
     * instance.
     */
    public static class Stub {

        private List<AudioEntity> list;

        /**
         * hasBuy is an int rather than a boolean, and it reads 0 until it is set.
         */
        private int hasBuy;

        public List<AudioEntity> getList() {
            return list;
        }

        public void setList(List<AudioEntity> list) {
            this.list = list;
        }

        public int getHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(int hasBuy) {
            this.hasBuy = hasBuy;
        }
    }
}
