// Stand-in for Minecraft's Component: literal and translatable text, resolved by getString through Language.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {
    String getString();

    // literal
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    // translatable
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    // translatable with arguments
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    class Serializer {
        public static String toJson(Component component) {
            JsonObject json = new JsonObject();
            // Writes only the resolved text, so a translatable component loses its key, while
            // Minecraft's serializer keeps the translate key and style.
            json.addProperty("text", component.getString());
            return json.toString();
        }

        // fromJson
        public static MutableComponent m_130701_(String json) {
            try {
                return m_237113_(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
