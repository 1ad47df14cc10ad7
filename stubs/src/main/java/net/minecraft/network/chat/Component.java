/*
 * Stand-in for Minecraft's text component: a literal or a translation key, followed by appended
 * parts. Keys come from the en_us.json of minecraft and of each mod; a missing key shows as the key.
 */
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    static {
        for (String namespace : FabricLoader.MODS) {
            // Only en_us files are read, whatever language is chosen; Minecraft loads the selected
            // language over en_us.
            try (InputStream lang = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                if (lang != null) {
                    LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
    }

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(translatable ? LANGUAGE.getOrDefault(text, text) : text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
