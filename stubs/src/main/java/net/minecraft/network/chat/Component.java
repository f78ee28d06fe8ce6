// Stand-in for Minecraft's chat component: literal, or a key in the lang files.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

public record Component(String text, boolean translate) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        // Lang files are read only from classpath directories and only in en_us, unlike
        // Minecraft's language loading from resource packs.
        try {
            // Each namespace's lang/en_us.json in each classpath folder.
            for (URL assets : Collections.list(ClassLoader.getSystemResources("assets"))) {
                for (File namespace : new File(assets.toURI()).listFiles()) {
                    Path lang = namespace.toPath().resolve("lang/en_us.json");
                    if (Files.exists(lang)) LANGUAGE.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    public String getString() { return translate ? LANGUAGE.getOrDefault(text, text) : text; }
}
