/*
 * Builds the hidden help panel of the test results screen: a title row whose back button uses the
 * given click listener, a stopwatch next to a large sample term result, and an axis below with
 * three labelled marks. The bar width in seconds comes from a Provider that is read during
 * construction, both for the sample's time and for the axis labels.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.TklColors;
import com.sybeno.tkl.ui.commons.LabelFactory;

import javax.inject.Provider;

public class TestResultsScreenHelpContent extends Table {
	private ResourceProvider resourceProvider;
	private TermTestResultFactory termTestResultFactory;
	private LabelFactory labelFactory;
	/**
	 * Raw Provider whose value must be an Integer; it is read each time the bar width is needed.
	 */
	private javax.inject.Provider timeTakenBarWidthInSeconds;
	private String helpTermImageResourceName;
	private ClickListener closeListener;

	public TestResultsScreenHelpContent(ResourceProvider resourceProvider,
										TermTestResultFactory termTestResultFactory,
										LabelFactory labelFactory,
										Provider timeTakenBarWidthInSeconds,
										String helpTermImageResourceName,
										ClickListener closeListener) {
		this.resourceProvider = resourceProvider;
		this.termTestResultFactory = termTestResultFactory;
		this.labelFactory = labelFactory;
		this.timeTakenBarWidthInSeconds = timeTakenBarWidthInSeconds;
		this.helpTermImageResourceName = helpTermImageResourceName;
		this.closeListener = closeListener;

		initializeContent();
	}

	private Table createAxisMark(Drawable arrowDrawable, Color color, String text) {
		Table axisMarkTable = new Table();
		Image arrowImage = new Image(arrowDrawable);
		arrowImage.setOrigin(Align.center);
		// Rotated 270 degrees around its centre, so each mark's arrow is turned before being
		// tinted.
		arrowImage.setRotation(270);
		arrowImage.setColor(color);
		axisMarkTable.add(arrowImage);
		axisMarkTable.row();
		axisMarkTable.add(new Label(text, resourceProvider.getLabelStyle("tkl-ui/default-dark")));
		return axisMarkTable;
	}

	private Table createAxisTable(TermTestResult termTestResult) {
		Table axisTable = new Table();
		Drawable arrowDrawable = resourceProvider.getDrawable("tkl-ui/arrow.png");
		float timeTakenBarWidth = termTestResult.getTimeTakenBarWidth();
		// With a 900-pixel bar the outer marks get 300 pixels each and the middle mark 600, giving
		// an axis 1200 pixels wide.
		float sideAxisMarkWidth = timeTakenBarWidth / 3;
		float middleAxisMarkWidth = 2 * timeTakenBarWidth / 3;
		Color color = TklColors.BLUE_GRAY;
		axisTable.add(createAxisMark(arrowDrawable, color, "0 s"))
				.width(sideAxisMarkWidth);
		// Integer division: a 15-second bar labels the middle mark "7 s".
		axisTable.add(createAxisMark(arrowDrawable, color, getTimeTakenBarWidthInSeconds() / 2 + " s"))
				.width(middleAxisMarkWidth);
		axisTable.add(createAxisMark(arrowDrawable, color, getTimeTakenBarWidthInSeconds() + "+ s"))
				.width(sideAxisMarkWidth);
		return axisTable;
	}

	private Table createHelpTitleTable() {
		Table table = new Table();
		table.add(labelFactory.createDarkHeaderFromResource("parent.test.results.help.title")).expandX().padLeft(115.0F);
		Button backButton = new Button(resourceProvider.getButtonStyle("tkl-ui/back"));
		backButton.addListener(closeListener);
		table.add(backButton).size(100.0F).padRight(15.0F);
		return table;
	}

	private Table createStopwatchAndTermTestResultTable(TermTestResult termTestResult) {
		Table stopwatchAndTermTestResultTable = new Table();
		Image stopwatchImage = new Image(resourceProvider.getDrawable("tkl-ui/stopwatch.png"));
		stopwatchImage.setColor(TklColors.BLUE_GRAY);
		float termTestResultHeight = termTestResult.getTimeTakenBarWithSurroundingVerticalSpacingHeight();
		// A stopwatch 1.2 times the height of the bar and its spacing; with a height of 100 it is
		// 120 square.
		float stopwatchSize = 1.2f * termTestResultHeight;
		stopwatchAndTermTestResultTable.add(stopwatchImage).size(stopwatchSize, stopwatchSize).align(Align.bottom);
		// Right padding equals the stopwatch width, balancing the stopwatch on the left side.
		stopwatchAndTermTestResultTable.add(termTestResult).padRight(stopwatchSize);
		return stopwatchAndTermTestResultTable;
	}

	private long getQuarterOfTimeTakenBarInMillis() {
		// A 20-second bar gives 20 × 1000 / 4 = 5000 ms; the long multiplication prevents int
		// overflow.
		return getTimeTakenBarWidthInSeconds() * 1000L / 4L;
	}

	private int getTimeTakenBarWidthInSeconds() {
		// A value that is not an Integer makes this cast throw ClassCastException; a null value is
		// rejected just below.
		Integer seconds = (Integer) timeTakenBarWidthInSeconds.get();
		if ( seconds == null) {
			throw new IllegalStateException("No value supplied for the time taken bar width");
		}
		return seconds;
	}

	private void initializeContent() {
		setFillParent(true);
		add(createHelpTitleTable()).expandX().fillX();
		row();
		// The sample shows a time of a quarter of the bar width, built from the image resource
		// given to the constructor.
		TermTestResult graphicalResult = termTestResultFactory.createLarge(helpTermImageResourceName, null, true, getQuarterOfTimeTakenBarInMillis());
		add(createStopwatchAndTermTestResultTable(graphicalResult));
		row();
		add(createAxisTable(graphicalResult)).expandX().fillX();

		// Starts hidden; whatever shows the help must make it visible.
		setVisible(false);
	}
}
