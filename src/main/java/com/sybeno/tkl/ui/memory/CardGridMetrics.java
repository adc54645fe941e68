/*
 * Lays out a grid of square cards centred in the playing field. The constructor runs its steps in
 * a fixed order, and each step reads fields set by the ones before it: first columns and rows,
 * then card size, then the margin taken from that size, then the bottom-left offset taken from all
 * three.
 */
package com.sybeno.tkl.ui.memory;

public class CardGridMetrics {
    private int bottomLeftCardXCoordinate;
    private int bottomLeftCardYCoordinate;
    private int cardMarginInPixels;
    private int cardSizeInPixels;
    private int numberOfCards;
    private int numberOfColumns;
    private int numberOfRows;

    /**
     * Example: 12 cards in a 500 x 400 field with 4 columns gives 3 rows, a size of min(floor(500
     * / 4.5) = 111, floor(400 / 3.4) = 117) = 111, a margin of 11, and a bottom-left corner at
     * (11, 22).
     */
    public CardGridMetrics(int numberOfCards, float playingFieldWidth, float playingFieldHeight) {
        this.numberOfCards = numberOfCards;

        determinePlayingFieldDimensions(playingFieldWidth, playingFieldHeight);
        determineCardSizeInPixels(playingFieldWidth, playingFieldHeight);
        determineMarginInPixels();
        determineBottomLeftCardCoordinates(playingFieldWidth, playingFieldHeight);
    }

    private void determineBottomLeftCardCoordinates(float playingFieldWidthInPixels, float playingFieldHeightInPixels) {
        determineBottomLeftCardXCoordinate(playingFieldWidthInPixels);
        determineBottomLeftCardYCoordinate(playingFieldHeightInPixels);
    }

    private void determineBottomLeftCardXCoordinate(float playingFieldWidthInPixels) {
        // Centers the grid horizontally: half of the width not taken by the cards and their margins.
        float playingFieldUnusedWidth =
            playingFieldWidthInPixels - (numberOfColumns * cardSizeInPixels + (numberOfColumns - 1) * cardMarginInPixels);
        this.bottomLeftCardXCoordinate = (int) (playingFieldUnusedWidth * 0.5f);
    }

    private void determineBottomLeftCardYCoordinate(float playingFieldHeightInPixels) {
        // Centers the grid vertically: half of the height not taken by the cards and their margins.
        float playingFieldUnusedHeight =
            playingFieldHeightInPixels - (numberOfRows * cardSizeInPixels + (numberOfRows - 1) * cardMarginInPixels);
        this.bottomLeftCardYCoordinate = (int) (playingFieldUnusedHeight * 0.5f);
    }

    private void determineCardSizeInPixels(float playingFieldWidth, float playingFieldHeight) {
        // The largest card size that fits both the width and the height of the playing field, given a margin of
        // 0.1 times the card size around each card.
        int cardSizeToFitWidth = determineSizeInPixels(numberOfColumns, 0.1f, (int) playingFieldWidth);
        // Sizing reserves n + 1 margins per axis, while centring subtracts only the n - 1 inner
        // margins, so the leftover split between the two sides leaves roughly a margin or more on
        // each side.
        int cardSizeToFitHeight = determineSizeInPixels(numberOfRows, 0.1f, (int) playingFieldHeight);
        this.cardSizeInPixels = Math.min(cardSizeToFitWidth, cardSizeToFitHeight);
    }

    private void determineMarginInPixels() {
        // Truncated to whole pixels; for example, a card size of 111 gives a margin of 11.
        cardMarginInPixels = (int) (cardSizeInPixels * 0.1f);
    }

    private void determinePlayingFieldDimensions(float playingFieldWidthInPixels, float playingFieldHeightInPixels) {
        numberOfColumns = getNumberOfColumns(numberOfCards, playingFieldWidthInPixels, playingFieldHeightInPixels);
        // Integer division drops any remainder; for example, 10 cards in 4 columns gives 2 rows.
        numberOfRows = (numberOfCards / numberOfColumns);
    }

    private int determineSizeInPixels(int multiplier, float factor, int sum) {
        // Solves sum = multiplier * X + (multiplier + 1) * factor * X for X, rounded down.
        return (int) Math.floor(sum / (multiplier + (multiplier + 1) * factor));
    }

    private int getCardMarginInPixels() {
        return cardMarginInPixels;
    }

    private int getNumberOfColumns(int numberOfCards, float playingFieldWidthInPixels, float playingFieldHeightInPixels) {
        return new NumberOfColumns(numberOfCards, (int) playingFieldWidthInPixels, (int) playingFieldHeightInPixels).get();
    }

    public int getBottomLeftCardXCoordinate() {
        return bottomLeftCardXCoordinate;
    }

    public int getBottomLeftCardYCoordinate() {
        return bottomLeftCardYCoordinate;
    }

    /**
     * The step from one card's origin to the next; for example, 111 + 11 = 122.
     */
    public int getCardDistanceInPixels() {
        return getCardSizeInPixels() + getCardMarginInPixels();
    }

    public int getCardSizeInPixels() {
        return cardSizeInPixels;
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }
}
