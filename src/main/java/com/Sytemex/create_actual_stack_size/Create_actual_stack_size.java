/*
 * Registers the mod under its id with NeoForge; the constructor receives the mod event bus and
 * container and does nothing with them.
 */
package com.Sytemex.create_actual_stack_size;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(Create_actual_stack_size.MODID)
public class Create_actual_stack_size {
    public static final String MODID = "create_actual_stack_size";

    public Create_actual_stack_size(IEventBus modEventBus, ModContainer modContainer) {
    }

}
