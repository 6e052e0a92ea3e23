/*
 * Gson fills these fields by name, so result, name, score and baike_info must match the keys in
 * the reply.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

/**
 * The recognition service's reply, read by Gson.
 */
public class RecognitionResult {
    private List<Item> result;

    public List<Item> getResult() {
        return result;
    }

    public static class Item {
        private String name;
        private double score;
        /**
         * The underscore name is kept because Gson maps this field name straight to the JSON key.
         */
        private BaikeInfo baike_info;

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public BaikeInfo getBaike_info() {
            return baike_info;
        }
    }
}
