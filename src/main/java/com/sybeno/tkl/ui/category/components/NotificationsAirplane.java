/*
 * Airplane carrying the notifications prompt, with its own banner and fuselage images. It keeps a
 * plain scene2d Actor sized and placed over the airplane, and it swings the banner like a ringing
 * bell while animation is enabled.
 */
package com.sybeno.tkl.ui.category.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class NotificationsAirplane extends Airplane {

    private float bellTime = 0f;

    public NotificationsAirplane(ResourceProvider resourceProvider, String textureRegionName,
                                 String learnMoreTitle, String learnMoreSubtitle) {
        super(resourceProvider, textureRegionName, learnMoreTitle,
                learnMoreSubtitle);
        // Starts the shared state timeline halfway through the sequence, for example at 2.5 for a
        // 5-second sequence.
        allStatesTime = MULTIPLE_AIRPLANES_STATES.totalDuration / 2;
    }

    @Override
    protected String getPlaneBannerResourceName() {
        return "category-selection/banner-notifications.png";
    }

    @Override
    protected String getPlaneFuselageResourceName() {
        return "category-selection/fuselage-notifications.png";
    }

    @Override
    protected boolean isSingleAirplane() {
        return false;
    }

    @Override
    protected void setDrawPosition(float x, float y) {
        super.setDrawPosition(x, y);
        // Field initializers run only after the superclass constructor returns. If that
        // constructor calls this method, actor is still null here.
        if (actor != null) {
            actor.setPosition(x, y);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        actor.setSize(getWidth(), getHeight());
    }

    /**
     * Actor that follows this airplane's draw position and size.
     */
    public Actor actor = new Actor();

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (isAnimationEnabled) {
            // The phase advances 2 radians per second and wraps at 2π to keep the float small. The
            // banner therefore rocks between -15 and +15 degrees about every 3.14 seconds.
            bellTime += deltaTime * 2;
            if (bellTime > MathUtils.PI2) bellTime -= MathUtils.PI2;
            bannerImage.setRotation(15f * MathUtils.sin(bellTime));
        }
    }

}
