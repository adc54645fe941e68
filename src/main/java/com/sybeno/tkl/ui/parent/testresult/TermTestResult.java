/*
 * Lays out one term's test result as a vertical column: the term icon with a correctness badge at
 * its bottom-right, a bar whose coloured fill grows with the time taken, and an optional coloured
 * label. The constructor stores its inputs, then calculateMetrics derives every size and the font
 * scale from maxWidth before createActors adds the icon, bar and label rows in that order, since
 * each row reads those sizes. The public getters report the bar's width and its height with
 * spacing.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class TermTestResult extends Table {

    private static final Color TIME_TAKEN_BAR_BACKGROUND_COLOR = new Color(0xf0f0f0ff);
    private static final Color CORRECT_COLOR = new Color(0x68a030ff);
    private static final Color INCORRECT_COLOR = new Color(0xeb5841ff);

    /**
     * Fixed image paths the builders request; the per-term icon is not listed because its name
     * comes from the caller.
     */
    public static final String[] IMAGE_NAMES_TO_LOAD = {
            "tkl-ui/time-taken-during-test-bar.9.png",
            "tkl-ui/correct.png",
            "tkl-ui/incorrect.png"
    };

    private String iconResourceName;
    private float maxWidth;
    private long timeTakenInMillis;
    private String labelText;
    private boolean isCorrect;
    private int timeTakenBarWidthInMillis;

    private float elementsVerticalSpacing;
    private float imageCorrectnessStateIndicatorPadding;
    private float iconSize;
    private float timeTakenBarHeight;
    private float correctnessStateImageSize;
    private float fontScaleFactor;

    private ResourceProvider resourceProvider;

    final private boolean useLargerFont;

    public TermTestResult(String iconResourceName,
                          String labelText,
                          boolean isCorrect,
                          long timeTakenInMillis,
                          float maxWidth,
                          int timeTakenBarWidthInSeconds,
                          boolean useLargerFont,
                          ResourceProvider resourceProvider) {
        this.iconResourceName = iconResourceName;
        this.labelText = labelText;
        this.isCorrect = isCorrect;
        this.timeTakenInMillis = timeTakenInMillis;
        this.maxWidth = maxWidth;
        // Example: a 10 second span becomes 10000 ms, the time that fills the whole bar.
        this.timeTakenBarWidthInMillis = timeTakenBarWidthInSeconds * 1000;
        this.useLargerFont = useLargerFont;
        this.resourceProvider = resourceProvider;

        calculateMetrics();
        createActors();

    }

    private void calculateMetrics() {
        // Example for maxWidth 275: icon 247.5, badge 99, badge padding 148.5, bar height and
        // vertical spacing 16.5 each, font scale 1.1.
        iconSize = maxWidth * .9f;
        correctnessStateImageSize = iconSize * .4f;
        // places the correctness indicator in the bottom right corner of the icon
        imageCorrectnessStateIndicatorPadding = iconSize - correctnessStateImageSize;
        timeTakenBarHeight = iconSize / 15f;
        elementsVerticalSpacing = iconSize / 15f;
        float largerFontScaleDivisor = 2;
        // With useLargerFont the label uses the non-small style and the scale is halved; for
        // maxWidth 825 that is 3.3 / 2 = 1.65.
        fontScaleFactor = (maxWidth / 250f) / (useLargerFont ? largerFontScaleDivisor : 1);
    }

    private void createActors() {
        createIcon();
        createTimeTakenBar();
        createLabel();
    }

    private void createIcon() {
        Image iconImage = new Image(resourceProvider.getDrawable(iconResourceName));
        String correctnessStateResourceName = isCorrect ? "tkl-ui/correct.png" : "tkl-ui/incorrect.png";
        Image correctnessImage = new Image(resourceProvider.getDrawable(correctnessStateResourceName));

        Table correctnessIndicationTable = new Table();
        correctnessIndicationTable.add(correctnessImage)
                .size(correctnessStateImageSize, correctnessStateImageSize)
                .padTop(imageCorrectnessStateIndicatorPadding)
                .padLeft(imageCorrectnessStateIndicatorPadding);

        // Stack sizes both children to the icon cell, so the badge table shares the icon's area
        // and is drawn above it.
        Stack iconStack = new Stack(iconImage, correctnessIndicationTable);
        add(iconStack)
                .size(iconSize)
                .padBottom(elementsVerticalSpacing);
        row();
    }

    private void createLabel() {
        // A null label text adds no label row, so the column ends with the time bar.
        if (labelText != null) {
            String labelStyle = isCorrect ? getCorrectLabelStyle() : getIncorrectLabelStyle();
            Label label = new Label(labelText, resourceProvider.getLabelStyle(labelStyle));
            label.setAlignment(Align.center);
            // Overlong text is cut with an ellipsis at maxWidth instead of wrapping.
            label.setEllipsis(true);
            label.setFontScale(fontScaleFactor);
            add(label)
                    .align(Align.center)
                    .width(maxWidth);
        }
    }

    private void createTimeTakenBar() {
        Actor backgroundBar = new Image(resourceProvider.getDrawable("tkl-ui/time-taken-during-test-bar.9.png"));
        backgroundBar.setColor(TIME_TAKEN_BAR_BACKGROUND_COLOR);
        Actor timeTakenBar = new Image(resourceProvider.getDrawable("tkl-ui/time-taken-during-test-bar.9.png"));
        timeTakenBar.setColor(isCorrect ? CORRECT_COLOR : INCORRECT_COLOR);

        Table timeTakenBarBackground = new Table();
        // Left alignment anchors the fill at the start of the track.
        timeTakenBarBackground.align(Align.left);

        // The fill is the elapsed share of the span times the icon width: 4000 ms of 10000 ms on a
        // 247.5 icon gives 99. Times above the span would draw wider than the track;
        // TermTestResultFactoryImpl caps them first.
        float w = (iconSize * timeTakenInMillis) / timeTakenBarWidthInMillis;
        timeTakenBarBackground.add(timeTakenBar).expandY().fillY().align(Align.left).width(w);

        Stack timeTakenBarStack = new Stack(backgroundBar, timeTakenBarBackground);

        add(timeTakenBarStack).width(iconSize).height(timeTakenBarHeight).padBottom(elementsVerticalSpacing);
        row();
    }

    private String getCorrectLabelStyle() {
        return useLargerFont ? "tkl-ui/default-correct-green" : "tkl-ui/default-correct-green-small";
    }

    private String getIncorrectLabelStyle() {
        return useLargerFont ? "tkl-ui/default-incorrect-red" : "tkl-ui/default-incorrect-red-small";
    }

    public float getTimeTakenBarWidth() {return iconSize;}

    public float getTimeTakenBarWithSurroundingVerticalSpacingHeight() {
        // Counts the bar plus the spacing under the icon above it and the spacing below it before
        // the label.
        return timeTakenBarHeight + 2 * elementsVerticalSpacing;
    }
}
