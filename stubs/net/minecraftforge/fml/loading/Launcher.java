// Stand-in for Forge's loader: finds the mod and its subscribers on the classpath, loads them as the client, prints what was registered.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static boolean loaded;

    public static void main(String[] args) {
        load();
        List<Registry<?>> registries = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, Registry.of(Registries.f_279569_));
        for (Registry<?> registry : registries) {
            System.out.println("# " + registry.key.location() + " (" + registry.keySet().size() + ")");
            registry.keySet().forEach(System.out::println);
        }
        Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
        for (var id : tabs.keySet()) {
            CreativeModeTab tab = tabs.get(id);
            System.out.println("# tab " + id + " \"" + tab.getDisplayName().getString() + "\"");
            tab.getDisplayItems().forEach(stack -> System.out.println(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        }
        System.out.println("# config");
        ModLoadingContext.get().configs.values().forEach(spec -> spec.values.forEach(v -> System.out.println(v.path + " = " + v.get())));
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            List<Class<?>> mods = new ArrayList<>();
            List<Class<?>> subscribers = new ArrayList<>();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                URI uri = url.toURI();
                Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Paths.get(uri).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        // Classes are picked by searching their raw bytes for the Mod annotation's
                        // name, while FML reads annotations from a scan of the mod file.
                        if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("net/minecraftforge/fml/common/Mod")) {
                            continue;
                        }
                        String name = root.relativize(file).toString().replace('/', '.');
                        Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, loader);
                        if (c.isAnnotationPresent(Mod.class)) {
                            mods.add(c);
                        }
                        Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                        if (s != null && List.of(s.value()).contains(Dist.CLIENT)) {
                            subscribers.add(c);
                        }
                    }
                }
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> mod : mods) {
                mod.getConstructor().newInstance();
            }
            for (Class<?> c : subscribers) {
                (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            loadConfigs(Paths.get("config"));
            // Only these events fire, once each and in this order, while Forge fires more
            // lifecycle events and a RegisterEvent for every registry.
            modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
            modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
            modBus.post(new RegisterEvent(Registry.of(Registries.f_279569_)));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void loadConfigs(Path folder) {
        ModLoadingContext.get().configs.forEach((fileName, spec) -> {
            Path file = folder.resolve(fileName);
            if (Files.exists(file)) {
                // An existing file is only read, never written back, while FML creates missing
                // config files and corrects bad values on disk.
                spec.setConfig(new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR));
            }
        });
    }
}
