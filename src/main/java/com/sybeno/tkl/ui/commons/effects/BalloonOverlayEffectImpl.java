/*
 * Shows up to 15 coloured balloons that rise from the bottom of the viewport and pop into a tinted
 * particle burst with a sound when tapped. init must run first: it stores the viewport and builds
 * the effect pool. After that, update moves the balloons and drops any whose cord has passed the
 * top. It also spawns a new balloon on a random 0.1–0.3 second timer and returns finished effects
 * to the pool. draw renders balloons first, then effects. touchDown reacts only while the popup
 * stack has the same size it had at construction.
 */
package com.sybeno.tkl.ui.commons.effects;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.sound.SoundPlayer;

public class BalloonOverlayEffectImpl extends InputAdapter implements BalloonOverlayEffect
{
	/**
	 * position is the top-left anchor. The body hangs below it, the cord hangs below the body
	 * centred under it, and offsetX sways both sideways.
	 */
	static class Balloon
	{
		Sprite body;
		Sprite cord;

		float rotation;
		float offsetX;
		private Vector2 position = new Vector2();
		private Vector2 velocity = new Vector2();

		public Balloon(Sprite body, Sprite cord)
		{
			this.body = body;
			this.cord = cord;
		}

		/**
		 * Example: position (100, 0), body 80x100, cord 10x50, offsetX 0 put the body at (100,
		 * -100) and the cord at (135, -150).
		 */
		private void refreshPosition()
		{
			body.setPosition(position.x + offsetX, position.y - body.getHeight());
			cord.setPosition(position.x + offsetX + 0.5f * (body.getWidth() - cord.getWidth()), position.y - body.getHeight() - cord.getHeight());
		}

		public void draw(Batch batch)
		{
			body.draw(batch);
			cord.draw(batch);
		}

		public float getBottom()
		{
			return cord.getY();
		}

		public float getCenterX()
		{
			return body.getX() + 0.5f * body.getWidth();
		}

		public float getCenterY()
		{
			return body.getY() + 0.5f * body.getHeight();
		}

		/**
		 * Only the body rectangle counts, not the cord. localPosition is written only on a hit.
		 */
		public boolean hitTest(float x, float y, Vector2 localPosition)
		{
			x -= body.getX();
			y -= body.getY();

			if (x < 0 || x > body.getWidth() || y < 0 || y > body.getHeight())
				return false;
			localPosition.set(x, y);
			return true;
		}

		public void setTopLeft(float x, float y)
		{
			position.set(x, y);
			refreshPosition();
		}

		public void setVelocity(float vx, float vy)
		{
			velocity.set(vx, vy);
		}

		/**
		 * Both sprites scale by the same ratio, so their proportions hold. For example, a 200-wide
		 * body and width 64 give a ratio of 0.32. The body pivots at its bottom centre and the
		 * cord at its top centre, where the two meet. Call this before setTopLeft, because
		 * refreshPosition uses the sizes.
		 */
		public void setWidth(float width)
		{
			float ratio = width / body.getWidth();

			body.setSize(body.getWidth() * ratio, body.getHeight() * ratio);
			body.setOrigin(0.5f * body.getWidth(), 0f);

			cord.setSize(cord.getWidth() * ratio, cord.getHeight() * ratio);
			cord.setOrigin(0.5f * cord.getWidth(), cord.getHeight());
		}

		/**
		 * rotation advances 90 degrees per second, which gives a 4-second sway cycle. The cord
		 * tilts up to ±5 degrees, and the body shifts up to 20% of its width in the opposite
		 * phase. offsetX is computed after setTopLeft, so it shows on the next frame.
		 */
		public void update(float deltaTime)
		{
			setTopLeft(position.x + velocity.x * deltaTime, position.y + velocity.y * deltaTime);

			rotation = (rotation + deltaTime * 90f) % 360;
			cord.setRotation(MathUtils.sinDeg(rotation) * 5f);
			offsetX = body.getWidth() * 0.2f * MathUtils.sinDeg(-rotation);
		}
	}

	/**
	 * selectRandomColor never returns the same index twice in a row.
	 */
	private static final Color[] colors = new Color[] { new Color(0x2482c8ff), new Color(0xde282fff), new Color(0xfce32fff), new Color(0x7245b3ff), new Color(0xb9e321ff), new Color(0xf77f3eff), };
	private static final Color cordColor = new Color(0xb0b0b0ff);
	/**
	 * Static scratch vector shared by touchDown and getBalloonAt.
	 */
	private static final Vector2 tmpV = new Vector2();

	/**
	 * Kept between spawns so each balloon is placed relative to the previous one.
	 */
	private float lastSpawnX;
	/**
	 * Total balloons spawned. init does not reset it, so the 15 cap covers this instance's whole
	 * life.
	 */
	private int numberOfBalloonsSpawn;
	private ParticleEffectPool particleEffectPool;

	private int previousBalloonColor;
	private PopupStack popupStack;
	/**
	 * Captured in the constructor. Any popup opened afterwards makes touchDown ignore taps.
	 */
	private int numberOfPopupsWhenShown;

	Viewport viewport;
	Array balloons = new Array();
	private ResourceProvider resourceProvider;
	private SoundPlayer soundPlayer;

	float spawnTimer = 0f;
	private Array effects = new Array(); // <ParticleEffectPool.PooledEffect>

	public BalloonOverlayEffectImpl(ResourceProvider resourceProvider, SoundPlayer soundPlayer, PopupStack popupStack)
	{
		this.resourceProvider = resourceProvider;
		this.soundPlayer = soundPlayer;
		this.popupStack = popupStack;

		numberOfPopupsWhenShown = popupStack.getSize();
	}

	/**
	 * Returns the first balloon in list order whose body contains the world point, or null.
	 */
	private Balloon getBalloonAt(float x, float y)
	{
		for (Object object : balloons)
		{
			Balloon inputListener = (Balloon) object;

			if (inputListener.hitTest(x, y, tmpV))
				return inputListener;
		}
		
		return null;
	}

	/**
	 * Retries until the index differs from the previous one. previousBalloonColor starts at 0, so
	 * the first balloon never gets index 0.
	 */
	private int selectRandomColor()
	{
		int newColor = 0;
		do
		{
			newColor = MathUtils.random(colors.length - 1);

		}
		while (newColor == previousBalloonColor);

		previousBalloonColor = newColor;
		return newColor;
	}

	/**
	 * The timer keeps decreasing on every call, even after the cap is reached.
	 */
	private boolean shouldSpawnBalloon(float deltaTime)
	{
		spawnTimer -= deltaTime;

		if (spawnTimer <= 0 && numberOfBalloonsSpawn < 15)
		{
			return true;
		}

		return false;
	}

	protected Balloon createBalloon()
	{
		Sprite balloon = resourceProvider.createSprite("tkl-ui/balloon.png");
		balloon.setColor(colors[selectRandomColor()]);

		Sprite cord = resourceProvider.createSprite("tkl-ui/cord.png");
		cord.setColor(cordColor);

		return new Balloon(balloon, cord);
	}

	@Override
	public void draw(Batch batch)
	{
		for (Object object : balloons)
		{
			Balloon balloon = (Balloon) object;
			balloon.draw(batch);
		}

		// Drawn after the balloons, so bursts appear on top.
		for (Object object : effects)
		{
			PooledEffect effect = (ParticleEffectPool.PooledEffect) object;
			effect.draw(batch);
		}
	}

	@Override
	public void init(Viewport viewport)
	{
		this.viewport = viewport;

		balloons.clear();

		ParticleEffect effect = resourceProvider.getParticleEffect("balloonpop-particle-effect.p");
		// Initial and maximum pool size are both 15, matching the balloon cap.
		particleEffectPool = new ParticleEffectPool(effect, 15, 15);
	}

	void playPlopSound()
	{
		soundPlayer.playSound("tkl-ui/common/plop.mp3", 1);
	}

	/**
	 * Centres a pooled effect on the balloon body and tints it with the balloon's RGB by
	 * overwriting the first three values of the first emitter's tint array.
	 */
	protected void popBalloon(Balloon balloon)
	{
		PooledEffect effect = particleEffectPool.obtain();

		effect.setPosition(balloon.getCenterX(), balloon.getCenterY());

		Color balloonColor = balloon.body.getColor();
		// This local shadows the static colors field.
		float[] colors = ((ParticleEmitter) effect.getEmitters().first()).getTint().getColors();

		colors[0] = balloonColor.r;
		colors[1] = balloonColor.g;
		colors[2] = balloonColor.b;

		effects.add(effect);

		removeBalloon(balloon);

		playPlopSound();
	}

	protected void removeBalloon(Balloon balloon)
	{
		balloons.removeValue(balloon, true);
	}

	/**
	 * Example with world width 1000: targetX is 920 and minimumOffset is 80. From lastSpawnX 0, a
	 * random 300 gives (0+80+300)%920 = 380. Balloons are 80 wide and start with their top at y=0,
	 * fully below view. They rise at a quarter of the world height per second.
	 */
	protected void spawnBalloon()
	{
		float targetX = viewport.getWorldWidth() * 0.92f;
		float minimumOffset = viewport.getWorldWidth() * 0.08f;

		lastSpawnX = (lastSpawnX + minimumOffset + MathUtils.random(targetX * 0.5f)) % targetX;

		Balloon balloon = createBalloon();
		balloon.setWidth(viewport.getWorldWidth() * 0.08f);
		balloon.setTopLeft(lastSpawnX, 0f);
		balloon.setVelocity(0f, viewport.getWorldHeight() * 0.25f);
		balloons.add(balloon);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		if (popupStack.getSize() == numberOfPopupsWhenShown)
		{
			// check if point x,y hits any balloon
			viewport.unproject(tmpV.set(screenX, screenY));
			Balloon balloon = getBalloonAt(tmpV.x, tmpV.y);

			// if it does, send it to pop
			if (balloon == null)
				return false;
			
			popBalloon(balloon);

			return true;
		}

		return false;
	}

	@Override
	public void update(float deltaTime)
	{
		// Iterating backwards lets removal at i leave the unvisited, lower indices untouched.
		for (int i = balloons.size - 1; i >= 0; --i)
		{
			Balloon balloon = (Balloon) balloons.get(i);

			balloon.update(deltaTime);
			if (balloon.getBottom() > viewport.getWorldHeight())
			{
				removeBalloon(balloon);
			}
		}

		if (shouldSpawnBalloon(deltaTime))
		{
			numberOfBalloonsSpawn++;
			// Next spawn comes 0.1 to 0.3 seconds later.
			spawnTimer = MathUtils.random(0.2f) + 0.1f;
			spawnBalloon();
		}

		// Completed effects go back to the pool before their slot is removed. Only running effects
		// are updated.
		for (int i = effects.size - 1; i >= 0; --i)
		{
			PooledEffect effect = (ParticleEffectPool.PooledEffect) effects.get(i);

			if (effect.isComplete())
			{
				particleEffectPool.free(effect);
				effects.removeIndex(i);
				continue;
			}

			effect.update(deltaTime);
		}
	}
}
