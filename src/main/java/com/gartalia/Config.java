/*
 * Holds a Forge config spec, SPEC, built from a builder that defines no entries.
 */
package com.gartalia;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
