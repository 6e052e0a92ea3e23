package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One recipe; categories and ingredients are comma-separated and path is the picture.
 */
public class DataModel implements Serializable {
    public String title;
    public String categories;
    public String ingredients;
    public String path;
    public String text;
}
