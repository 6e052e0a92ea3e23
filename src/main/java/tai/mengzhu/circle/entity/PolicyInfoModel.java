package tai.mengzhu.circle.entity;

/**
 * The policy server's reply: code 200 comes with the page in obj.
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "PolicyInfoModel{code=" + code + ", pageUrl=" + (obj == null ? null : obj.pageUrl) + "}";
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
