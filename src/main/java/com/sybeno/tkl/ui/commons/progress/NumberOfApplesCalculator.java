/*
 * Turns a finished level index and a total level count into how many apples to draw filled and how
 * many empty. Short courses get one apple per level, and longer ones are scaled onto a fixed row
 * of six. The calculator is a stateless singleton reached through INSTANCE, and its result is an
 * immutable value pair with equality, hashing and component accessors.
 */
package com.sybeno.tkl.ui.commons.progress;

import kotlin.ranges.RangesKt;

public final class NumberOfApplesCalculator {

	public static final NumberOfApplesCalculator INSTANCE = new NumberOfApplesCalculator();

	private NumberOfApplesCalculator() {
	}

	/**
	 * @param totalNumberOfLevels must be larger than 0
	 * @param levelFinishedIndex  level that has been completed, minimum value 1 (if user just finished the first level)
	 * */
	public NumberOfApplesToDraw calculateNumberOfApplesToDraw(int levelFinishedIndex, int totalNumberOfLevels) {
		// With six or fewer levels each level maps to one apple, so level 2 of 4 gives 2 filled
		// and 2 remaining.
		if (totalNumberOfLevels <= 6) {
			return new NumberOfApplesToDraw(levelFinishedIndex, totalNumberOfLevels - levelFinishedIndex);
		} else if (levelFinishedIndex == 1) {
			return new NumberOfApplesToDraw(1, 5);
		} else if (levelFinishedIndex == totalNumberOfLevels) {
			// Finishing the last level of a long course fills all six apples.
			return new NumberOfApplesToDraw(6, 0);
		} else {
			// Middle levels are scaled down and rounded down, so level 5 of 12 gives floor(2.5) =
			// 2 filled and 4 remaining, and level 2 of 20 gives floor(0.6) = 0, which is raised to
			// 1.
			int filledApples = RangesKt.coerceAtLeast(1, (int) Math.floor((double) levelFinishedIndex / (double) totalNumberOfLevels * 6));
			return new NumberOfApplesToDraw(filledApples, 6 - filledApples);
		}

	}


	public static final class NumberOfApplesToDraw {

		private final int applesFilled;
		private final int applesRemaining;

		public NumberOfApplesToDraw(int applesFilled, int applesRemaining) {
			this.applesFilled = applesFilled;
			this.applesRemaining = applesRemaining;
		}

		public final int getApplesFilled() {
			return applesFilled;
		}

		public final int getApplesRemaining() {
			return applesRemaining;
		}

		public final int component1() {
			return applesFilled;
		}

		public final int component2() {
			return applesRemaining;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof NumberOfApplesToDraw)) return false;

			NumberOfApplesToDraw draw = (NumberOfApplesToDraw) o;

			if (applesFilled != draw.applesFilled) return false;
			return applesRemaining == draw.applesRemaining;
		}

		@Override
		public int hashCode() {
			int result = Integer.hashCode(applesFilled);
			result = 31 * result + Integer.hashCode(applesRemaining);
			return result;
		}

		@Override
		public String toString() {
			return "NumberOfApplesToDraw(applesFilled=" + applesFilled + ", applesRemaining=" + applesRemaining + ")";
		}
	}
}
