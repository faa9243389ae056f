/*
 * Carries a Stub payload that holds a list of AudioEntity items and an int hasBuy value.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class AudioEntityResult extends ResultUtils {

    public static class Stub {

        private List<AudioEntity> list;
        
        /**
         * An int, not a boolean, that reads 0 when never set; nothing here limits it to 0 or 1.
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

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

}
