// Stand-in for part of Minecraft.
package net.minecraft.network;

import java.io.*;

public class RegistryFriendlyByteBuf {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private byte[] bytes;
	private int readIndex;

	public void writeByte(int b) { out.write(b); }
	public int readByte() {
		// Writes made after the first read are never seen here, unlike in a Netty buffer.
		if (bytes == null) bytes = out.toByteArray();
		return bytes[readIndex++];
	}
}
