/*
 * Carries the UI dependencies for a purchase screen: resources, the text bundle, the
 * purchase/restore controller, world size and an optional category. It is built through a fluent
 * Builder. build() rejects a null resource provider, bundle or controller with a
 * NullPointerException; the category may stay null to mean no specific category. World width and
 * height default to 0 when not set.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;

import java.util.Objects;

public class PurchaseContentParameters {

	private final ResourceProvider resourceProvider;
	private final float worldWidth;
	private final float worldHeight;
	private final TklBundle bundle;
	private final PurchaseAndRestoreController purchaseAndRestoreController;
	private final Category optionalCategory;

	private PurchaseContentParameters(Builder builder) {
		this.resourceProvider = Objects.requireNonNull(builder.resourceProvider);
		this.worldWidth = builder.worldWidth;
		this.worldHeight = builder.worldHeight;
		this.bundle = Objects.requireNonNull(builder.bundle);
		this.purchaseAndRestoreController = Objects.requireNonNull(builder.purchaseAndRestoreController);
		this.optionalCategory = builder.optionalCategory;
	}

	public TklBundle getBundle() {
		return bundle;
	}

	public Category getOptionalCategory() {
		return optionalCategory;
	}

	public PurchaseAndRestoreController getPurchaseAndRestoreController() {
		return purchaseAndRestoreController;
	}

	public ResourceProvider getResourceProvider() {
		return resourceProvider;
	}

	/**
	 * Each call returns a fresh Builder; its setters return the same builder so calls can be
	 * chained before build().
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private ResourceProvider resourceProvider;
		private float worldWidth;
		private float worldHeight;
		private TklBundle bundle;
		private PurchaseAndRestoreController purchaseAndRestoreController;
		private Category optionalCategory;

		private Builder() {
		}

		public PurchaseContentParameters build() {
			return new PurchaseContentParameters(this);
		}

		public Builder bundle(TklBundle bundle) {
			this.bundle = bundle;
			return this;
		}

		public Builder optionalCategory(Category optionalCategory) {
			this.optionalCategory = optionalCategory;
			return this;
		}

		public Builder purchaseAndRestoreController(PurchaseAndRestoreController purchaseAndRestoreController) {
			this.purchaseAndRestoreController = purchaseAndRestoreController;
			return this;
		}

		public Builder resourceProvider(ResourceProvider resourceProvider) {
			this.resourceProvider = resourceProvider;
			return this;
		}

		public Builder worldHeight(float worldHeight) {
			this.worldHeight = worldHeight;
			return this;
		}

		public Builder worldWidth(float worldWidth) {
			this.worldWidth = worldWidth;
			return this;
		}
	}
}
