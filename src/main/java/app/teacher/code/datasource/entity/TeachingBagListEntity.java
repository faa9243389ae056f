/*
 * A tab holds either a list of resources or a single course, and kindType2 picks which. The field
 * for the other kind may be null, so read only the one kindType2 points to.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of a teaching bag; kindType2 "3" video, "6" course, else PDF.
 */
public class TeachingBagListEntity implements Serializable {
    private String name;
    private String kindType2;
    private List<TeachingBagListResEntity> resources;
    private LivingInfoEntity course;

    public String getName() { return name; }
    public String getKindType2() { return kindType2; }
    public List<TeachingBagListResEntity> getResources() { return resources; }
    public LivingInfoEntity getCourse() { return course; }
}
