/*
 * Parses the recipe asset once into a cached list and answers every lookup by scanning that list
 * in file order. Every public method reaches the data through recipes(), so the first lookup
 * triggers the read. filter builds a new list on each call, but the models in it are the cached
 * objects, so changing a returned model changes later results. Category and ingredient lookups
 * match whole comma-separated names, while search and loadImages match substrings.
 */
package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

/**
 * The recipes in assets/recipes.txt, one a line: title|categories|ingredients|picture|text.
 */
public final class ContentRepository {
    private static List<DataModel> recipes;

    /**
     * Synchronized so two first calls cannot both parse. After an IOException the partly filled
     * list stays cached and the file is not read again.
     */
    private static synchronized List<DataModel> recipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    App.getInstance().getAssets().open("recipes.txt"), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // Each line needs five fields. split drops trailing empty strings, so a line
                    // whose last field is empty yields only four.
                    String[] fields = line.split("\\|");
                    DataModel model = new DataModel();
                    model.title = fields[0];
                    model.categories = fields[1];
                    model.ingredients = fields[2];
                    model.path = "file:///android_asset/" + fields[3];
                    model.text = fields[4];
                    recipes.add(model);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return recipes;
    }

    private static List<DataModel> filter(Predicate<DataModel> predicate) {
        List<DataModel> found = new ArrayList<>();
        for (DataModel model : recipes()) {
            if (predicate.test(model)) {
                found.add(model);
            }
        }
        return found;
    }

    private static boolean listed(String list, String name) {
        // Commas on both sides force whole-name matches. For example, "a,bc" becomes ",a,bc,",
        // which contains ",bc," but not ",b,". A space after a comma stops a match.
        return ("," + list + ",").contains("," + name + ",");
    }

    public static List<DataModel> getByCategory(String category) {
        return filter(model -> listed(model.categories, category));
    }

    public static List<DataModel> loadArticles(String category) {
        return getByCategory(category);
    }

    public static List<DataModel> getByIngredient(String ingredient) {
        return filter(model -> listed(model.ingredients, ingredient));
    }

    public static List<DataModel> search(String query) {
        // An empty query matches every recipe, since every string contains "".
        return filter(model -> model.title.contains(query));
    }

    public static List<DataModel> loadImages(String keyword) {
        // Categories are searched as plain text here, so part of a category name also matches.
        return filter(model -> model.title.contains(keyword) || model.categories.contains(keyword));
    }
}
