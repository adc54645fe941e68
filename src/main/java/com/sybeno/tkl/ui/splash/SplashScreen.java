/*
 * Shows a splash screen drawn from three images: an app logo plus a title and a product message
 * chosen by the native language's code. load() builds the three paths and queues them on the
 * ResourceManager. render() fetches them from the ResourceProvider on every frame, and unload()
 * releases the same paths, so load() must run before render() or unload(). On each frame, render()
 * also counts down the minimum display time and asks the listener for one loading step. show()
 * hands control to the listener's initialize() once the base class has set up the screen.
 */
package com.sybeno.tkl.ui.splash;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sybeno.tkl.service.api.domain.Language;
import com.sybeno.tkl.ui.Progress;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.screen.TklScreenAdapter;

/**
 * Screen shown while the application performs its loading steps.
 * 
 * Loading is reported as done to the listener once the minimum display time has passed and loading has finished.
 */
public class SplashScreen extends TklScreenAdapter
{
	private String appLogoResourceName;
	private String appTitlePath;
	private Application application;
	private SpriteBatch spriteBatch;
	private ResourceManager resourceManager;
	private ResourceProvider resourceProvider;
	private SplashScreenListener listener;

	/**
	 * Starts at the minimum duration and drops by each frame's delta; the last subtraction can
	 * take it below zero, which the <= 0 test in render still accepts.
	 */
	private float timeLeftInSeconds;

	private String logoPath;

	private String tklProductMessagePath;

	private Language nativeLanguage;

	public SplashScreen(
		Application application,
		SpriteBatch spriteBatch,
		SplashScreenListener listener,
		float minimumGuaranteedDurationInSeconds,
		Language nativeLanguage,
		ResourceManager resourceManager, 
		ResourceProvider resourceProvider,
		String appLogoResourceName)
	{
		this.application = application;
		this.spriteBatch = spriteBatch;
		this.listener = listener;
		timeLeftInSeconds = minimumGuaranteedDurationInSeconds;
		this.nativeLanguage = nativeLanguage;
		this.resourceManager = resourceManager;
		this.resourceProvider = resourceProvider;
		this.appLogoResourceName = appLogoResourceName;
		
		// Packed RGBA: 0xE3, 0xE4 and 0xBF with full alpha, the same colour render() passes to
		// glClearColor.
		backgroundColor.set(0xE3E4BFFF);
	}
	
	@Override
	public boolean isMusicless()
	{
		return true;
	}

	@Override
	public void load()
	{
		// The paths are kept in fields so that render() and unload() use exactly the strings that
		// were loaded.
		logoPath = appLogoResourceName;
		appTitlePath = getPngPathForPrimaryLanguage("splashscreen_apptitle_");
		tklProductMessagePath = getPngPathForPrimaryLanguage("splashscreen_tklproduct_");

		resourceManager.loadImage(logoPath);
		resourceManager.loadImage(appTitlePath);
		resourceManager.loadImage(tklProductMessagePath);
	}

	private String getPngPathForPrimaryLanguage(String element)
	{
		return getPrimaryLanguageImagePathPrefix(element) + ".png";
	}

	private String getPrimaryLanguageCode()
	{
		return nativeLanguage.getCode();
	}

	/**
	 * The language code appears twice, once as the folder and once as the suffix; for example,
	 * with code "fr" and element "splashscreen_apptitle_", the PNG path is
	 * "start-up/fr/splashscreen_apptitle_fr.png".
	 */
	private String getPrimaryLanguageImagePathPrefix(String element)
	{
		return "start-up/" + getPrimaryLanguageCode() + "/" + "" + element + getPrimaryLanguageCode();
	}

	@Override
	public void render(float delta)
	{
		// Once the time reaches zero or less it is no longer decremented.
		if (timeLeftInSeconds > 0)
		{
			timeLeftInSeconds -= delta;
		}

		// One loading step runs per rendered frame, before the timer test, so loading goes on
		// while the minimum time is still running.
		Progress progress = listener.performLoadingStep();

		if (timeLeftInSeconds <= 0 && progress == Progress.FINISHED)
		{
			listener.doneLoading();
		}

		application.getGraphics().getGL20().glClearColor(0xE3 / 255f, 0xE4 / 255f, 0xBF / 255f, 1f);
		application.getGraphics().getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);

		int xCenter = application.getGraphics().getWidth() / 2;
		int height = application.getGraphics().getHeight();
		// height / 2 is integer division, and Sprite.scale adds to the current scale of 1, so the
		// effective scale is (height / 2) / 512. For example, height 768 gives 384 / 512 - 1 =
		// -0.25, which is drawn at 0.75, and height 1024 gives 0, which is drawn at 1.
		float scale = height / 2 / 512f - 1;

		spriteBatch.begin();
		// The 256 offsets centre the logo only if its region is 512 pixels wide and high; the new
		// Sprite's origin is its centre, so the scaling keeps it centred.
		drawTexture(resourceProvider.getTextureRegion(logoPath), xCenter - 256, height / 2 - 256, scale);

		TextureRegion appTitleRegion = resourceProvider.getTextureRegion(appTitlePath);
		// The title sits near five-sixths of the screen height and the product message near one
		// sixth, each centred on its own region width.
		drawTexture(appTitleRegion, xCenter - appTitleRegion.getRegionWidth() / 2, height * 5 / 6 - 32, scale);
		TextureRegion tklProductMessageRegion = resourceProvider.getTextureRegion(tklProductMessagePath);
		drawTexture(tklProductMessageRegion, xCenter - tklProductMessageRegion.getRegionWidth() / 2, height / 6 - 32, scale);

		spriteBatch.end();
	}

	private void drawTexture(TextureRegion region, float x, float y, float scale)
	{
		// A new Sprite is built for each image on every frame, so no per-image state carries over
		// between frames.
		Sprite sprite = new Sprite(region);
		sprite.translate(x, y);
		sprite.scale(scale);
		sprite.draw(spriteBatch);
	}

	@Override
	public void show()
	{
		super.show();
		listener.initialize();
	}

	@Override
	public void unload()
	{
		resourceManager.unload(logoPath);
		resourceManager.unload(appTitlePath);
		resourceManager.unload(tklProductMessagePath);
	}
}
