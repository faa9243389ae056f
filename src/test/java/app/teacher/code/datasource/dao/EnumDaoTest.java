/*
 * Stores a server dictionary of grade and subject entries through EnumDao and reads it back by
 * type. The entries are parsed from JSON with Gson, the same way a server response would be.
 * Logging in first gives the DAO the teacher's own database. A second replaceAll call with a null
 * list must leave the stored rows in place and still record its timestamp through TimestampDao.
 */
package app.teacher.code.datasource.dao;

import static org.junit.Assert.assertEquals;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.EnumEntity;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnumDaoTest {

    /**
     * The JSON is built by string concatenation, so ids, names and types must not contain quotes
     * or backslashes.
     */
    private static EnumEntity entity(String id, String name, String type) {
        // as the dictionary arrives from the server
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":\"" + type + "\"}", EnumEntity.class);
    }

    @Test
    public void replaceAllStoresTheDictionaryAndAnEmptyListKeepsIt() throws Exception {
        TestSupport.login("13800000000"); // the database is the teacher's own
        EnumDao dao = new EnumDao();
        dao.replaceAll(Arrays.asList(entity("0", "全部", "grade"), entity("1", "一年级", "grade"), entity("7", "语文", "subject")), "t1");
        // Two of the three entries have type "grade", so findByType returns 2.
        assertEquals(2, dao.findByType("grade").size());
        // The entry with id "0" ("全部") is expected to be left out, so the first remaining grade is
        // "一年级".
        assertEquals("一年级", dao.findByTypeExcludingZero("grade").get(0).getName());
        // A null list with timestamp "t2": the subject row stored by the first call must still be
        // there, as checked on the next line.
        dao.replaceAll(null, "t2");
        assertEquals(1, dao.findByType("subject").size());
        // The timestamp is stored under the "common/getDicsForMobile" / "getDicsForMobile" key
        // pair and must now read "t2", not "t1".
        assertEquals("t2", new TimestampDao().getTimestampValue("common/getDicsForMobile", "getDicsForMobile"));
    }
}
