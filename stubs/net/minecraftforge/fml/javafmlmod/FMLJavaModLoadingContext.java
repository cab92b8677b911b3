// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import java.util.EnumMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private final BusGroup modBusGroup = new BusGroup();
    public BusGroup getModBusGroup() { return modBusGroup; }
    /**
     * The spec is only stored in the map, whereas Forge also creates, loads and saves a config
     * file for it.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}
