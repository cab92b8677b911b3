/*
 * A block type that adds nothing to Block and passes its properties straight through.
 */
package com.gartalia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GartaliaBlock extends Block {
    public GartaliaBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
