// Stand-in for Minecraft's Language: en_us strings read from every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public final class Language {
    private static Map<String, String> strings;

    public static synchronized String get(String key) {
        // Reads only en_us, once, on the first call, while Minecraft reads the selected language
        // over en_us and reloads it with the resource packs.
        if (strings == null) {
            strings = new HashMap<>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                List<String> files = new ArrayList<>();
                // a resource pack root holds pack.mcmeta; list the lang files under its assets folder
                for (Enumeration<URL> roots = loader.getResources("pack.mcmeta"); roots.hasMoreElements(); ) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("jar")) {
                        ((JarURLConnection) root.openConnection()).getJarFile().stream().map(e -> e.getName()).filter(Language::isLang).forEach(files::add);
                    } else {
                        Path dir = Path.of(root.toURI()).getParent();
                        try (Stream<Path> walk = Files.walk(dir.resolve("assets"), 3)) {
                            walk.map(p -> dir.relativize(p).toString().replace('\\', '/')).filter(Language::isLang).forEach(files::add);
                        }
                    }
                }
                for (String file : files) {
                    for (Enumeration<URL> urls = loader.getResources(file); urls.hasMoreElements(); ) {
                        try (InputStreamReader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            // The first value found for a key is kept here, while in Minecraft a
                            // later resource pack overrides an earlier one.
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> strings.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return strings.getOrDefault(key, key);
    }

    private static boolean isLang(String name) {
        return name.matches("assets/[^/]+/lang/en_us\\.json");
    }
}
