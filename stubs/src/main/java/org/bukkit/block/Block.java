// Bukkit API stand-in.
package org.bukkit.block;

public class Block {

    private final int typeId;

    public Block(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
