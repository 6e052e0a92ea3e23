/*
 * Holds a description string that Gson fills from a recognition item's baike_info.
 */
package tai.mengzhu.circle.entity;

public class BaikeInfo {
    private String description;

    public String getDescription() {
        return description;
    }
}
