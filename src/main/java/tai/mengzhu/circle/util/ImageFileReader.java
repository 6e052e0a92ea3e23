package tai.mengzhu.circle.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ImageFileReader {
    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
    }
}
