// Stand-in for part of Minecraft.
package net.minecraft.network.codec;

import net.minecraft.network.*;

public interface ByteBufCodecs {
	StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = StreamCodec.of((buf, v) -> buf.writeByte(v ? 1 : 0), buf -> buf.readByte() != 0);

	// Seven bits a byte, the high bit set on every byte but the last
	StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> {
		for (int rest = v; ; rest >>>= 7) {
			if ((rest & ~0x7F) == 0) { buf.writeByte(rest); return; }
			buf.writeByte(rest & 0x7F | 0x80);
		}
	}, buf -> {
		int value = 0;
		for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) value |= ((b = buf.readByte()) & 0x7F) << shift;
		return value;
	});
}
