/*
 * A button sprite that holds a cycle of commands: each accepted press returns one command and
 * moves frameIndex on to the next.
 */
package com.dorsator;

import assets.SpriteSet;
import com.zendelin.AnimatedEffect;
import com.zendelin.RenderLayer;
import com.util.Command;

public class CommandButton extends AnimatedEffect {

	protected int commandIndex;
	boolean ready;
	boolean enabled = true;
	SpriteSet icon;

	private Command[] commands;

	public CommandButton(RenderLayer layer, float x, float y, float z, float w, float h, SpriteSet icon, Command[] commands) {
		super(layer, x, y, z, w, h, icon);
		this.commands = commands;
		commandIndex = 0;
		this.icon = icon;
		init();
		this.ready = true;
	}

	/**
	 * Cria o botão com profundidade (z) padrão.
	 */
	public CommandButton(RenderLayer layer, float x, float y, float w, float h, SpriteSet icon, Command[] commands) {
		super(layer, x, y, -9000.0f, w, h, icon);
		this.commands = commands;
		commandIndex = 0;
		this.icon = icon;
		init();
		this.ready = true;
	}

	public final Command nextCommand() {
		Command command;

		if (ready && visible) {
			// The command is read at frameIndex. The index and the frame then step together, so
			// with three commands a press at index 2 returns commands[2] and wraps both to 0.
			command = commands[frameIndex];
			commandIndex++;
			commandIndex = commandIndex % commands.length;
			frameIndex = commandIndex;
		} else {
			// A hidden or not-ready button gives NO_COMMAND and keeps its place in the cycle.
			command = Command.NO_COMMAND;
		}

		return command;
	}

	/**
	 * Avança o comando interno.
	 */
	public final void advance() {
		// Steps through the cycle like nextCommand, but returns nothing and ignores ready and
		// visible.
		commandIndex++;
		commandIndex = commandIndex % commands.length;
		frameIndex = commandIndex;
	}
}
