/* Stand-in for Fabric Loader's API: the mods and the game folder that KnotClient found, and the config folder. */
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public static final List<String> MODS = new ArrayList<>(List.of("minecraft"));
    public static Path gameDir = Path.of("");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
