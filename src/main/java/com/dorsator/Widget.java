/*
 * Command button that slides between an origin and the origin plus a target offset at constant
 * speed. start() and moveTo() set a destination and reset the timer. update() steps toward it on
 * each call and snaps onto it once duration has passed. returnToStart() sends it back with a
 * duration scaled to the remaining distance. onUpdate() drives update() and calls onOpen() once a
 * started widget arrives; dispose() clears active so the next opening calls it again.
 */
package com.dorsator;

import assets.FontColor;
import assets.FontType;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.zendelin.RenderLayer;
import com.util.Command;
import com.util.MathUtil;

public class Widget extends CommandButton {
	private long lastMoveTime;
	private float offsetX;
	private float offsetY;
	private float labelSize;
	private long moveStartTime;
	protected TextBlock label;
	private boolean arrived = false;
	protected boolean started = false;
	protected boolean active = false;
	float baseDuration;
	float totalLength;
	Vector2 origin;
	protected Vector2 target;
	protected Vector2 destination;
	private float duration;
	private float speed;

	public Widget(RenderLayer layer, float x, float y, float depth,
			float width, float height, SpriteSet sprite, Command[] commands,
			Vector2 target) {
		super(layer, x, y, depth, width, height, sprite, commands);
		this.baseDuration = 0.4F;
		// totalLength is the length of the target offset: with target (0,-80) it is 80, and speed
		// becomes 80 / 0.4 = 200 units per second.
		this.totalLength = MathUtil.distance(x, y, target.x
				+ x, target.y + y);
		this.origin = new Vector2(x, y);
		this.target = target;
		this.destination = new Vector2();
		this.duration = 0.4F;
		this.speed = MathUtil.distance(0.0F, 0.0F, this.target.x,
				this.target.y) / this.duration;
		this.arrived = true;
		this.visible = true;
		this.ready = true;
	}

	public Widget(RenderLayer layer, float x, float y, float depth,
			float size, SpriteSet sprite, Command[] commands, Vector2 target) {
		super(layer, x, y, depth, size, sprite, commands);
		this.baseDuration = 0.4F;
		this.totalLength = MathUtil.distance(x, y, target.x
				+ x, target.y + y);
		this.origin = new Vector2(x, y);
		this.target = target;
		this.destination = new Vector2();
		this.duration = 0.4F;
		this.speed = MathUtil.distance(0.0F, 0.0F, this.target.x,
				this.target.y) / this.duration;
		this.arrived = true;
		this.visible = true;
		this.ready = true;
	}

	public Widget(RenderLayer layer, float width,
			float height, SpriteSet sprite,
			Command[] commands, Vector2 target) {
		// origin, baseDuration and totalLength stay unset here, and start() and returnToStart()
		// read them.
		super(layer, 0.0F, 0.f, -11010.0F, width,
				height, sprite, commands);
		this.duration = 0.4F;
		this.target = target;
		this.destination = new Vector2();
		this.speed = MathUtil.distance(0.0F, 0.0F, this.target.x,
				this.target.y) / this.duration;
		this.arrived = true;
		this.visible = false;
	}

	private void resetTimer() {
		// Both timestamps start equal, so the first step of update is timed from the start of the
		// move.
		this.moveStartTime = System.nanoTime();
		this.lastMoveTime = this.moveStartTime;
		this.visible = true;
		this.arrived = false;
		this.ready = true;
	}

	@Override
	public final void start() {
		if (!this.started) {
			// started blocks a second start until returnToStart flips it back.
			this.started = (!this.started);
			this.moveTo(origin);
			// Restores the full duration, which returnToStart may have shortened.
			this.duration = baseDuration;
		}
	}

	public final void setLabel(float size, String text,
			FontType font) {
		this.labelSize = size;
		this.label = new TextBlock(this.labelSize, text, font);
	}

	public final void setLabel(float size, String text,
			FontColor color) {
		this.labelSize = size;
		this.label = new TextBlock(0.0F, 0.0F, this.labelSize, text, color);
	}

	public final void setLayer(RenderLayer layer) {
		this.layer = layer;
	}

	public final void setLabelStyle(FontColor color) {
		this.label.setColor(color);
	}

	public final void moveTo(Vector2 position) {
		this.setPosition(position.x, position.y);
		// The widget jumps to position and then slides toward position plus the target offset.
		this.destination.x = (position.x + this.target.x);
		this.destination.y = (position.y + this.target.y);
		this.resetTimer();
	}

	public final void moveToWithText(Vector2 position, String text) {
		// The label must already exist through setLabel, as setLabelStyle, setLabelText and
		// setLabelOffset also require.
		this.label.setText(text);
		this.moveTo(position);
	}

	public final void setLabelText(String text) {
		this.label.setText(text);
	}

	/**
	 * Slides the widget away by the target offset; it takes no touch until hide brings it back.
	 */
	@Override
	public final void show() {
		this.start();
		this.ready = false;
		if (this.label != null)
			this.label.visible = false;
	}

	/**
	 * Slides the widget back to where show took it from.
	 */
	@Override
	public final void hide() {
		this.returnToStart();
	}

	/**
	 * Shows the given frame, and makes its command the next one.
	 */
	public final void setFrame(int frame) {
		this.frameIndex = frame;
		this.commandIndex = frame;
	}

	/**
	 * Slides the widget in by the target offset; onOpen runs once it has arrived.
	 */
	public void layout() {
		this.start();
	}

	/**
	 * Slides the widget back out and closes it.
	 */
	public void dispose() {
		this.active = false;
		this.returnToStart();
	}

	/**
	 * Called once the widget has arrived after layout.
	 */
	protected void onOpen() {
	}

	/**
	 * Moves the widget and opens it once layout has brought it in.
	 */
	public void onUpdate() {
		this.update();
		// active makes onOpen run once per arrival; after returnToStart started is false, so
		// arriving back at the origin never opens.
		if (this.started && this.arrived && !this.active) {
			this.active = true;
			this.onOpen();
		}
	}

	public final void setLabelOffset(float dx, float dy) {
		this.offsetX = dx;
		this.offsetY = dy;
		this.label.setPosition(this.x + dx, this.y + this.offsetY);
	}

	public void returnToStart() {
		if (this.started) {
			this.started = (!this.started);
			this.destination.x = this.origin.x;
			this.destination.y = this.origin.y;
			// Duration scales with the remaining distance so the fixed speed still fits:
			// baseDuration 0.4, totalLength 80 and 40 units left give 0.2 seconds.
			this.duration = this.baseDuration
					* MathUtil.distance(this.x, this.y, this.destination.x,
							this.destination.y) / this.totalLength;
			this.resetTimer();
		}
	}

	/**
	 * Puts the label at the stored offsets and shows it; update calls this on arrival.
	 */
	protected void updateLabel() {
		if (this.label != null) {
			this.label.setPosition(this.x + this.offsetX, this.y
					+ this.offsetY);
			this.label.visible = true;
		}
	}

	public void update() {
		if ((!this.arrived) && (this.visible)) {
			long currentTime = System.nanoTime();
			// Once duration has elapsed, the widget snaps exactly onto destination, absorbing any
			// over- or undershoot from stepping.
			if (MathUtil.toSeconds(currentTime - this.moveStartTime) >= this.duration) {
				this.setPosition(this.destination.x, this.destination.y);
				this.updateLabel();
				this.arrived = true;
			} else {
				// step towards the destination at constant speed
				float dx = this.destination.x - this.x;
				float dy = this.destination.y - this.y;
				float distance = (float) Math.sqrt(Math.pow(dx, 2.0D)
						+ Math.pow(dy, 2.0D));
				// coeff normalises (dx,dy) and scales it to speed, so each call moves speed times
				// dt: at 200 units per second, 0.016 seconds moves 3.2 units.
				float coeff = this.speed / distance;
				float dt = MathUtil
						.toSeconds(currentTime - this.lastMoveTime);
				// Storing the time makes each step cover only the time since the previous call.
				this.lastMoveTime = currentTime;
				this.setPosition(this.x + dx * coeff * dt, this.y + dy * coeff
						* dt);
				if (this.label != null) {
					this.label.setPosition(this.x + this.offsetX, this.y
							+ this.offsetY);
					this.label.visible = true;
				}
			}
		}
	}
}
